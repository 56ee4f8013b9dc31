/*
 * Feeds KindSwitchFlow a stream with nulls between two unit ids, for both kinds, and expects only
 * the non-null ids back, in their original order.
 */
package com.syrorel.shakeit.domain.reward.usecase

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The reward-taken streams of the alarm list (kind 0) and the shop (kind 1) go on only with an ad unit id. */
class KindSwitchFlowTest {
    @Test
    fun missingAdUnitIdsAreDropped() = runBlocking {
        // Both kinds must drop nulls alike.
        for (kind in 0..1) {
            assertEquals(listOf("unit-a", "unit-b"), KindSwitchFlow(flowOf(null, "unit-a", null, "unit-b"), kind).toList())
        }
    }
}
