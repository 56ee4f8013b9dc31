/*
 * Builds the bedtime-mode ticket reward, reading its quantity from the locally stored remote
 * config value.
 */
package com.syrorel.shakeit.data.reward.repository

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.domain.reward.model.RewardType
import model.Reward

internal suspend fun RewardRepositoryImpl.getBedtimeModeReward(): Reward {
    val category = RewardCategory.BEDTIME_MODE
    val type = RewardType.Ticket
    // toInt keeps only the low 32 bits, so a Long beyond Int range wraps around.
    val quantity = remoteConfigRepository.localStore.getLong(RemoteConfigKey.REWARD_TICKET_BEDTIME)
        .toInt()
    return Reward(category, type, quantity)
}
