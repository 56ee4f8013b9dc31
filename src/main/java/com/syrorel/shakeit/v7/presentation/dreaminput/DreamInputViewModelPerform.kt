/*
 * Everything runs in one coroutine launched on the view model's scope, so the button's caller
 * returns at once and each callback runs inside that coroutine.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput

import com.syrorel.shakeit.v7.data.model.PayOption
import dream.model.Dream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import util.AttributeUtils

/**
 * Starts interpreting the typed dream: the interpretation's cost is read and offered through
 * onPayOptionIndex; with no option picked nothing more happens. With one, today's dream is saved
 * with the typed text (no interpretation yet) and onPayOptionSelected opens the screen for that
 * option with the cost and the date. Any failure goes to onErrorToast.
 */
fun DreamInputViewModel.performStartInterpretation(
    onPayOptionIndex: suspend (cost: Int) -> PayOption?,
    onPayOptionSelected: suspend (payOption: PayOption, cost: Int, date: LocalDate) -> Unit,
    onErrorToast: suspend () -> Unit,
) {
    scope().launch {
        try {
            val cost = repository.getDreamInterpretationCost()
            // A null from the chooser returns quietly, so no dream is saved and no toast is shown.
            val payOption = onPayOptionIndex(cost) ?: return@launch
            val date = AttributeUtils.today()
            // The dream is saved before onPayOptionSelected runs, so it exists when the next
            // screen opens; the null leaves its interpretation empty.
            settings.saveDream(Dream(date, inputFlow.value as String, null))
            onPayOptionSelected(payOption, cost, date)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onErrorToast()
        }
    }
}
