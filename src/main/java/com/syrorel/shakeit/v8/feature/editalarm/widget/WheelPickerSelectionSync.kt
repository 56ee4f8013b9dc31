/*
 * Copies the current scroll-in-progress flag into state.isScrolling; call again to refresh it.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.lazy.LazyListState

private suspend fun WheelPickerSelectionSync(
    state: PickerState,
    listState: LazyListState
) {
    state.isScrolling.value = listState.isScrollInProgress
}
