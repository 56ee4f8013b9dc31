/*
 * Each collection asks the ad repository once and emits exactly that one value, a null id
 * included, before the flow completes; a second collector asks again.
 */
package com.syrorel.shakeit.v7.presentation.shop

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The start of ShopViewModel's reward-taken flow: the shop's rewarded ad unit id (null when the
 * shop has no rewarded ad, and then the flow goes no further).
 */
class `ShopViewModel$adTodayRewardTakenFlow$1`(
    private val viewModel: ShopViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<String?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>) {
        collector.emit(viewModel.adRepository.getShopRewardedAdUnitId())
    }
}
