/*
 * Watches the coin balance and, for each value, either marks funds as insufficient or emits an
 * affordable event.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption

import com.syrorel.shakeit.v7.data.repository.CoinBalanceRepositoryImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.p0_2

internal suspend fun SelectPayOptionViewModel.checkAffordable() {
    p0_2((coinRepository as CoinBalanceRepositoryImpl).coinBalanceFlow()).collectLatest { balance ->
        if (cost > balance) {
            insufficientState.value = true
        } else {
            affordabilityEvents.emit(AffordableEvent)
        }
    }
}
