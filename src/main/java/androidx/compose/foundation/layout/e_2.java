package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

/** WindowInsetsHolder.current under the name the optimizer gave it; `b` is its display cutout insets. */
public final class e_2 {
    public final WindowInsets b;

    private e_2(WindowInsets displayCutout) {
        this.b = displayCutout;
    }

    public static e_2 e(Composer composer) {
        return new e_2(WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, composer, 6));
    }
}
