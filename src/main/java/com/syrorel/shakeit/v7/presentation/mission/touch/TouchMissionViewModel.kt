/*
 * Turns tap counts into mission progress for one alarm read from saved state. progressInput starts
 * at 1 and feeds two state flows. One is progress, the count divided by a target chosen by the
 * alarm's level and capped at 1. The other is remainingCount, the taps left, floored at 0. For
 * level 2 the target is 90, so a count of 45 gives progress 0.5 and 45 remaining.
 */
package com.syrorel.shakeit.v7.presentation.mission.touch

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.AdRepository
import app.mission.ui.Hidden
import app.promotion.state.RemainCount as RemainingCount
import app.mission.ui.TitleState
import app.mission.ui.Visible

@HiltViewModel
class TouchMissionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val settings: AdRepository,
) : BaseViewModel() {

    companion object {

        /**
         * Indexed by level minus one, so level must be 1 to 3 or the lookup throws.
         */
        private val SHAKE_TARGETS = arrayOf(60, 90, 120)
    }

    val alarm: AlarmEntity
    val alarmLabel: TitleState
    val targetShakeCount: Int
    val progressInput: MutableStateFlow<Int>
    val progress: StateFlow<Float>
    val remainingCount: StateFlow<RemainingCount>

    init {
        // The extra must be present and be an AlarmEntity, or the !! or the cast throws.
        val alarmArg = savedStateHandle.get<Any>("EXTRA_ALARM_ENTITY")!!
        this.alarm = alarmArg as AlarmEntity

        val targetShakeIndex = alarm.level - 1
        this.targetShakeCount = SHAKE_TARGETS[targetShakeIndex]
        this.progressInput = MutableStateFlow(1)

        // Reads 0f until subscribed. WhileSubscribed stops the mapping once no collector remains.
        this.progress = progressInput
            .map { value ->
                val shakeCount = (value as Number).toInt()
                val fraction = shakeCount.toFloat() / targetShakeCount.toFloat()
                if (fraction > 1f) 1f else fraction
            }
            .stateIn(
                viewModelScope(),
                SharingStarted.WhileSubscribed(),
                0f,
            )
        // A null or blank title gives Hidden.
        this.alarmLabel = alarm.title?.takeIf { it.isNotBlank() }?.let(::Visible) ?: Hidden
        // Seeded with the full target. The first mapped value, from the starting count of 1, is
        // the target minus one.
        this.remainingCount = progressInput
            .map { value ->
                val shakeCount = (value as Number).toInt()

                val remaining = targetShakeCount - shakeCount
                val remainingCountValue = if (remaining < 0) {
                    0
                } else {
                    remaining
                }

                RemainingCount(remainingCountValue)
            }
            .stateIn(
                viewModelScope(),
                SharingStarted.WhileSubscribed(),
                RemainingCount(targetShakeCount),
            )
    }

    /**
     * The save runs in viewModelScope and is cancelled if the view model is cleared first.
     */
    fun performSaveAdClickTimestamp() {
        viewModelScope().launch {
            settings.saveMissionAdClickTimestamp()
        }
    }
}
