/*
 * Tracks the first visible row and stores its item, wrapped around items, in state.selectedItem
 * whenever that item changes.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private suspend fun WheelPickerCollect(
    listState: LazyListState,
    items: List<PickerItem>,
    state: PickerState
) {
    snapshotFlow { listState.firstVisibleItemIndex }
        .map {
            // Row 7 with five items gives items[2].
            val id = it % items.size
            items[id]
        }
        .distinctUntilChanged()
        .collect {
            state.selectedItem.value = it
        }
}
