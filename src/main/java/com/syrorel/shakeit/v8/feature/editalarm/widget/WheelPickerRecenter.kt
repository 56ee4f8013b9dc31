/*
 * Jumps unanimated so the row at index becomes the first visible row.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState

private suspend fun WheelPickerRecenter(
    listState: LazyListState,
    index: Int,
) {
    listState.scrollToItem(
        index = index,
        scrollOffset = 0,
    )
}
