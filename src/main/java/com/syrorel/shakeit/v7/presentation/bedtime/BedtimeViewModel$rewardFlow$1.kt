/*
 * The reward flow's builder body: each collection calls getBedtimeModeReward once, emits the
 * result and completes, and a throwing call fails that collection.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import model.Reward

/** The bedtime screen's reward flow: the reward that bedtime mode grants, read once. */
class `BedtimeViewModel$rewardFlow$1`(
    private val viewModel: BedtimeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Reward>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Reward>) {
        collector.emit(viewModel.rewardRepository.getBedtimeModeReward())
    }
}
