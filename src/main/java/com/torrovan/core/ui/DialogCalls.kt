/*
 * Builds Material 3 AlertDialogs whose buttons run their action and then call onDismiss with Unit,
 * so the caller's dismiss handler is the one place that hides the dialog. The confirm button is
 * always shown. The dismiss button and the message slot exist only when they are given.
 */
package com.torrovan.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/** The design system's alert dialog for Java callers (see [Dialogs]): a button runs its action, then closes the dialog as a dismiss does. */
object DialogCalls {
    @JvmStatic
    @Composable
    fun alertDialog(title: String, text: String?, buttons: DialogButtons, onDismiss: (Any?) -> Any?, dismissOnClickOutside: Boolean) {
        // A null dismiss button or message leaves AlertDialog's slot null, so no empty space is
        // reserved for it; back presses still close the dialog, as DialogProperties does by
        // default.
        AlertDialog(
            onDismissRequest = { onDismiss(Unit) },
            confirmButton = { TextButton(onClick = { buttons.confirm.onClick(); onDismiss(Unit) }) { Text(buttons.confirm.text) } },
            dismissButton = buttons.dismiss?.let { dismiss -> { TextButton(onClick = { dismiss.onClick(); onDismiss(Unit) }) { Text(dismiss.text) } } },
            title = { Text(title) },
            text = text?.let { message -> { Text(message) } },
            properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
        )
    }

    /** The alert dialog with content below its message (the exit dialog's ad). */
    @JvmStatic
    @Composable
    fun confirmDialog(
        title: String,
        text: String?,
        buttons: DialogButtons,
        onDismiss: (Any?) -> Any?,
        dismissOnClickOutside: Boolean,
        content: @Composable () -> Unit,
    ) {
        // Unlike alertDialog, the text slot is always present, so the content shows even without a
        // message.
        AlertDialog(
            onDismissRequest = { onDismiss(Unit) },
            confirmButton = { TextButton(onClick = { buttons.confirm.onClick(); onDismiss(Unit) }) { Text(buttons.confirm.text) } },
            dismissButton = buttons.dismiss?.let { dismiss -> { TextButton(onClick = { dismiss.onClick(); onDismiss(Unit) }) { Text(dismiss.text) } } },
            title = { Text(title) },
            text = {
                Column {
                    // The content sits under the message in one column; with a null message the
                    // content stands alone at the top.
                    if (text != null) Text(text)
                    content()
                }
            },
            properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
        )
    }
}
