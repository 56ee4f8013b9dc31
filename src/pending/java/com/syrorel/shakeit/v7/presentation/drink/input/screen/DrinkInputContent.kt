/*
 * Builds a composable lambda that stacks a rounded card above the caller's content in one column.
 * The card shows title above message, and the two items are spaced 16dp apart and centred
 * horizontally.
 */
package com.syrorel.shakeit.v7.presentation.drink.input.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torrovan.core.ui.DialogUiModel

// Dialog card with the given content placed below it
internal fun drinkInputDialogContent(
    content: @Composable () -> Unit,
    dialogUiModel: DialogUiModel,
    title: String,
    message: String,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
): @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Colours come from the Material 3 theme, surfaceContainerHigh for the fill and onSurface
        // for the text inside.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ) {
            Column {
                Text(text = title)
                Text(text = message)
            }
        }
        // Invoked after the card inside the same centred column, so it always renders below it.
        content()
    }
}
