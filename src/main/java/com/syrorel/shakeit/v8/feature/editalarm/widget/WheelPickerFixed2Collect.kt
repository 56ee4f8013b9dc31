/*
 * When idle, picks the visible row nearest the viewport center, snaps the list if it is over 5 px
 * off, and selects that row's item.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

private suspend fun WheelPickerFixed2Collect(
    listState: LazyListState,
    state: PickerState,
    items: List<PickerItem>
) {
    if (!listState.isScrollInProgress) {
        val layoutInfo = listState.layoutInfo
        val listCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
        // Visible item whose center is nearest to the viewport center
        val top1 = layoutInfo.visibleItemsInfo.minByOrNull { item ->
            val itemHeightHalf = item.size / 2
            val itemCenter = item.offset + itemHeightHalf
            abs(listCenter - itemCenter)
        }
        if (top1 != null) {
            val centerErrorMargin = 5
            // E.g. center 300, row at 260 with size 100: center 310, 10 > 5, so scrollToItem makes
            // it the first visible row.
            if (abs(listCenter - (top1.offset + top1.size / 2)) > centerErrorMargin)
                listState.scrollToItem(top1.index)
            state.selectedItem.value = items[top1.index % items.size]
        }
    }
}
