/*
 * Collects the date-changed flow while a date-change broadcast goes out, then cancels the
 * collector. After cancelling it checks that no DateChangedReceiver is still registered on the
 * application.
 */
package com.syrorel.shakeit.v7.system.receiver

import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiverFlowsTest {
    @Test
    fun dateChangesReachTheCollectorUntilItStops() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val received = mutableListOf<Unit>()
        // Unconfined runs the collector at once up to its first suspension, so it is subscribed
        // before the broadcast is sent.
        val job = launch(Dispatchers.Unconfined) { app.getDateChangedFlow().collect { received += it } }

        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received.size)

        job.cancel()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is DateChangedReceiver })
    }
}
