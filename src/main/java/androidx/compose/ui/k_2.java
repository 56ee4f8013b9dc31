/*
 * A static entry point for Java. It needs the live composer because composed modifier factories
 * run inside the current composition.
 */
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

/** ComposedModifierKt.materializeModifier under the name the optimizer gave it: `c` resolves a modifier's composed parts for a layout node. */
public final class k_2 {
    private k_2() {
    }

    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
