/*
 * Maps each collected flag to a reward status, using the injected reward info for grants.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import kotlinx.coroutines.flow.FlowCollector
import reward.RewardInfo

class RewardStateMapper(
    private val upstream: FlowCollector<RewardStatus>,
    private val config: RewardInfo,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True emits RewardNone, while false emits RewardGrant carrying the config's quantity and
        // category.
        upstream.emit(
            if (value) RewardNone.INSTANCE else RewardGrant(
                config.rewardQuantity,
                config.category,
            )
        )
    }
}
