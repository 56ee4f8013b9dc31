/*
 * Converts each reward record into a RewardedAdSuccess that carries its quantity and a claim
 * object chosen by the record's category.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlinx.coroutines.flow.FlowCollector
import model.Reward as RewardCategoryQuantity

class RewardCategoryCollector(val downstream: FlowCollector<RewardedAdSuccess>) : FlowCollector<RewardCategoryQuantity> {
    override suspend fun emit(value: RewardCategoryQuantity) {
        val quantity = value.quantity
        // This when has no else branch, so it compiles only while every RewardCategory value has a
        // claim here.
        val rewardType = when(value.category) {
            RewardCategory.BEDTIME_MODE -> BedtimeModeRewardClaim
            RewardCategory.STEP_COUNT_5000 -> StepCount5000RewardClaim
            RewardCategory.STEP_COUNT_10000 -> StepCount10000RewardClaim
            RewardCategory.REWARDED_AD -> RewardedAdRewardClaim
        }
        downstream.emit(RewardedAdSuccess(quantity, rewardType))
    }
}
