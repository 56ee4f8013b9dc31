/*
 * Checks that BedtimeRepositoryImpl keeps its mode in both the plain getter and the state flow,
 * and that a success result reaches a waiting collector.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Bedtime mode's on/off state and its result events. */
class BedtimeRepositoryImplTest {
    @Test
    fun modeIsKeptAndAResultReachesAWaitingListener() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val repository = BedtimeRepositoryImpl(scope)
        repository.setBedtimeMode(true)
        assertTrue(repository.isBedtimeMode() && repository.getBedtimeModeFlow().value)

        val result = withTimeout(5_000) {
            // The result is sent from onSubscription, once the collector is subscribed, so a
            // stream that keeps no past events still delivers it to first(); the 5-second timeout
            // turns a lost event into a failure.
            repository.getBedtimeModeSuccessEvents().onSubscription { repository.setBedtimeModeSuccess(true) }.first()
        }
        assertEquals(true, result)
        scope.cancel()
    }
}
