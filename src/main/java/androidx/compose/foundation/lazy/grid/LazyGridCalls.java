/*
 * Adapts LazyVerticalGrid for Java callers: the call inserts false for reverseLayout at index 4,
 * forwards the other arguments in the grid's order and trims the defaults mask.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * LazyVerticalGrid for callers that pass the composer: it takes the grid's arguments without
 * reverseLayout (always false here); the mask's bits over LazyVerticalGrid's parameter indices
 * (2 state, 4 reverseLayout, 7 fling, 8 userScrollEnabled, 9 overscroll) keep those at their defaults.
 */
public final class LazyGridCalls {
    private LazyGridCalls() {
    }

    public static void LazyVerticalGrid(GridCells columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, Composer composer, int changed,
            int defaults) {
        // The two zeros are changed masks; there are two because the grid's eleven parameters
        // overflow one int, and zero marks nothing as known, so every argument is compared.
        // defaults & 0x3ff keeps indices 0 to 9, so defaults 0x184 selects the defaults for state,
        // fling and userScrollEnabled.
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state, contentPadding, false, verticalArrangement,
                horizontalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, content, composer, 0, 0,
                defaults & 0x3ff);
    }
}
