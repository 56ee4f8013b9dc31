/*
 * Jumps without animation so row index-1 sits at the top, placing index one row below.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState

private suspend fun LoppingPickerRecenter(
    listState: LazyListState,
    index: Int,
) {
    listState.scrollToItem(
        index = index - 1,
        scrollOffset = 0,
    )
}
