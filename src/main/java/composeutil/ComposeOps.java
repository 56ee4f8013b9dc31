/*
 * Small composition helpers: one stores a key hash and applies a value to the current node, the
 * other chains modifiers.
 */
package composeutil;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** Layout steps that the optimizer outlined from the app's compiled layouts. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeOps {
    private ComposeOps() {
    }

    /** Stores a layout node's new composite key hash and applies it to the node (the caller found it new or changed). */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        // Remembering the hash gives the next composition something to compare against. The value
        // is what the setter receives.
        composer.updateRememberedValue(hash);
        // Apply schedules the setter to run on the current node with the value during the apply
        // phase, not right away.
        composer.apply(value, setter);
    }

    /** The two modifiers chained, the first outermost. */
    public static Modifier combine(Modifier first, Modifier second) {
        // Chaining with an empty Modifier returns the other side unchanged.
        return first.then(second);
    }
}
