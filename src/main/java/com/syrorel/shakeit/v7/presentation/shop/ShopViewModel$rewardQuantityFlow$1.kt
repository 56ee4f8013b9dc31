/*
 * Makes the same query as the start of the reward-taken flow: one call to getShopRewardedAdUnitId
 * per collection, whose result, null or not, is emitted once before the flow completes.
 */
package com.syrorel.shakeit.v7.presentation.shop

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The start of ShopViewModel's reward quantity flow: the shop's rewarded ad unit id, read once;
 * RewardCountCollector turns it into the number of tickets the rewarded ad grants.
 */
class `ShopViewModel$rewardQuantityFlow$1`(
    private val viewModel: ShopViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<String?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>) {
        collector.emit(viewModel.adRepository.getShopRewardedAdUnitId())
    }
}
