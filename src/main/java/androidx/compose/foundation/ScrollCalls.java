/*
 * Gives Java callers rememberScrollState and verticalScroll with most optional arguments fixed.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Foundation's scroll for callers that pass the composer: rememberScrollState() (initial
 * position 0), verticalScroll(state, enabled) with the defaults mask of its optional
 * parameters (bit 1 enabled, 2 fling behaviour, 3 reverse scrolling).
 */
public final class ScrollCalls {
    private ScrollCalls() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // The initial position is 0, followed by the changed flags and a defaults mask of 1.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        // Bit 2 of defaults forces enabled to true, the fling behaviour is always null, and
        // reverse scrolling is always false.
        return ScrollKt.verticalScroll(modifier, state, (defaults & 2) != 0 || enabled, null, false);
    }
}
