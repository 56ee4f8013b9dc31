package com.syrorel.shakeit.v8.feature.sleeplist.main

import kotlinx.coroutines.flow.FlowCollector
import reward.RewardConfig

/**
 * Turns a boolean flag into a reward status using the configured amount and type.
 */
class RewardStateMapper(
    private val upstream: FlowCollector<RewardStatus>,
    private val config: RewardConfig,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        upstream.emit(
            if (value) RewardNone else RewardGrant(
                amount = config.rewardQuantity,
                type = config.category,
            )
        )
    }
}
