/*
 * The date value is not read; its arrival alone restarts the lookup, because flatMapLatest cancels
 * the previous history flow before getTodayRewardHistoryFlow is called again.
 */
package com.syrorel.shakeit.v7.presentation.shop

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * ShopViewModel's second flatMapLatest block: for each reward date, today's rewarded-ad reward
 * history (null until it is taken), looked up again when the date changes.
 */
class `ShopViewModel$special$$inlined$flatMapLatest$2`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: ShopViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, date: Any?) {
        // Always asks for the REWARDED_AD category, and forwards the result item by item until the
        // next date arrives.
        collector.emitAll(viewModel.rewardRepository.getTodayRewardHistoryFlow(RewardCategory.REWARDED_AD))
    }
}
