/*
 * Builds the two step-count ticket rewards, one per step-count category, sharing a single locally
 * stored remote config quantity.
 */
package com.syrorel.shakeit.data.reward.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.domain.reward.model.RewardType
import model.Reward

internal suspend fun RewardRepositoryImpl.getStepCountRewards(): List<Reward> {
    val type = RewardType.Ticket
    val quantity = remoteConfigRepository.localStore.getLong(RemoteConfigKey.REWARD_TICKET_STEP)
        .toInt()
    // takeReward picks from this list by category with first, so each step-count category must
    // appear here exactly once.
    return listOf(
        Reward(RewardCategory.STEP_COUNT_5000, type, quantity),
        Reward(RewardCategory.STEP_COUNT_10000, type, quantity),
    )
}
