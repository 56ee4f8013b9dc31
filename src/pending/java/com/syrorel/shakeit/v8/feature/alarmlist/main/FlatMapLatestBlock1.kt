/*
 * Builds a stream of app bar states from the today-ad-reward-taken flow and the has-inventory-item
 * flow; combine waits until both have emitted, then recomputes from their latest values on each
 * new emission.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import com.syrorel.shakeit.v8.domain.ad.GetTodayAdRewardTakenFlowUseCase
import com.syrorel.shakeit.v8.domain.inventory.HasInventoryItemFlowUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestBlock1(
    private val getTodayAdRewardTakenFlowUseCase: GetTodayAdRewardTakenFlowUseCase,
    private val hasInventoryItemFlowUseCase: HasInventoryItemFlowUseCase,
) {

    /**
     * Suspends until the combined flow completes or the caller is cancelled.
     */
    suspend operator fun invoke(collector: FlowCollector<AppBarState>, value: Unit) {
        collector.emitAll(
            getTodayAdRewardTakenFlowUseCase()
                .combine(hasInventoryItemFlowUseCase.invoke()) { todayAdRewardTaken, hasInventoryItem ->
                    when {
                        // Example: reward not taken and no inventory gives Ad(true); any inventory
                        // gives Delete.
                        hasInventoryItem -> AppBarState.Delete
                        else -> AppBarState.Ad(!todayAdRewardTaken)
                    }
                }
        )
    }
}
