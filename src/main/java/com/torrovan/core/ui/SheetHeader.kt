/*
 * Draws the sheet's header row with 20 dp start and 8 dp end padding: the title fills the free
 * width in titleLarge, and a close icon button sits at the end.
 */
package com.torrovan.core.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The top row of the app's bottom sheet (modalBottomSheet): its title and a close button that
 * hides the sheet through onClose. The title is dimmed while the sheet's value is marked not
 * enabled (isEnabled false).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Header(
    title: String?,
    isEnabled: Boolean?,
    onClose: () -> Unit,
    sheetState: SheetState,
    hostState: SheetHostState?,
) {
    Row(
        Modifier.fillMaxWidth().padding(start = 20.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only an explicit false dims the title; null counts as enabled. A null title shows as an
        // empty string but still takes the row's free width.
        AppText(
            title ?: "",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleLarge,
            enabled = isEnabled != false,
        )
        // The button calls onClose and nothing else.
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
