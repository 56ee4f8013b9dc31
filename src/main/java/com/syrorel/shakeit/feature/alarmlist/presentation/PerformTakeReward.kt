/*
 * Maps a reward-claim action to its RewardCategory and records that reward as taken through
 * RewardRepositoryImpl.takeReward.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl
import com.syrorel.shakeit.domain.reward.model.RewardCategory

internal suspend fun AlarmListViewModel.performTakeReward(category: AlarmListAction) {
    (dataStore.a as RewardRepositoryImpl).takeReward(
        when (category) {
            // Only these four claim actions map; any other action throws
            // NoWhenBranchMatchedException before takeReward runs, so nothing is recorded.
            BedtimeModeRewardClaim -> RewardCategory.BEDTIME_MODE
            StepCount5000RewardClaim -> RewardCategory.STEP_COUNT_5000
            StepCount10000RewardClaim -> RewardCategory.STEP_COUNT_10000
            RewardedAdRewardClaim -> RewardCategory.REWARDED_AD
            else -> throw NoWhenBranchMatchedException()
        },
    )
}
