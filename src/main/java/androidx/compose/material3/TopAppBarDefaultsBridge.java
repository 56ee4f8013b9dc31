/*
 * Exposes TopAppBarDefaults to Java callers as statics: a height constant, the default window
 * insets read through the composer, and a colour set built from six raw 64-bit colours.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

/**
 * TopAppBarDefaults as the lowered callers use it: `a` is the expanded bar height in dp,
 * a(composer) the default window insets, b(six colours) the TopAppBarColors built from them
 * (container, scrolled container, navigation icon, title, action icon, subtitle).
 */
public final class TopAppBarDefaultsBridge {
    public static final float a = 64.0F;

    private TopAppBarDefaultsBridge() {
    }

    public static WindowInsets a(Composer composer) {
        // Takes the current composer, so it can be called only while composing.
        return TopAppBarDefaults.INSTANCE.getWindowInsets(composer, 6);
    }

    public static TopAppBarColors b(long container, long scrolledContainer, long navigationIcon, long title,
            long actionIcon, long subtitle) {
        return ColorsBridge.topAppBarColors(container, scrolledContainer, navigationIcon, title, actionIcon, subtitle);
    }
}
