/*
 * Ignores each incoming string and emits instead the rewarded-ad reward quantity, read anew from
 * the view model's repository on every emission.
 */
package com.syrorel.shakeit.v7.presentation.shop

import kotlinx.coroutines.flow.FlowCollector

class RewardCountCollector(
    val upstream: FlowCollector<Int>,
    val viewModel: ShopViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val rewardCount = viewModel.rewardRepository.getRewardedAdReward().quantity
        upstream.emit(rewardCount)
    }
}
