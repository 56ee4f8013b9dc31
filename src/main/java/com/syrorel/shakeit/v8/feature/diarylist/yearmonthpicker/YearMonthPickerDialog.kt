/*
 * Hides the given Material 3 sheet, suspending the caller until hiding completes.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
