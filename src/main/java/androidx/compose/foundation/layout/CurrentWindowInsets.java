/*
 * Wraps the display cutout insets for the current composition in an object whose field b holds
 * them.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

/** WindowInsetsHolder.current under the name the optimizer gave it; `b` is its display cutout insets. */
public final class CurrentWindowInsets {
    public final WindowInsets b;

    private CurrentWindowInsets(WindowInsets displayCutout) {
        this.b = displayCutout;
    }

    public static CurrentWindowInsets e(Composer composer) {
        // Each call creates a new holder around whatever getDisplayCutout returns.
        return new CurrentWindowInsets(WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, composer, 6));
    }
}
