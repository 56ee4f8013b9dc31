/*
 * Backs an alarm-talk shop screen: it reads a language and a profile image id from saved state,
 * exposes the cost, ticket count and nickname as state flows in the view model scope, and spends
 * tickets on request. Each flow starts only when collected and shows its default value until its
 * first emission arrives. Ticket spending runs in a coroutine, and its failures are logged, not
 * thrown.
 */
package com.syrorel.shakeit.v7.presentation.alarmtalkshop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.SkuDetails
import com.syrorel.shakeit.v7.billing.ShakeItBillingClient
import com.syrorel.shakeit.v7.data.repository.AlarmTalkRepository
import com.syrorel.shakeit.v7.data.repository.CostRepository
import com.syrorel.shakeit.v7.data.repository.SettingsRepository
import com.syrorel.shakeit.v7.data.repository.TicketRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import logging.ErrorLogger

class AlarmTalkShopViewModel(
    savedStateHandle: SavedStateHandle,
    private val billingClient: ShakeItBillingClient,
    costRepository: CostRepository,
    private val ticketRepository: TicketRepository,
    alarmTalkRepository: AlarmTalkRepository,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel() {

    val language = savedStateHandle.get<String>("EXTRA_LANGUAGE")
    /**
     * A missing entry makes construction throw, so callers must always supply this extra.
     */
    val profileImageResourceId = savedStateHandle.get<Int>("EXTRA_PROFILE_IMAGE_RESOURCE_ID")!!

    val productList = flow {
        emit(emptyList<SkuDetails>())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Fetches the cost once per collection start; the value reads 1 until that fetch completes.
     */
    val alarmTalkCost: StateFlow<Int> = flow {
        emit(costRepository.getCost())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Follows the repository's ticket count and reads 0 before the first emission.
     */
    val ticketCount = ticketRepository.observeTicketCount()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    val nickname = flow {
        emit(alarmTalkRepository.getNickname())
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    private val loadingFlow = MutableStateFlow(false)
    val loading = loadingFlow.asStateFlow()

    private val processingFlow = MutableStateFlow(false)
    val processing = processingFlow.asStateFlow()

    init {
        // Keeps the nickname flow collected for the lifetime of the view model
        nickname.onEach {

        }.launchIn(viewModelScope)
    }

    fun performUseTicket() {
        viewModelScope.launch {
            try {
                // Charges the current cost value, so if nothing has collected the cost flow yet,
                // the charge is the initial 1.
                ticketRepository.useTicket(alarmTalkCost.value)
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }
    }
}
