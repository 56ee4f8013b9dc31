/*
 * Dispatches on a single mode number to many small two-argument bodies: span providers for lazy
 * grid items, calls to composables that take no arguments with a fixed changed-flags value,
 * functions that turn scroll, sheet, text, style or calendar state into saveable values (mostly
 * lists), and calls on an r_2 receiver with an Integer. Each instance runs one body only, chosen
 * when it is built, so every construction site must pass the mode whose behaviour it expects;
 * ShopGridContent, for example, uses mode 0 for the full-row span of its rewarded rows.
 */
package app.grid;

import functions.BiCallback;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.w_2;
import androidx.compose.foundation.lazy.x_2;
import androidx.compose.foundation.text.r0_2;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material.w0_2;
import androidx.compose.material3.N1_2;
import androidx.compose.runtime.O0_2;
import androidx.compose.ui.layout.r_2;
import androidx.compose.ui.text.C_2;
import androidx.compose.ui.text.u_2;

import style.QuestCloseTask;
import style.StyleHolder;
import style.StyleValue;

import bridge.BridgeReceiver;

import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmUiKt;
import com.syrorel.shakeit.v7.presentation.dreaminput.screen.DreamInputScreenKt;
import com.syrorel.shakeit.v7.presentation.drinksummary.screen.DrinkSummaryComposablesKt;

import dismiss.AlarmDismisser;

import drinkintent.DrinkIntentFactory;

import app.ui.mission.MissionStepsKt;

import listutil.ListBuilder;

import range.Limits;
import range.RangeCompanion;

import dateformat.DateFormatters;
import calendarmodel.CalendarWeekDay;
import calendarmodel.CalendarWeek;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.q_2;

import kotlinx.datetime.DayOfWeek;
import kotlinx.datetime.LocalDate;

/**
 * A single class that holds many unrelated two-argument callbacks; mode picks the branch, and any
 * mode above 28 falls to the default branch, which returns true.
 */
public final class SlotCallbacks implements BiCallback {
    /**
     * Set once by either constructor and read on every invoke; because it is final, one instance
     * always takes the same branch.
     */
    public final int mode;

