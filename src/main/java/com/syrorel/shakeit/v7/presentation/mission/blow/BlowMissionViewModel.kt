/*
 * Drives a blow-count mission for one alarm: the alarm's level picks the required count, and every
 * UI state is mapped from the single countFlow that callers advance, shared while subscribed.
 * Emergency dismissal pays a cost through the inventory use case on the app scope, and ad clicks
 * are recorded through the ad repository.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow

import repository.AdRepository
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import app.promotion.state.DrinkMemoFilled
import app.ui.composable.VisibleTitle
import blowstate.ProgressIncomplete
import app.promotion.state.RemainCount
import app.ui.composable.NoTitle
import app.promotion.state.VisibleState
import app.promotion.state.VisibleState2
import com.syrorel.shakeit.domain.inventory.usecase.InventoryPurchaseUseCase
import com.syrorel.shakeit.domain.inventory.usecase.invoke
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BlowMissionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val inventoryUseCase: InventoryPurchaseUseCase,
    private val repository: CostRepositoryImpl,
    private val appScope: CoroutineScope,
    private val adController: AdRepository,
) : BaseViewModel() {

    val alarm: AlarmEntity = savedStateHandle.get<AlarmEntity>("EXTRA_ALARM_ENTITY")!!
    /**
     * Level is 1-based, so only levels 1 to 3 map into shakeOptions; level 2 gives 40.
     */
    val requiredCount: Int = shakeOptions[alarm.level - 1]

    val countFlow = MutableStateFlow(1)
    /**
     * With 40 required, a count of 10 gives 0.25, and counts past 40 stay at 1.
     */
    val progressState = countFlow
        .map { (it.toFloat() / requiredCount).coerceIn(0f, 1f) }
        .stateIn(baseScope(), SharingStarted.WhileSubscribed(), 0f)
    val memo = alarm.title?.takeIf { it.isNotBlank() }?.let { VisibleTitle(it) } ?: NoTitle

    val remainingState = countFlow
        .map { 
            // Clamped so overshoot shows 0, never a negative count; 10 of 40 leaves 30.
            val remaining = (requiredCount - it).coerceAtLeast(0)
            RemainCount(remaining)
        }
        .stateIn(baseScope(), SharingStarted.WhileSubscribed(), RemainCount(requiredCount))

    val completionState = progressState
        .map { it >= 1f }
        .map { if (it) VisibleState.INSTANCE else ProgressIncomplete }
        .stateIn(baseScope(), SharingStarted.WhileSubscribed(), ProgressIncomplete)

    /**
     * Same test as completionState, but yields DrinkMemoFilled once progress reaches 1.
     */
    val adWatchedState = progressState
        .map { it >= 1f }
        .map { if (it) DrinkMemoFilled else ProgressIncomplete }
        .stateIn(baseScope(), SharingStarted.WhileSubscribed(), ProgressIncomplete)

    fun performEmergencyDismiss(
        onDismissed: (AlarmEntity, Int) -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
        // Launched on the app scope, not the view model's, so the purchase can finish after this
        // screen is cleared.
        appScope.launch {
            // Any failure, including fetching the cost, reaches onFailed; on success the use case
            // result goes out with the alarm.
            runCatching { inventoryUseCase(repository.getAlarmEmergencyDismissCost()) }
                .onSuccess { remaining -> onDismissed(alarm, remaining) }
                .onFailure { onFailed(it) }
        }
    }

    fun performSaveAdClickTimestamp() {
        baseScope().launch {
            adController.saveMissionAdClickTimestamp()
        }
    }

    companion object {
        // Required blow count per alarm level, starting at level 1.
        val shakeOptions = arrayOf(20, 40, 80)
    }
}
