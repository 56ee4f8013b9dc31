/*
 * Holds the arguments of one of three composable calls and, when invoked with a Composer,
 * re-issues that call; kind picks RoundedSurface for 0, SheetActionRow for 1, or AppTheme for any
 * other value.
 */
package app.ads.compose;

import androidx.compose.runtime.y_2;

import com.syrorel.shakeit.v7.compose.theme.ThemeColor;

import app.misc.ThemeKt;
import functions.BiCallback;
import functions.UnitAction;
import app.theme3.ThemeLocals;

import kotlin.Unit;

/** Composable lambda that forwards to one of several composables, selected by {@code kind}. */
public final class ThemedComposeLambda implements BiCallback {
    public final int kind;
    public final int flags;
    public final Object value;
    public final kotlin.Function content;
    public final int changed;

    /**
     * Any kind other than 0 or 1 reaches the AppTheme branch, so value must then be a ThemeColor.
     */
    public ThemedComposeLambda(Object value, androidx.compose.runtime.internal.ComposableLambda content, int flags, int changed, int kind_) {
        this.kind = kind_;
        this.value = value;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fixes kind at 1, so value is the label and content the action given to SheetActionRow.
     */
    public ThemedComposeLambda(int flags, String str, UnitAction action, int changed) {
        this.kind = 1;
        this.flags = flags;
        this.value = str;
        this.content = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        switch (this.kind) {
            case 0:
                ThemeKt.RoundedSurface((androidx.compose.ui.Modifier) this.value, (androidx.compose.runtime.internal.ComposableLambda) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                return Unit.INSTANCE;
            case 1:
                // Here flags passes unchanged as the first argument and changed is the flag word,
                // unlike the other branches.
                com.kizitonwose.calendar.compose.yearcalendar.ComposeHelpers.SheetActionRow(this.flags, (String) this.value, (kotlin.jvm.functions.Function0) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ThemeLocals.AppTheme((ThemeColor) this.value, (androidx.compose.runtime.internal.ComposableLambda) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                return Unit.INSTANCE;
        }
    }
}
