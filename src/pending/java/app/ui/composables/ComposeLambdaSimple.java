/*
 * A composable callback with two fixed calls, chosen by the constructor that built it. Kind 0
 * calls b_2.b with flags, a constant changed value, the Composer and the modifier. Kind 1 calls
 * e_2.b with the changed value first. The Composer comes from the first argument, and
 * Unit.INSTANCE is always returned.
 */
package app.ui.composables;

import functions.BiCallback;

import androidx.compose.foundation.text.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ComposeLambdaSimple implements BiCallback {

    public final int flags;
    public final Modifier modifier;
    public final int kind;


    /**
     * Selects kind 0.
     */
    public ComposeLambdaSimple(int flags, Modifier modifier, int changed) {
        this.kind = 0;
        this.flags = flags;
        this.modifier = modifier;
    }

    /**
     * Selects kind 1.
     */
    public ComposeLambdaSimple(Modifier modifier, int changed, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0 -> {
                // Passes the constant 55 through updateChangedFlags instead of any stored value.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
                com.facebook.imagepipeline.nativecode.b_2.b(flags, i, composer, modifier);
            }
            default -> {
                // Uses 1 as the changed value, and puts it ahead of flags, unlike the kind 0 call.
                e_2.b(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), flags, composer, modifier);
            }
        }
        return Unit.INSTANCE;
    }
}
