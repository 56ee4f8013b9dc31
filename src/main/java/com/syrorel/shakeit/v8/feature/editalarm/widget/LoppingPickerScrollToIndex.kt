package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState

private suspend fun LoppingPickerScrollToIndex(
    index: Int?,
    listScrollMiddle: Int,
    items: List<PickerItem>,
    visibleItemsMiddle: Int,
    listState: LazyListState,
) {
    if (index != null) {
        // Start of the item cycle that contains the middle of the looping list
        val offsetFromOffsetZeroItem = listScrollMiddle - listScrollMiddle % items.size
        listState.animateScrollToItem(
            index = offsetFromOffsetZeroItem - visibleItemsMiddle + index,
            scrollOffset = 0,
        )
    }
}
