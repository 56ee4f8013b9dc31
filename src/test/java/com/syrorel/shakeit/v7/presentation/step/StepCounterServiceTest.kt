/*
 * Runs StepCounterService under Robolectric with an in-memory StepLogRepository, then drives it
 * through a sensor event, a date-change broadcast and the repository's activation flow.
 * startService registers a step-counter sensor, injects the repository and notifier before
 * onCreate, and starts the service. Each test then idles the main looper so the service's work
 * finishes before the asserts. Saving a reading also feeds it back as today's count, which the
 * notification shows.
 */
package com.syrorel.shakeit.v7.presentation.step

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import app.notify.impl.SystemNotifier
import java.time.Duration
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import step.StepLogRepository
import time.toLocalDateTime

@RunWith(RobolectricTestRunner::class)
class StepCounterServiceTest {

    /** Keeps the last saved reading as today's count, and the days whose count was asked for. */
    private class Repository : StepLogRepository {
        val active = MutableStateFlow(true)
        val today = MutableStateFlow<Int?>(null)
        val saved = mutableListOf<Int>()
        val days = mutableListOf<LocalDate>()
        override fun getActivationFlow(): Flow<Boolean> = active
        override suspend fun setActivation(active: Boolean) { this.active.value = active }
        /**
         * Every day gets the same today flow; each call is logged so a test can see which days the
         * service asked for, and when.
         */
        override fun getDailyCountFlow(day: LocalDate): Flow<Int?> = today.also { days += day }
        override fun getLastDaysCountFlow(date: LocalDate): Flow<List<*>> = emptyFlow()
        override fun getMonthCountFlow(date: LocalDate): Flow<List<*>> = emptyFlow()
        override suspend fun saveCurrentStepCount(count: Int, recordingTime: LocalDateTime) {
            saved += count
            // Writing into today makes the notification follow a saved reading with no other test
            // step.
            today.value = count
        }
        override suspend fun clearOldStepCount() {}
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val repository = Repository()

    private fun startService(): StepCounterService {
        // The shadow sensor manager has no step counter until one is added, so this comes before
        // the service is built.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val controller = Robolectric.buildService(StepCounterService::class.java)
        // The fields are set on the built but not yet created service, so onCreate already sees
        // this repository and notifier.
        controller.get().apply {
            stepRepository = repository
            notificationPoster = SystemNotifier(context)
            injected = true
        }
        return controller.create().startCommand(0, 1).get()
    }

    @Test
    fun sensorReadingsAreSavedAndTodaysCountIsShown() {
        startService()
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val event = SensorEventBuilder.newBuilder(sensor, floatArrayOf(1234f))
            .setTimestamp(SystemClock.elapsedRealtimeNanos()).build()
        shadowOf(sensorManager).sendSensorEventToListeners(event)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf(1234), repository.saved)
        // The service's notification is looked up by id -1005; its text must carry the saved
        // reading, 1234, read back through today's flow.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(-1005)
        assertEquals("1234 steps", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    @Test
    fun afterMidnightTheNotificationCountsTheNewDay() {
        val zone = TimeZone.getDefault()
        try {
            // The zones lie a day apart, so moving from one to the other is a day's turn.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"))
            startService()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val firstDay = toLocalDateTime(System.currentTimeMillis()).date

            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"))
            // After this broadcast the service is expected to ask for the new day's count, which
            // gives the second entry in days.
            context.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

            // Exactly two queries are expected, the start day and then the new day; a repeated or
            // missing query fails.
            assertEquals(listOf(firstDay, toLocalDateTime(System.currentTimeMillis()).date), repository.days)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun switchingStepCountingOffStopsTheService() {
        val service = startService()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one sensor listener shows the service registered for step events once before
        // activation is switched off.
        assertEquals(1, shadowOf(sensorManager).listeners.size)

        repository.active.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
