/*
 * Holds the parameters of a pay-option screen, read once from SavedStateHandle when the view model
 * is created. It exposes the affordability result as a read-only event stream and a read-only
 * boolean state. checkAffordable writes into the mutable flows, and the UI observes the exposed
 * ones.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption

import androidx.lifecycle.SavedStateHandle
import com.syrorel.shakeit.v7.data.repository.CoinBalanceRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectPayOptionViewModel(
    savedStateHandle: SavedStateHandle,
    val coinRepository: CoinBalanceRepository,
) : BaseViewModel() {
    val title: String

    val description: String?

    val imageResId: Int?

    val cost: Int

    val showAdButton: Boolean

    val showOnLock: Boolean

    /**
     * This flow has no replay or buffer, so an event emitted while nobody collects is dropped.
     */
    val affordabilityEvents = MutableSharedFlow<AffordableEvent>()
    val affordabilityEventFlow = affordabilityEvents.asSharedFlow()

    val insufficientState = MutableStateFlow(false)
    val insufficient: StateFlow<Boolean> = insufficientState.asStateFlow()

    init {
        // Missing keys fall back to defaults: the title becomes empty, the cost 0 and both flags
        // false, while the description and image stay null.
        title = savedStateHandle.get<String>("EXTRA_TITLE") ?: ""
        description = savedStateHandle.get<String>("EXTRA_DESCRIPTION")
        imageResId = savedStateHandle.get<Int>("EXTRA_IMAGE_RES_ID")
        cost = savedStateHandle.get<Int>("EXTRA_COST") ?: 0
        showAdButton = savedStateHandle.get<Boolean>("EXTRA_SHOW_AD_BUTTON") ?: false
        showOnLock = savedStateHandle.get<Boolean>("EXTRA_SHOW_ON_LOCK") ?: false
    }
}