    public SlotCallbacks(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The span scope argument is cast but not read, so the same span of 2 comes back
                // for every item asked about.
                w_2 spanScope = (w_2) obj;
                ((Number) obj2).intValue();
                // Mode 0 gives a full-width span of 2 cells, and mode 4 below gives a span of 1.
                return new androidx.compose.foundation.lazy.grid.c_2(androidx.compose.foundation.lazy.grid.LazyGridCalls.a(2));
            case 1:
                // Modes 1, 2, 3 and 21 to 26 share one shape: obj must be a Composer, obj2 must be
                // a Number whose value is dropped, and the composable gets updateChangedFlags(1),
                // except mode 22, which passes updateChangedFlags(7).
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                DrinkIntentFactory.drinkIntentIcon(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                DrinkIntentFactory.drinkIntentTitle(composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                MissionStepsKt.EmptyState(composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                w_2 spanScope2 = (w_2) obj;
                ((Number) obj2).intValue();
                return new androidx.compose.foundation.lazy.grid.c_2(androidx.compose.foundation.lazy.grid.LazyGridCalls.a(1));
            case 5:
                BridgeReceiver bridgeReceiver = (BridgeReceiver) obj;
                androidx.compose.foundation.lazy.grid.A_2 gridState = (androidx.compose.foundation.lazy.grid.A_2) obj2;
                // Saves the two values read from the grid state's d field as a two-element list,
                // so their order has to match the code that reads them back.
                return ListBuilder.listOf(Integer.valueOf(gridState.d.c()), Integer.valueOf(gridState.d.d()));
            case 6:
                final BridgeReceiver bridgeReceiver2 = (BridgeReceiver) obj;
                // Mode 6 follows the same pattern for a staggered grid: it reads c from the state
                // passed in obj2 and returns that object's b and d fields as a two-element list, b
                // first.
                final androidx.compose.foundation.lazy.staggeredgrid.c_2 scrollPosition = ((androidx.compose.foundation.lazy.staggeredgrid.d_2) obj2).c;
                return ListBuilder.listOf(scrollPosition.b, scrollPosition.d);
            case 7:
                // obj is not used in this mode; only the scroller position in obj2 is read, and
                // its a() value comes first in the list.
                r0_2 scrollerPosition = (r0_2) obj2;
                // The second element records whether the scroller is vertical, based on its
                // current Orientation value.
                return ListBuilder.listOf(scrollerPosition.a(), Boolean.valueOf((Orientation) ((O0_2) scrollerPosition.f).getValue() == Orientation.Vertical));
            case 8:
                // Returns the current bottom sheet value itself rather than a list, read from the
                // g field of the b field of the state in obj2.
                ModalBottomSheetValue modalBottomSheetValue = (ModalBottomSheetValue) ((O0_2) ((w0_2) obj2).b.g).getValue();
                return modalBottomSheetValue;
            // Modes 9 to 16 each call one method of r_2 with the Integer in obj2 and return its
            // result; the pairs 9 and 14, 10 and 13, 11 and 16, and 12 and 15 make the same call,
            // so either mode of a pair gives the same value.
            case 9:
                return ((r_2) obj).y((Integer) obj2);
            case 10:
                return ((r_2) obj).H((Integer) obj2);
            case 11:
                return ((r_2) obj).G((Integer) obj2);
            case 12:
                return ((r_2) obj).c((Integer) obj2);
            case 13:
                return ((r_2) obj).H((Integer) obj2);
            case 14:
                return ((r_2) obj).y((Integer) obj2);
            case 15:
                return ((r_2) obj).c((Integer) obj2);
            case 16:
                return ((r_2) obj).G((Integer) obj2);
            case 17:
                // Only obj2 is used, cast to N1_2, and the result of its c() is returned as it is.
                return ((N1_2) obj2).c();
            case 18:
                // The Boolean a field of the u_2 value in obj2 becomes the first element of the
                // pair.
                Boolean textValue = ((u_2) obj2).a;
                AlarmDismisser saver = C_2.a;
                // The second element is a new instance each time, not a saved value.
                return ListBuilder.listOfTwo(textValue, new androidx.compose.ui.text.j());
            case 19:
                final BridgeReceiver bridgeReceiver3 = (BridgeReceiver) obj;
                // Returns the color field directly; the BridgeReceiver in obj is cast but not
                // otherwise used.
                return ((StyleHolder) obj2).color;
            case 20:
                final BridgeReceiver bridgeReceiver4 = (BridgeReceiver) obj;
                QuestCloseTask questCloseTask = (QuestCloseTask) obj2;
                // The task's code is wrapped in a new StyleValue and paired with its flags field,
                // code first.
                StyleValue styleValue = new StyleValue(questCloseTask.code);
                AlarmDismisser saver2 = C_2.a;
                return ListBuilder.listOfTwo(styleValue, questCloseTask.flags);
            case 21:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                AfterAlarmUiKt.AfterAlarmScreen(composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                DreamInputScreenKt.DreamInputIcon(composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 23:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                DreamInputScreenKt.Title(composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                DreamInputScreenKt.Subtitle(composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 25:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                DrinkSummaryComposablesKt.EmptyDrinkSummary(composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                io.reactivex.internal.observers.d_2.e(composer9, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 27:
                final BridgeReceiver bridgeReceiver5 = (BridgeReceiver) obj;
                com.kizitonwose.calendar.compose.weekcalendar.g_2 weekState = (com.kizitonwose.calendar.compose.weekcalendar.g_2) obj2;
                Lazy formatter = DateFormatters.FORMATTER;
                // The same lazily created formatter turns the start date in c, the end date in d
                // and the first day of the current week into strings, so all three share one
                // format.
                String format = ((kotlinx.datetime.format.a_2) formatter.getValue()).a((LocalDate) ((O0_2) weekState.c).getValue());
                String format2 = ((kotlinx.datetime.format.a_2) formatter.getValue()).a((LocalDate) ((O0_2) weekState.d).getValue());
                // Reads the first entry of the current week's days, so days must not be empty.
                String format3 = ((kotlinx.datetime.format.a_2) formatter.getValue()).a(((CalendarWeekDay) q_2.l0(((CalendarWeek) weekState.f.getValue()).days)).date);
                // The week start day is kept as the DayOfWeek value itself, not as text.
                DayOfWeek dayOfWeek = (DayOfWeek) ((O0_2) weekState.e).getValue();
                x_2 listState = weekState.j;
                // Saves the formatted start date, end date and first day of the current week, then
                // the week start day and two list-scroll values. This order must match the restore
                // side.
                return ListBuilder.listOf(format, format2, format3, dayOfWeek, listState.e.a(), listState.e.b());
            case 28:
                // Modes 28 and above return true without reading either argument, and the values
                // read just before the return take no part in the result.
                RangeCompanion rangeCompanion = RangeCompanion.EMPTY;
                return true;
            default:
                int i = Limits.MAX;
                return true;
        }
    }

    /**
     * The first argument is ignored; only i1 picks the mode.
     */
    public SlotCallbacks(int i, int i1) {
        // Because the mode comes from i1, SlotCallbacks(x, 0) builds the same span provider as
        // SlotCallbacks(0) for any x.
        this.mode = i1;
    }
}
