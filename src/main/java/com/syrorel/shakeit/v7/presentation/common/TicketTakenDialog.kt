/*
 * Two suspend helpers for a modal bottom sheet: one opens it, and the other watches its state and
 * runs a callback each time the sheet closes.
 */
package com.syrorel.shakeit.v7.presentation.common

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalMaterialApi::class)
private suspend fun showSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}

/** Calls [onDismiss] whenever the sheet's current value turns to hidden. */
@OptIn(ExperimentalMaterialApi::class)
private suspend fun dismissWhenHidden(sheetState: ModalBottomSheetState, onDismiss: () -> Unit) {
    // snapshotFlow emits the current value first and then re-reads it after each snapshot change.
    // distinctUntilChanged drops repeats, so onDismiss runs once for each change into Hidden, and
    // at once if the sheet starts hidden. The flow never completes, so this call suspends until
    // its coroutine is cancelled.
    snapshotFlow { sheetState.currentValue }.distinctUntilChanged()
        .filter { sheetValue -> sheetValue == ModalBottomSheetValue.Hidden }
        .collectLatest { onDismiss.invoke() }
}
