/*
 * Animates to index and selects its wrapped item only after the animation returns; a null index
 * does nothing.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState

private suspend fun WheelPickerFixed2Select(
    index: Int?,
    listState: LazyListState,
    state: PickerState,
    items: List<PickerItem>
) {
    if (index == null) return
    listState.animateScrollToItem(index)
    state.selectedItem.value = items[index % items.size]
}
