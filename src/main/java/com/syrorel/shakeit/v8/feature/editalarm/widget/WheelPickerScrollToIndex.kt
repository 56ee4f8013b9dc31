/*
 * Animates the requested row to the viewport top, offset zero; a null index leaves the list
 * untouched.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState

private suspend fun WheelPickerScrollToIndex(
    index: Int?,
    listState: LazyListState
) {
    if (index != null) {
        listState.animateScrollToItem(
            index = index,
            scrollOffset = 0,
        )
    }
}
