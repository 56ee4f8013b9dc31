/*
 * Bottom sheet wrappers. The first creates its own sheet state and forwards to the second. The
 * second shows a ModalBottomSheet with a Header, the content and SheetButtons. Every way of
 * closing goes through one dismiss function guarded by a remembered flag, so the caller hears of a
 * close once, with whether a button caused it. The flag is keyed on the sheet state, so a new
 * state starts unflagged.
 */
package com.torrovan.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first

/**
 * The app's bottom sheet: a header with [title] and a close button, the [content], then the
 * [buttons] in a row. [onDismissRequest] hears true when the close button or a sheet button closed
 * it, false when it was swiped away, the scrim was tapped or its content hid it.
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
    // Dismissed once: a sheet that its content hid through sheetState (a choice that closes it) is
    // dismissed as a swipe is, and a swipe, whose hide ends in a dismiss too, is not dismissed twice.
    val dismissed = remember(sheetState) { mutableStateOf(false) }
    // Example: a close-button tap calls dismiss(true) and sets the flag. If the sheet then hides,
    // the watcher's or ModalBottomSheet's dismiss(false) finds the flag set and does nothing.
    val dismiss: (Boolean) -> Unit = { byButton -> if (!dismissed.value) { dismissed.value = true; onDismissRequest(byButton) } }
    LaunchedEffect(sheetState) {
        // dropWhile skips the hidden start, so only a change from visible to hidden counts. A
        // sheet that never becomes visible never reports from here.
        snapshotFlow { sheetState.isVisible }.dropWhile { !it }.first { !it }
        dismiss(false)
    }
    ModalBottomSheet(onDismissRequest = { dismiss(false) }, sheetState = sheetState) {
        // The header's close button reports true, and the header also gets the sheet state and
        // buttons.
        Header(title, null, { dismiss(true) }, sheetState, buttons)
        content()
        if (buttons != null) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                SheetButtons(buttons) { dismiss(true) }
            }
        }
    }
}
