/*
 * Adapts LazyColumn and LazyRow for Java callers by putting their arguments into each composable's
 * own parameter order and by building or trimming the defaults mask it reads. Each bit in that
 * mask is 2 raised to a parameter's index, and a set bit makes the composable use its default in
 * place of the value passed.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * LazyColumn and LazyRow for callers that pass the composer.
 * LazyColumn takes the list's modifier, state, padding, item spacing, alignment, fling and reverse
 * flags, then the items; a null state, padding, alignment or fling behaviour takes LazyColumn's default.
 * LazyRow takes its arguments without reverseLayout (always false here); the mask's bits over LazyRow's parameter
 * indices (4 arrangement, 5 alignment, 8 overscroll, ...) keep those at their defaults.
 */
public final class LazyListCalls {
    private LazyListCalls() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void LazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean reverseLayout, Object overscrollEffect, Function1 content, Composer composer, int changed, int defaults) {
        // Bits 2, 4, 16, 32 and 64 match state, padding, arrangement, alignment and fling at
        // indices 1, 2, 4, 5 and 6, so a null vertical arrangement also falls back to its default.
        // Bits 128 and 256 are always set, which keeps user scrolling and overscroll at
        // LazyColumn's defaults. With only state null, the mask is 2 | 128 | 256 = 386.
        int mask = (state == null ? 2 : 0) | (contentPadding == null ? 4 : 0) | (verticalArrangement == null ? 16 : 0)
                | (horizontalAlignment == null ? 32 : 0) | (flingBehavior == null ? 64 : 0) | 128 | 256;
        // reverseLayout moves to fourth place, LazyColumn's own index 3, and the changed value is
        // 0, so LazyColumn compares every argument on recomposition.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, true, null, content, composer, 0, mask);
    }

    public static void LazyRow(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, Composer composer, int changed,
            int defaults) {
        // The mask 0x3ff keeps bits 0 to 9, one per LazyRow parameter index: defaults 0x430
        // becomes 0x030, which defaults only the arrangement and alignment.
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment, flingBehavior,
                userScrollEnabled, overscrollEffect, content, composer, 0, defaults & 0x3ff);
    }
}
