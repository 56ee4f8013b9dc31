/*
 * Reads the ticket count from the inventory repository behind the view model's dependencies and
 * compares each new value with the view model's cost, either setting loadingFlag or sending
 * SelectPayOptionUnset through eventChannel.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption

import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The pay option screen's ticket choice (Kotlin's lambda class of the view model's affordability
 * check, under the name the ticket button uses): it follows the held tickets until cancelled;
 * while they are fewer than the cost the not-enough-tickets flag is raised, otherwise the screen
 * is told that the ticket pays.
 */
class `SelectPayOptionViewModel$checkAffordable$1`(
    private val viewModel: SelectPayOptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if callback is another repository type.
        val inventory = viewModel.dependencies.callback as InventoryRepositoryImpl
        // collectLatest drops the check for an older count when a newer one arrives; with a cost
        // of 3, a count of 2 raises the flag and a count of 3 sends the event.
        inventory.preferencesStore.ticketQuantityFlow.collectLatest { balance ->
            if (viewModel.cost > balance) {
                viewModel.loadingFlag.value = true
            } else {
                viewModel.eventChannel.emit(SelectPayOptionUnset.INSTANCE)
            }
        }
    }
}
