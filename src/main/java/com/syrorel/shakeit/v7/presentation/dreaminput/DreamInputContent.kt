/*
 * Bridges DreamInputViewModel to the DreamInputScreen layout. The text field is driven by a local
 * Compose state seeded from the view model's input flow. Each keystroke is written both to that
 * state, so the field redraws at once, and to the view model's input state; the button hands the
 * three callbacks on to performStartInterpretation.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.syrorel.shakeit.v7.data.model.PayOption
import com.syrorel.shakeit.v7.presentation.dreaminput.screen.DreamInputScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate

/**
 * The dream input screen on its view model: the typed dream is kept in the view model's input
 * state; the button starts the interpretation (the cost, the pay option the user picks, then the
 * screen for that option), and the close icon leaves the screen.
 */
@Composable
fun DreamInput(
    viewModel: DreamInputViewModel,
    onPayOptionIndex: suspend (cost: Int) -> PayOption?,
    onPayOptionSelected: suspend (payOption: PayOption, cost: Int, date: LocalDate) -> Unit,
    onErrorToast: suspend () -> Unit,
) {
    // A hosting activity is required, because the null assertion throws without one; the close
    // icon finishes that activity.
    val activity = LocalActivity.current!!
    // The state is seeded once when this composable enters, and later changes of inputFlow do not
    // reach the field.
    val text = remember { mutableStateOf(viewModel.inputFlow.value as String) }
    DreamInputScreen(
        text = text,
        onBack = { activity.finish() },
        onValueChange = {
            text.value = it
            @Suppress("UNCHECKED_CAST")
            (viewModel.inputState as MutableStateFlow<String>).value = it
        },
        onButtonClick = {
            viewModel.performStartInterpretation(onPayOptionIndex, onPayOptionSelected, onErrorToast)
        },
    )
}
