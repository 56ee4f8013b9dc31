/*
 * Calls the reward repository once with the rewarded-ad category; nothing else changes here, and a
 * thrown exception propagates out of invoke.
 */
package com.syrorel.shakeit.v7.presentation.shop

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ShopViewModel.performTakeReward's body: the rewarded ad's reward is granted and kept as taken today. */
class `ShopViewModel$performTakeReward$1`(
    private val viewModel: ShopViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.rewardRepository.takeReward(RewardCategory.REWARDED_AD)
    }
}
