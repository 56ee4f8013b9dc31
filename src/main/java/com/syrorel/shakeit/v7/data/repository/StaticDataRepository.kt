/*
 * getMissions builds a new two-item list on every call, with nothing stored or loaded. Callers
 * therefore always receive the same missions, in ascending order of steps.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.v7.data.model.MissionInfo

/**
 * The step missions, fixed in the app (binding 73): 5,000 and 10,000 steps, each earning its
 * step-count reward (reward.stepcount.5000 and reward.stepcount.10000). Written in pending beside
 * MissionInfo, which waits on its parcel creator.
 */
class StaticDataRepository : MissionRepository {
    override fun getMissions(): List<MissionInfo> = listOf(
        MissionInfo(5000, RewardCategory.STEP_COUNT_5000),
        MissionInfo(10000, RewardCategory.STEP_COUNT_10000),
    )
}
