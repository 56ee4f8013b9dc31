/*
 * Grants the reward for a category: it resolves the configured reward, saves a history row stamped
 * with the current time, adds the tickets to the inventory and logs an analytics event. All of
 * this runs under the repository's mutex, and any exception in these steps is caught and passed to
 * the error logger instead of being thrown to the caller.
 */
package com.syrorel.shakeit.data.reward.repository

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import app.health.entity.RewardHistoryEntity
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.LocalDateTime
import logging.AdErrorLogger
import util.now

internal suspend fun RewardRepositoryImpl.takeReward(category: RewardCategory) {
    // Serialized so that concurrent calls don't interleave history and inventory updates
    mutex.withLock {
        runCatching {
            val reward = when (category) {
                RewardCategory.BEDTIME_MODE -> getBedtimeModeReward()
                RewardCategory.STEP_COUNT_5000,
                RewardCategory.STEP_COUNT_10000,
                    -> {
                    // first throws if nothing matches; since getStepCountRewards lists both step
                    // categories, one is always found.
                    getStepCountRewards().first { it.category == category }
                }

                RewardCategory.REWARDED_AD -> getRewardedAdReward()
            }
            val history = RewardHistoryEntity(
                rewardId = when (reward.category) {
                    RewardCategory.BEDTIME_MODE -> "reward.bedtimemode"
                    RewardCategory.STEP_COUNT_5000 -> "reward.stepcount.5000"
                    RewardCategory.STEP_COUNT_10000 -> "reward.stepcount.10000"
                    RewardCategory.REWARDED_AD -> "reward.rewardedad"
                },
                dateTime = LocalDateTime.now(),
                quantity = reward.quantity,
            )
            // History is saved before the tickets are added; if the inventory update then fails,
            // the history row stays and the failure is only logged.
            database.save(history)
            inventoryRepository.plusTicketQuantity(reward.quantity)
            analytics.logRewardTaken(category)
        }.onFailure {
            AdErrorLogger.errorThrowable(it)
        }
    }
}
