/*
 * Sends the collect broadcast, lets the main looper deliver it, and takes the service start the
 * receiver recorded. It then builds that service from the recorded intent and polls until the
 * service has stopped itself.
 */
package com.privito.sdk.insights

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Privito's collect alarm: its broadcast reaches ScheduleAlarmReceiver, which starts ScheduleAlarmService; the service runs one collection and stops itself. */
@RunWith(RobolectricTestRunner::class)
class ScheduleAlarmReceiverTest {
    @Test
    fun theCollectAlarmStartsTheServiceWhichStopsWhenDone() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.sendBroadcast(ScheduleAlarmReceiver.buildCollectIntent(app))
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedService
        assertEquals(ScheduleAlarmService::class.java.name, started.component?.className)
        assertEquals("com.privito.sdk.insights.ACTION_EXECUTE", started.action)

        // Created from the very intent the receiver sent, so the service sees the same action and
        // component.
        val service = Robolectric.buildService(ScheduleAlarmService::class.java, started).create().startCommand(0, 1).get()
        // Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper each
        // round so work posted back to it runs; once stopped, the remaining rounds do nothing.
        repeat(250) {
            if (!shadowOf(service).isStoppedBySelf) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
