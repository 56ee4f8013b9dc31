package com.torrovan.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's bottom sheet: a header with [title] and a close button, the [content], then the
 * [buttons] in a row. [onDismissRequest] hears true when the close button or a sheet button closed
 * it, false when it was swiped away or the scrim was tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    title: String?,
    onDismissRequest: (Boolean) -> Unit,
    buttons: SheetHostState? = null,
    content: @Composable () -> Unit = {},
) {
    AppBottomSheet(title, onDismissRequest, buttons, rememberModalBottomSheetState(), content)
}

/** The same sheet driven by the caller's [sheetState]. */
@ExperimentalMaterial3Api
@Composable
fun AppBottomSheet(
    title: String?,
    onDismissRequest: (Boolean) -> Unit,
    buttons: SheetHostState? = null,
    sheetState: SheetState,
    content: @Composable () -> Unit = {},
) {
    ModalBottomSheet(onDismissRequest = { onDismissRequest(false) }, sheetState = sheetState) {
        Header(title, null, { onDismissRequest(true) }, sheetState, buttons)
        content()
        if (buttons != null) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                SheetButtons(buttons) { onDismissRequest(true) }
            }
        }
    }
}
