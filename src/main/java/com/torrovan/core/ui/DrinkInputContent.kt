/*
 * Draws a dialog body on a rounded, raised surface: title, optional message, the caller's content,
 * the current toast message and right-aligned buttons, spaced 16 dp apart inside 24 dp of padding.
 */
package com.torrovan.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The body of the app's dialog (DialogX): title, message, the caller's content, the last toast
 * message a piece of content set (setToastMessage), and the host's buttons, which close the
 * dialog through onClose after their action has run.
 */
@Composable
fun DrinkInputContent(
    content: @Composable () -> Unit,
    onDismiss: SheetHostState,
    title: String,
    text: String?,
    currentToastMessage: () -> String?,
    setToastMessage: (String?) -> Unit,
    onClose: () -> Unit,
) {
    Surface(shape = MaterialTheme.shapes.extraLarge, color = MaterialTheme.colorScheme.surfaceContainerHigh) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            AppText(title, style = MaterialTheme.typography.headlineSmall)
            if (text != null) {
                AppText(text, style = MaterialTheme.typography.bodyMedium)
            }
            content()
            // The toast is read again on every composition; a null toast adds no row.
            currentToastMessage()?.let { AppText(it, style = MaterialTheme.typography.bodySmall) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The buttons come from the host state, and each press runs its action and then
                // onClose. A host with no buttons leaves an empty row that still takes a spacing
                // gap.
                SheetButtons(onDismiss, onClose)
            }
        }
    }
}
