/*
 * Holds the shake mission's state for one alarm: the alarm read from saved state, a duration
 * picked by its level, and a shake counter that the activity increments. The progress and
 * remaining-seconds flows are both derived from that counter and the duration. The view model also
 * pays for an emergency dismissal at a fetched cost and records ad clicks.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake

import repository.AdRepository
import androidx.lifecycle.SavedStateHandle
import com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase
import com.syrorel.shakeit.domain.inventory.usecase.invoke
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.mission.ui.Hidden as EmptyText
import app.mission.ui.Visible as RawText
import app.promotion.state.RemainCount as SetItemsWrapper
import app.mission.ui.TitleState as UiText
import base.BaseViewModel

// 흔들기 미션 ViewModel
@HiltViewModel
class ShakeMissionViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val inventoryUseCase: InventoryPurchaseUseCase,
    private val alarmRepository: CostRepositoryImpl,
    private val viewModelScope: CoroutineScope,
    private val sessionRepository: AdRepository
) : BaseViewModel() {

    // 설정된 알람 정보
    val alarmEntity: AlarmEntity = savedState.get<AlarmEntity>("EXTRA_ALARM_ENTITY")!!

    // 지속 시간
    private val durationSeconds: Int =
        DEFAULT_DURATIONS_MINUTES[alarmEntity.level - 1]

    // 특정 지속 시간 동안 화면을 흔들었는지 판별하는 Flow
    val progressCount = MutableStateFlow(1)

    // 지속 시간 중 진행된 비율(최대 1)을 알려주는 Flow
    val progress: StateFlow<Float> = progressCount
        .map {
            // For example, level 2 gives 45. The counter starts at 1, so the first value is 1/45 ≈
            // 0.022. A count of 45 yields 1f, and any higher count is capped to 1f.
            val progressFraction = it.toFloat() / durationSeconds
            if (progressFraction > 1f) 1f else progressFraction
        }
        .stateIn(scope, SharingStarted.WhileSubscribed(), 0f)

    // 알람 제목 텍스트 (제목이 비어 있으면 빈 텍스트)
    val remainingTime: UiText =
        if (alarmEntity.title.isNullOrBlank()) EmptyText
        else RawText(alarmEntity.title!!)

    // 남은 시간(초)을 알려주는 Flow
    val remainingSeconds: StateFlow<SetItemsWrapper> = progressCount
        .map {
            // For example, with a duration of 30, a count of 12 gives 18 and a count of 35 gives
            // -5, which is clamped to 0.
            val remainingTime = durationSeconds - it
            SetItemsWrapper(if (remainingTime < 0) 0 else remainingTime)
        }
        .stateIn(scope, SharingStarted.WhileSubscribed(), SetItemsWrapper(durationSeconds))

    /**
     * Fetches the cost, lets the caller choose how to pay for it, then hands the choice and the
     * cost to inventoryUseCase and reports its Boolean. This runs in the injected viewModelScope,
     * not the base class's scope.
     */
    fun performEmergencyDismiss(
        selectPayOption: suspend (Int) -> Enum<*>,
        onDismissed: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            val cost = alarmRepository.getAlarmEmergencyDismissCost()
            val result = selectPayOption(cost)
            onDismissed(inventoryUseCase(result, cost))
        }
    }

    /**
     * Runs in BaseViewModel's scope; the activity calls it from the screen's onAdClick.
     */
    fun performSaveAdClickTimestamp() {
        scope.launch {
            sessionRepository.saveMissionAdClickTimestamp()
        }
    }

    companion object {

        /**
         * Indexed by alarm level minus one, so levels 1, 2 and 3 pick 30, 45 and 60. Any other
         * level throws an index error when the view model is created.
         */
        private val DEFAULT_DURATIONS_MINUTES = arrayOf(30, 45, 60)
    }
}
