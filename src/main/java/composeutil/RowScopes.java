/*
 * Reaches Foundation's single RowScope instance so that weight and align modifiers can be built
 * outside a Row's content lambda.
 */
package composeutil;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** RowScope's weight and align modifiers, reached through the row scope's single instance. */
final class RowScopes {
    private RowScopes() {
    }

    static Modifier weight(Modifier modifier, float weight, boolean fill) {
        // The modifier takes effect only on a direct child of a Row. The weight must be greater
        // than zero, or the call throws.
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    static Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        // Overrides the row's vertical alignment for this one child.
        return RowScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
