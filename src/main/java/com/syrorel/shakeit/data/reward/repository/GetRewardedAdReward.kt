/*
 * Builds the rewarded-ad ticket reward, reading its quantity from the locally stored remote config
 * value.
 */
package com.syrorel.shakeit.data.reward.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.domain.reward.model.RewardType
import model.Reward

internal suspend fun RewardRepositoryImpl.getRewardedAdReward(): Reward {
    val category = RewardCategory.REWARDED_AD
    val type = RewardType.Ticket
    // The value is read on each call, so a changed local config shows up in the next reward.
    val quantity = remoteConfigRepository.localStore.getLong(RemoteConfigKey.REWARD_TICKET_REWARDED_AD)
        .toInt()
    return Reward(category, type, quantity)
}
