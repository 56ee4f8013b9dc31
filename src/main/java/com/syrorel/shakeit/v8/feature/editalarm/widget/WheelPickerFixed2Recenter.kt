/*
 * Jumps to index unanimated and selects its item at once; index 13 with five items selects
 * items[3].
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState

private suspend fun WheelPickerFixed2Recenter(
    listState: LazyListState,
    index: Int,
    state: PickerState,
    items: List<PickerItem>
) {
    listState.scrollToItem(index)
    state.selectedItem.value = items[index % items.size]
}
