/*
 * The id passed in is never read; each new upstream value cancels the running emitAll and starts
 * collecting adRewardDate afresh.
 */
package com.syrorel.shakeit.v7.presentation.shop

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** ShopViewModel's first flatMapLatest block: once the shop has a rewarded ad, follow the reward date. */
class `ShopViewModel$special$$inlined$flatMapLatest$1`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: ShopViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, adUnitId: Any?) {
        // emitAll returns only when adRewardDate completes or is cancelled.
        collector.emitAll(viewModel.adRewardDate)
    }
}
