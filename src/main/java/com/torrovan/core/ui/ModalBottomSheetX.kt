/*
 * Turns a Material 3 sheet's state into a close callback. The sheet's current and target values
 * are watched as snapshot flows and combined into a fully-hidden flag. onClose runs each time that
 * flag turns true after the sheet has first left Hidden. A private helper sets light or dark
 * system bar icons.
 */
package com.torrovan.core.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter

@ExperimentalMaterial3Api
@Composable
fun BottomSheetCloseEffect(sheetState: SheetState, onClose: () -> Unit) {
    // The running effect reads the latest onClose through this, so passing a new lambda does not
    // restart collection.
    val currentOnClose by rememberUpdatedState(onClose)
    LaunchedEffect(sheetState) {
        val currentValueFlow = snapshotFlow { sheetState.currentValue }
        val targetValueFlow = snapshotFlow { sheetState.targetValue }
        // Opening gives current Hidden with target Expanded, and closing gives current Expanded
        // with target Hidden, so both yield false. Only a settled hidden sheet yields true.
        // distinctUntilChanged stops repeated true values from firing twice.
        val isCompleteCloseFlow =
            currentValueFlow.combine(targetValueFlow) { current, target ->
                current == SheetValue.Hidden && target == SheetValue.Hidden
            }.distinctUntilChanged()

        isCompleteCloseFlow
            // A new sheet starts hidden before it shows: that first state is no close.
            .dropWhile { it }
            // BottomSheet이 완전히 닫혔을 때만 onClose() 실행
            .filter { it }
            .collect { currentOnClose() }
    }
}

@Composable
private fun SetLightSystemBars(
    windowInsetsController: WindowInsetsControllerCompat,
    isLight: Boolean,
) {
    // Keyed on isLight, so both bars are updated only when the value changes.
    LaunchedEffect(isLight) {
        windowInsetsController.setAppearanceLightStatusBars(isLight)
        windowInsetsController.setAppearanceLightNavigationBars(isLight)
    }
}
