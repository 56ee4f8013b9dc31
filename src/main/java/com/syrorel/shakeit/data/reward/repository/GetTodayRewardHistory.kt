/*
 * Looks up the stored reward history record for one category within today's window and maps it to
 * a RewardHistory, or returns null when there is none.
 */
package com.syrorel.shakeit.data.reward.repository

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import app.reward.RewardMapper
import dates.AttributeUtils
import kotlinx.datetime.LocalDateTime
import reward.RewardHistory
import util.now

internal suspend fun RewardRepositoryImpl.getTodayRewardHistory(
    category: RewardCategory,
): RewardHistory? {
    // Today's range: from the start of today to the same time one day later
    val (start, end) = LocalDateTime.now().date.run {
        val start = AttributeUtils.startOfDay(this)
        val end = AttributeUtils.plusDays(start, 1L)
        start to end
    }
    // A null result from the database passes straight through; the mapper runs only on a found
    // record.
    return database.getRewardHistory(
        category = when (category) {
            RewardCategory.BEDTIME_MODE -> "reward.bedtimemode"
            RewardCategory.STEP_COUNT_5000 -> "reward.stepcount.5000"
            RewardCategory.STEP_COUNT_10000 -> "reward.stepcount.10000"
            RewardCategory.REWARDED_AD -> "reward.rewardedad"
        },
        start = start,
        end = end,
    )?.let { RewardMapper.fromRecord(it) }
}
