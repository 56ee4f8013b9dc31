/*
 * A composable callback that takes a Composer and an Integer and picks one of two calls by kind.
 * Kind 0 passes arg as a Modifier to b_2.c, and any other kind passes it as a UnitAction to
 * SummaryComponents.ActionRow. Both set bit 0 of the stored flags first and return Unit.INSTANCE.
 */
package app.ui.composables;

import functions.BiCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ComposeLambdaAdapter implements BiCallback {

    public final int kind;
    public final int flags;
    public final Object arg;
    public final int extra;

    /**
     * Argument order differs from the field names: the first argument is stored in flags and the
     * second in extra.
     */
    public ComposeLambdaAdapter(int extra, int flags, int kind, Object action) {
        this.kind = kind;
        this.flags = extra;
        this.arg = action;
        this.extra = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0 -> {
                Modifier modifier = (Modifier) arg;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Sets bit 0 before updateChangedFlags; for example, extra 6 becomes 7.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extra | 0x01);
                android.support.v4.media.session.b_2.c(flags, i, composer, modifier);
            }
            default -> {
                functions.UnitAction action = (functions.UnitAction) arg;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Same flag handling as kind 0, but the flags value goes first to ActionRow and
                // the changed value goes last.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extra | 0x01);
                app.ui.components.SummaryComponents.ActionRow(flags, action, composer, i);
            }
        }
        return Unit.INSTANCE;
    }
}
