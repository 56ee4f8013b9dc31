/*
 * Gives Java code a Spacer call that takes the composer; spacer passes 0 as changed, so Spacer
 * checks the modifier itself.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Layout composables called with the composer passed by hand (Kotlin callers cannot). */
public final class LayoutCalls {
    private LayoutCalls() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
