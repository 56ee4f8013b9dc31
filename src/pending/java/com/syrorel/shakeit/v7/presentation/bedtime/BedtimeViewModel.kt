/*
 * Gives the bedtime screen its state flows and one stream of Start and Stop events. When the
 * repository's in-progress flow turns true, any loaded reward is logged and consumed before Start
 * is emitted. Start can also come from BedtimeInProgressState.events, which setBedtimeInProgress
 * triggers, so one start may produce two Start events.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import com.syrorel.shakeit.v7.analytics.AnalyticsTracker
import com.syrorel.shakeit.v7.data.model.RewardInfo
import com.syrorel.shakeit.v7.data.repository.AlarmRepository
import com.syrorel.shakeit.v7.data.repository.BedtimeRepository
import com.syrorel.shakeit.v7.data.repository.RewardRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.n2_2
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BedtimeViewModel(
    private val settingsRepository: BedtimeRepository,
    alarmRepository: AlarmRepository,
    private val rewardRepository: RewardRepository,
    private val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Loaded once; the value stays null until getRewardInfo returns, so a bedtime that starts
     * earlier consumes nothing.
     */
    val rewardInfo: StateFlow<RewardInfo?> = flow { emit(rewardRepository.getRewardInfo()) }
        .stateIn(viewModelScope, n2_2.a(), null)

    /**
     * With no replay or buffer, events emitted while nothing collects are lost, and emit suspends
     * until current collectors take the event.
     */
    private val bedtimeEvents = MutableSharedFlow<BedtimeEvent>()
    val bedtimeEventFlow: SharedFlow<BedtimeEvent> = bedtimeEvents.asSharedFlow()

    /**
     * Exposes the shared object itself, so notifyStarted reaches everything that listens to it,
     * not only this view model.
     */
    val bedtimeInProgressState = BedtimeInProgressState

    val bedtimeInProgress: StateFlow<Boolean> = settingsRepository.bedtimeInProgress
        .stateIn(viewModelScope, n2_2.a(), false)

    val alarmSettings = alarmRepository.alarmSettingsFlow()
        .stateIn(viewModelScope, n2_2.a(), null)

    init {
        settingsRepository.inProgressFlow.onEach { bedTimeInProgress ->
            if (bedTimeInProgress) {
                // rewardInfo is not reloaded after consumeReward, so each later true value uses
                // the same reward id again.
                rewardInfo.value?.let { reward ->
                    val rewardId = reward.rewardId
                    analyticsTracker.logRewardUsed(rewardId)
                    rewardRepository.consumeReward(rewardId)
                }
                bedtimeEvents.emit(BedtimeEvent.Start)
            } else {
                bedtimeEvents.emit(BedtimeEvent.Stop)
            }
        }.launchIn(viewModelScope)

        // Every event from the shared object becomes Start, whatever it carries.
        BedtimeInProgressState.events.onEach {
            bedtimeEvents.emit(BedtimeEvent.Start)
        }.launchIn(viewModelScope)
    }

    fun setBedtimeInProgress(inProgress: Boolean) {
        // The flag is written at once, before the coroutine below starts.
        settingsRepository.bedtimeInProgress.set(inProgress)
        viewModelScope.launch {
            if (inProgress) {
                bedtimeInProgressState.notifyStarted()
            } else {
                // The inProgressFlow collector may also emit Stop for this same change.
                bedtimeEvents.emit(BedtimeEvent.Stop)
            }
        }
    }
}
