/*
 * Feeds StepCounterListener a null event and then one step-counter reading, collecting what it
 * sends through a callback flow's channel. Only the reading comes through. It arrives as a pair of
 * a LocalDateTime and the count as an Int.
 */
package com.syrorel.shakeit.v7.system.sensor

import android.hardware.Sensor
import android.os.SystemClock
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class StepCounterListenerTest {
    @Test
    fun aStepCounterReadingIsSentWithItsTimeAndAnEmptyOneIsDropped() = runBlocking {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        val reading = SensorEventBuilder.newBuilder(sensor, floatArrayOf(1234f))
            .setTimestamp(SystemClock.elapsedRealtimeNanos())
            .build()

        val sent = callbackFlow<Any?> {
            val listener = StepCounterListener(this)
            listener.onSensorChanged(null)
            listener.onSensorChanged(reading)
            // Closing before awaitClose lets the producer block end at once, so toList returns
            // instead of waiting for more readings.
            close()
            awaitClose {}
        }.toList()

        assertEquals(1, sent.size)
        val (time, steps) = sent.first() as Pair<*, *>
        assertEquals(1234, steps)
        assertTrue(time is LocalDateTime)
    }
}
