/*
 * Maps a Boolean flag to a reward state for the wrapped collector. True emits the shared
 * NoRewardState instance; false emits RewardSuccess built from the quantity and category of the
 * RewardInfo given at construction.
 */
package com.syrorel.shakeit.v8.feature.myday

import kotlinx.coroutines.flow.FlowCollector
import reward.RewardInfo

class MyDayRewardUiStateMapper(val collector: FlowCollector<RewardState>,  val selectedRewardInfo: RewardInfo) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = collector.emit(
        when (value) {
            true -> NoRewardState.instance
            else -> RewardSuccess(
                selectedRewardInfo.rewardQuantity,
                selectedRewardInfo.category
            )
        }
    )
}
