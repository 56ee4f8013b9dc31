/*
 * Backs the screen shown after an alarm. It reads the alarm and the reward ticket count from saved
 * state and exposes hot state flows for the last triggered alarm and the day's sleep, step, drink
 * and dream data. The per-day flows all follow one date flow. The last triggered alarm is queried
 * again each time the trigger flow emits. Every flow starts eagerly in the view model scope, so it
 * holds its initial value until the repository emits.
 */
package com.syrorel.shakeit.v7.presentation.afteralarm

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.repository.AlarmRepository
import com.syrorel.shakeit.v7.data.repository.DreamRepository
import com.syrorel.shakeit.v7.data.repository.DrinkRepository
import com.syrorel.shakeit.v7.data.repository.PermissionSource
import com.syrorel.shakeit.v7.data.repository.SleepRepository
import com.syrorel.shakeit.v7.data.repository.StepRepository
import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AfterAlarmViewModel(
    savedStateHandle: SavedStateHandle,
    alarmRepository: AlarmRepository,
    sleepRepository: SleepRepository,
    stepRepository: StepRepository,
    drinkRepository: DrinkRepository,
    dreamRepository: DreamRepository,
    permissionSource: PermissionSource,
) : BaseViewModel() {
    /**
     * The non-null assertion throws if saved state has no alarm under this key, so the screen must
     * be opened with one.
     */
    val alarm: AlarmEntity = savedStateHandle.get<AlarmEntity>("EXTRA_ALARM_ENTITY")!!
    val rewardTicketQuantity = savedStateHandle.get<Int>("EXTRA_REWARD_TICKET_QUANTITY") ?: 0

    /**
     * Replay of one keeps the latest trigger, so the alarm query still runs if collection starts
     * after an emit.
     */
    private val triggerFlow = MutableSharedFlow<Unit>(replay = 1)
    /**
     * flatMapLatest cancels the previous query whenever a new trigger arrives.
     */
    val alarmFlow = triggerFlow.flatMapLatest {
        alarmRepository.getLastTriggeredAlarm()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    // One date shared by all per-day flows below
    private val dateFlow = MutableStateFlow(LocalDate.now())

    val sleepFlow = dateFlow.flatMapLatest {
        sleepRepository.observeSleepRecord(it)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Activity recognition is a runtime permission from Android Q on
    val isActivityRecognitionRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Below Q the permission counts as granted. Replay of one lets both tracking flows share one
     * permission subscription.
     */
    private val activityRecognitionGranted = (if (isActivityRecognitionRequired)
        permissionSource.grantedFlow("android.permission.ACTIVITY_RECOGNITION")
    else flowOf(true)
            ).shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1
            )

    /**
     * Below Q this stays false even though permission counts as granted, unlike the step flow.
     */
    val sleepTrackingActive = (if (isActivityRecognitionRequired)
        activityRecognitionGranted.flatMapLatest {
            if (it) {
                sleepRepository.isSleepTrackingActiveFlow()
            } else flowOf(false)
        }
    else flowOf(false)
            ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val stepFlow = activityRecognitionGranted
        .flatMapLatest {
            if (it) {
                stepRepository.isStepTrackingActiveFlow()
            } else flowOf(false)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val yesterdayStepFlow = dateFlow.flatMapLatest {
        // Looks up the record for the day before the shared date.
        stepRepository.observeStepRecord(it.minusDays(1))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val drinkFlow = dateFlow.flatMapLatest {
        drinkRepository.observeDrinkRecord(it)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LiquidVolume.ML(0f))

    val dreamFlow = dateFlow.flatMapLatest {
        dreamRepository.observeAwakeAfterAlarmDream(it)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Reports true until the repository first emits.
     */
    val nextAlarmFlow = dreamRepository.dreamExistenceFlow.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    init {
        viewModelScope.launch {
            // The first trigger starts the alarm query.
            triggerFlow.emit(Unit)
        }
    }

    /**
     * Each call emits again, so the last triggered alarm is read anew.
     */
    fun performRefresh() {
        viewModelScope.launch {
            triggerFlow.emit(Unit)
        }
    }
}
