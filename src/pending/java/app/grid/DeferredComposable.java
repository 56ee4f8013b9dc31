/*
 * Stores the arguments for one of four composable calls and replays that call when invoked with a
 * Composer and a number. The opcode picks the call: 0 draws the drink-intent toggle, 1 the
 * after-alarm options, 2 the day-of-week selector and 3 the error icon text button. The three
 * Object fields hold different types for each opcode, so each branch casts them back in the layout
 * its constructor wrote.
 */
package app.grid;

import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;

import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.torrovan.core.ui.AppText;

import banner.OpenUrlHelper;

import kotlin.Unit;

import kotlinx.datetime.DayOfWeek;

import drinkintent.DrinkIntentFactory;

import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmUiKt;

public final class DeferredComposable implements BiCallback {
    public final int opcode;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * Takes the opcode from the last argument and does not store the int before it. For opcode 0,
     * second and third must be state holders, and for opcode 1 they must be Integers, or the casts
     * in invoke throw ClassCastException.
     */
    public DeferredComposable(boolean flag, Object obj, Object obj2, UnitAction unitAction, int i, int i2) {
        this.opcode = i2;
        this.flag = flag;
        this.second = obj;
        this.third = obj2;
        this.first = unitAction;
    }

    /**
     * Fixes opcode 3 and ignores the leading int; the modifier goes into second and the label text
     * into third.
     */
    public DeferredComposable(int i, UnitAction unitAction, q_2 modifier, String str, boolean flag) {
        this.opcode = 3;
        this.first = unitAction;
        this.second = modifier;
        this.flag = flag;
        this.third = str;
    }

    /**
     * Fixes opcode 2 and, unlike the other constructors, puts the modifier in first and the
     * callback in third.
     */
    public DeferredComposable(DayOfWeek dayOfWeek, boolean flag, Callback callback, q_2 modifier, int i) {
        this.opcode = 2;
        this.second = dayOfWeek;
        this.flag = flag;
        this.third = callback;
        this.first = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.opcode;
        switch (i) {
            case 0:
                boolean checked = this.flag;
                V0_2 mutableState = (V0_2) this.second;
                V0_2 mutableState2 = (V0_2) this.third;
                UnitAction unitAction = (UnitAction) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // The incoming number only has to be a Number. Each call instead passes a constant
                // through updateChangedFlags: 7 here, 1 for opcodes 1 and 2, and 49 for opcode 3.
                DrinkIntentFactory.drinkIntentToggle(checked, mutableState, mutableState2, unitAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                boolean checked2 = this.flag;
                Integer firstValue = (Integer) this.second;
                Integer secondValue = (Integer) this.third;
                UnitAction unitAction2 = (UnitAction) this.first;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                AfterAlarmUiKt.AfterAlarmOptions(checked2, firstValue, secondValue, unitAction2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                DayOfWeek dayOfWeek = (DayOfWeek) this.second;
                boolean checked3 = this.flag;
                Callback callback = (Callback) this.third;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                OpenUrlHelper.DayOfWeekSelector(dayOfWeek, checked3, callback, modifier, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any opcode other than 0, 1 or 2 lands here, and the constructors produce only 3
            // beyond those.
            default:
                UnitAction unitAction3 = (UnitAction) this.first;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.second;
                String str = (String) this.third;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                AppText.ErrorIconTextButton(unitAction3, modifier2, this.flag, str, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
