/*
 * Tracks the looping list's first visible row and stores the item at its middle row in
 * state.selectedItem, wrapping indexes around items.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private suspend fun LoppingPickerCollect(
    listState: LazyListState,
    visibleItemsMiddle: Int,
    items: List<PickerItem>,
    state: PickerState
) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .map {
            // The item shown in the middle of the visible rows
            val id = (it + visibleItemsMiddle) % items.size
            // E.g. first row 10, middle 2, five items: 12 % 5 = 2.
            items[id]
        }
        .distinctUntilChanged()
        .collect {
            state.selectedItem.value = it
        }
}
