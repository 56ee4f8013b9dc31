/*
 * Checks RewardStateMapper as a collector of the taken-today flag. False yields a RewardGrant
 * carrying the configured quantity and category, and true yields RewardNone.INSTANCE. The mapper
 * is built inside a flow builder, so it emits into that flow, which toList gathers.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import reward.RewardInfo

class RewardStateMapperTest {
    @Test
    fun theBedtimeRewardIsGrantedUntilTakenToday() = runBlocking {
        val config = RewardInfo(rewardQuantity = 5, category = RewardCategory.BEDTIME_MODE)
        val states = flow<RewardStatus> {
            // Each flag of the inner flow goes to the mapper, which emits one state per flag into
            // the outer flow.
            flowOf(false, true).collect(RewardStateMapper(this, config))
        }.toList()
        // One state per flag and in the same order: quantity 5 with BEDTIME_MODE, then nothing.
        assertEquals(listOf(RewardGrant(5, RewardCategory.BEDTIME_MODE), RewardNone.INSTANCE), states)
    }
}
