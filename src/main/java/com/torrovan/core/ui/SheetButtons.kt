/*
 * Collects a host's button labels in display order, skips the absent ones, and draws each as a
 * TextButton whose press runs the label's action and then onClose.
 */
package com.torrovan.core.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The buttons a sheet's or dialog's host holds (HorizontalModalButtons, VerticalModalButtons), in
 * the order negative, neutral, positive: a press runs the label's action, then onClose closes the
 * host. A host with no buttons shows none.
 */
@Composable
fun SheetButtons(hostState: SheetHostState?, onClose: () -> Unit) {
    val labels = when (hostState) {
        is HorizontalModalButtons -> listOf(hostState.negative, hostState.positive)
        is VerticalModalButtons -> listOf(hostState.negative, hostState.neutral, hostState.positive)
        else -> emptyList()
    }
    for (label in labels.filterNotNull()) {
        // A label without an action still closes the host, and a null text shows as an empty
        // string. A disabled label ignores presses and its text is dimmed.
        TextButton(
            onClick = {
                label.onClick?.invoke()
                onClose()
            },
            enabled = label.enabled,
        ) {
            AppText(label.text ?: "", enabled = label.enabled)
        }
    }
}
