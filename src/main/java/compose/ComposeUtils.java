/*
 * Creates and remembers an interaction source in one step.
 */
package compose;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

/** Composition helpers of the design system. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /**
     * A new interaction source, kept in the composer's current slot (the caller found the slot
     * empty), so later compositions get the same one back.
     */
    public static MutableInteractionSource createInteractionSource(Composer composer) {
        // The caller must already have read the slot and found it empty. updateRememberedValue
        // overwrites the composer's current slot.
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        // The instance returned is the one stored, so the first composition and later ones share
        // it.
        return source;
    }
}
