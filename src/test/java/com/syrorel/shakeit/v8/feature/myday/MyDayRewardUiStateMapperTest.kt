/*
 * Checks MyDayRewardUiStateMapper used as a FlowCollector of taken flags. Each flag becomes a
 * RewardState emitted into the enclosing flow: false gives RewardSuccess with the offer's quantity
 * and category, and true gives NoRewardState.
 */
package com.syrorel.shakeit.v8.feature.myday

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import reward.RewardInfo

class MyDayRewardUiStateMapperTest {
    @Test
    fun aTakenRewardIsHiddenAndAnUntakenOneIsOffered() = runBlocking {
        val offer = RewardInfo(rewardQuantity = 30, category = RewardCategory.REWARDED_AD)
        val states = flow<RewardState> {
            // The mapper is given the outer flow's collector, so toList gathers everything it
            // emits; false then true yields the two states in that order.
            flowOf(false, true).collect(MyDayRewardUiStateMapper(this, offer))
        }.toList()
        assertEquals(listOf(RewardSuccess(30, RewardCategory.REWARDED_AD), NoRewardState.instance), states)
    }
}
