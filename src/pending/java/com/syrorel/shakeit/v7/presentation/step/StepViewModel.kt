/*
 * Holds the step screen's state as flows started eagerly in viewModelScope: the day's step count,
 * missions joined with their rewards, whether step counting is on, ticket quantity, the current
 * reward state and coin balance updates. The date and a reload trigger drive the mission list, and
 * taking a reward fires that trigger so the taken flags are rebuilt. Turning step counting on
 * first checks, and if needed requests, the activity-recognition permission before the repository
 * is written.
 */
package com.syrorel.shakeit.v7.presentation.step

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import com.syrorel.shakeit.v7.analytics.AnalyticsTracker
import com.syrorel.shakeit.v7.data.model.RewardInfo
import repository.AdRepository
import com.syrorel.shakeit.v7.data.repository.CoinBalanceRepository
import com.syrorel.shakeit.v7.data.repository.MissionRepository
import com.syrorel.shakeit.v7.data.repository.PermissionSource
import com.syrorel.shakeit.v7.data.repository.RewardRepository
import com.syrorel.shakeit.v7.data.repository.StepRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import com.syrorel.shakeit.v7.presentation.main.MainUiState
import com.syrorel.shakeit.v7.util.PermissionRequester
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StepViewModel(
    private val stepRepository: StepRepository,
    private val rewardRepository: RewardRepository,
    missionRepository: MissionRepository,
    adRepository: AdRepository,
    private val analytics: AnalyticsTracker,
    private val permissionRequester: PermissionRequester,
    permissionSource: PermissionSource,
    coinBalanceRepository: CoinBalanceRepository,
) : BaseViewModel() {

    /**
     * Nothing in this class changes the date after construction, so step count and missions follow
     * the day the view model was created.
     */
    private val dateState = MutableStateFlow(LocalDate.now())
    val stepCountFlow =
        dateState.flatMapLatest { stepRepository.observeStepCount(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    // Emitting here reloads the mission list
    private val stepCountTrigger = MutableSharedFlow<Unit>(replay = 1).apply {
        // Seeds the trigger so the combine below has a value from both sources and the mission
        // list loads once at start.
        viewModelScope.launch {
            emit(Unit)
        }
    }
    val missionListFlow = combine(dateState, stepCountTrigger) { _, _ -> }
        .flatMapLatest {
            // Each trigger restarts this inner flow, so missions and rewards are fetched again and
            // any earlier load is cancelled.
            combine(
                flowOf(missionRepository.getMissions()),
                flow { emit(rewardRepository.getRewards()) }) { missions, rewards ->
                missions.mapNotNull { mission ->
                    val reward = rewards.find { reward -> mission.rewardId == reward.id }
                        ?: return@mapNotNull null
                    MissionItem(
                        mission = mission,
                        rewardInfo = reward,
                        isRewardTaken = rewardRepository.isTaken(reward.id) != null
                    )
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * ACTIVITY_RECOGNITION became a runtime permission in Android Q, so older versions report it
     * as granted.
     */
    val activityRecognitionFlow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        permissionSource.observePermission("android.permission.ACTIVITY_RECOGNITION")
            .map { it.isGranted }
    } else {
        flowOf(true)
    }.shareIn(
        viewModelScope,
        started = SharingStarted.Eagerly,
        replay = 1
    )
    /**
     * While the permission is not granted the result is false, whatever the repository holds.
     */
    val stepOnFlow = activityRecognitionFlow.flatMapLatest {
        if (it) stepRepository.observeStepOn() else flowOf(false)
    }.stateIn(
        viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
    val ticketQuantityFlow = adRepository.ticketQuantity().shareIn(
        viewModelScope,
        started = SharingStarted.Eagerly,
        replay = 1
    )

    private val rewardState = MutableStateFlow<MainUiState?>(null)
    val rewardStateFlow = rewardState.asStateFlow()

    /**
     * With no replay, quantities emitted while nothing collects are lost.
     */
    private val takenQuantityState = MutableSharedFlow<Int?>(replay = 0)
    val takenQuantityFlow = takenQuantityState.asSharedFlow()

    init {
        coinBalanceRepository.coinBalanceFlow.onEach { quantity ->
            takenQuantityState.emit(quantity)
        }.launchIn(viewModelScope)
    }

    fun updateReward(newState: MainUiState) {
        // Retries until the state still holds the value just read, destroying that value's native
        // ad before the new state replaces it.
        do {
            val oldState = rewardState.value
            oldState?.nativeAd?.destroy()
        } while (!rewardState.compareAndSet(oldState, newState))
    }

    fun clearTicketTakenQuantity() {
        viewModelScope.launch {
            // Null tells collectors to stop showing a taken quantity.
            takenQuantityState.emit(null)
        }
    }

    fun performSetStepOn(on: Boolean, activity: ComponentActivity) {
        viewModelScope.launch {
            // For example, on=true on Android Q or later with the permission already granted gives
            // true without a prompt; if it is not granted, the user's answer to the request
            // decides.
            val confirmedOn = when {
                !on -> false
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    if (activityRecognitionFlow.first()) {
                        true
                    } else {
                        permissionRequester.request(activity, "android.permission.ACTIVITY_RECOGNITION")
                    }
                }

                else -> true
            }
            stepRepository.setStepOn(confirmedOn)
        }
    }

    fun performTakeReward(rewardInfo: RewardInfo) {
        viewModelScope.launch {
            analytics.trackRewardClick(rewardInfo.id)
            rewardRepository.takeReward(rewardInfo.id)
            // Fired after the reward is taken so the rebuilt mission list shows it as taken.
            stepCountTrigger.emit(Unit)
        }
    }
}
