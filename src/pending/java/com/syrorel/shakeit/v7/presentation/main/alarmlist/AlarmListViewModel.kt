/*
 * Exposes alarm-list screen state as eagerly started flows built from repository streams, along
 * with actions that toggle, delete and refresh alarms. A replayed trigger feeds the list flow and
 * the next-alarm flow, and each performRefresh emission restarts their upstream subscriptions
 * through flatMapLatest. UI state is held on its own, and replacing it destroys the old state's
 * native ad.
 */
package com.syrorel.shakeit.v7.presentation.main.alarmlist

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.data.repository.AlarmRepository
import com.syrorel.shakeit.v7.data.repository.PreferenceRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import com.syrorel.shakeit.v7.presentation.main.MainUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger

class AlarmListViewModel(
    private val alarmRepository: AlarmRepository,
    private val settingRepository: PreferenceRepository,
) : BaseViewModel() {
    // 알람 목록이 업데이트 되었을 시 트리거
    private val triggerFlow = MutableSharedFlow<Unit>(replay = 1).apply {
        viewModelScope.launch {
            emit(Unit)
        }
    }

    val morningCallInfoFlow = alarmRepository.alarmsWithMorningCallInfoStream.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    /**
     * Each trigger re-collects the morning-call info, and each info value, including the starting
     * null, restarts the dream-existence stream with morning-call alarms removed, so this stays
     * null only until the first list arrives.
     */
    val alarmListWithoutMorningCallFlow =
        triggerFlow.flatMapLatest {
            morningCallInfoFlow
        }.flatMapLatest { _: MorningCallInfo? ->
            alarmRepository.getDreamExistenceStream().map { alarms ->
                alarms.filterNot { alarm -> alarm.isMorningCall }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    val nextAlarmRemainTimeFlow =
        triggerFlow.flatMapLatest {
            // Null when the list has no alarms, otherwise the first alarm's remainTime.
            alarmRepository.alarmsWithoutMorningCallStream.map { alarms ->
                alarms.firstOrNull()?.remainTime
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    // 알람 목록이 바뀔 때마다 설정 값을 다시 구독
    val nextAlarmRemainTimeSettingFlow = alarmListWithoutMorningCallFlow.filter { alarms ->
        alarms != null
    }.map { alarms ->
        alarms.isNullOrEmpty()
    }.flatMapLatest {
        // The list flow's starting null is filtered out, so this setting stream is first collected
        // only after a real list arrives, and each later list restarts it.
        settingRepository.nextAlarmRemainTimeStream
    }.shareIn(
        viewModelScope,
        SharingStarted.Eagerly,
        1
    )

    private val mutableUiState = MutableStateFlow<MainUiState?>(null)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Runs in the ViewModel scope's context, so clearing the ViewModel cancels it, and returns the
     * repository result or null after logging any failure.
     */
    suspend fun performUpdateAlarmOn(alarmEntity: AlarmEntity, on: Boolean) =
        withContext(viewModelScope.coroutineContext) {
            try {
                alarmRepository.updateAlarmOn(alarmEntity, on)
            } catch (e: Throwable) {
                ErrorLogger.log()
                null
            }
        }

    fun performDeleteAlarm(alarmEntity: AlarmEntity) {
        viewModelScope.launch {
            try {
                alarmRepository.deleteAlarm(alarmEntity)
            } catch (e: Throwable) {
                ErrorLogger.log()
            }
        }
    }

    fun performRefresh() {
        viewModelScope.launch {
            triggerFlow.emit(Unit)
        }
    }

    fun updateUiState(uiState: MainUiState) {
        // The previous state's native ad is destroyed before the new state replaces it.
        mutableUiState.update { oldUiState ->
            oldUiState?.nativeAd?.destroy()
            uiState
        }
    }
}
