package com.syrorel.shakeit.domain.reward.repository

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlinx.coroutines.flow.Flow
import reward.RewardHistory

/**
 * The rewards the user takes, at most one of each category a day.
 */
interface RewardRepository {
    /** Today's taken reward of [category], or null while it is not taken; emits again on change. */
    fun getRewardTakenStream(category: RewardCategory): Flow<RewardHistory?>
}
