/*
 * Maps each optional reward history to a flag: true when one is present, false for null.
 */
package com.syrorel.shakeit.v7.presentation.shop

import kotlinx.coroutines.flow.FlowCollector
import reward.RewardHistory

class NonNullFlagCollector(
    val upstream: FlowCollector<Boolean>
) : FlowCollector<RewardHistory?> {

    override suspend fun emit(value: RewardHistory?) {
        upstream.emit(value != null)
    }
}
