/*
 * Saves a morning-call alarm through the app's own alarm runtime, then delivers one successful
 * sleep segment to SleepReceiver the way activity recognition would. It reads the night back from
 * the sleep log repository. Every collaborator comes from the application's generated component,
 * so the receiver and the checks share one graph. The alarm is deleted at the end because the
 * alarm database is shared across tests in a run.
 */
package com.syrorel.shakeit.v7.receiver

import alarm.request.AlarmDraft
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.SleepSegmentEvent
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sleep.SleepLogRepository
import sleep.SleepRecord
import sleep.SleepSegmentType
import testutil.dropWorkManager

/**
 * Sleep segments reach SleepReceiver through the PendingIntent that SleepInitWorker registers with
 * activity recognition, and are kept as the night's sleep under the morning call's schedule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class SleepReceiverTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    /**
     * Converts a wall-clock time to epoch milliseconds in the system zone, the unit
     * SleepSegmentEvent takes, so the stored record can be compared with the same local times.
     */
    private fun millis(t: LocalDateTime) = t.toJavaLocalDateTime().atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun activityRecognitionSegmentsAreKeptAsTheNightsSleep() {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        val component = app.generatedComponent() as ApplicationComponent
        val alarms = component.alarmRepository.get() as AlarmRepositoryImpl
        val sleep = component.sleepLogRepositoryProvider.get() as SleepLogRepository
        // A morning call gives the night its schedule.
        runBlocking {
            (component.alarmRuntime.get() as AlarmServiceImpl).save(
                AlarmDraft(
                    id = null, hour = 7, min = 15, dayOfWeek = setOf(DayOfWeek.Tuesday), title = "Morning", mission = Mission.Touch,
                    level = 1, on = true, alarmToneOn = true, vibrationOn = true, alarmToneUri = "", alarmToneVolumePercent = 70,
                    homeButtonProtectOn = false, morningCall = true, bedtime = null,
                ),
            )
        }
        try {
            val start = LocalDateTime(2026, 3, 9, 23, 0)
            val end = LocalDateTime(2026, 3, 10, 6, 30)
            // One successful segment from 23:00 to 6:30 the next morning, serialized with
            // SafeParcelableSerializer into the list of byte arrays that the segment extra holds.
            val events = arrayListOf(SafeParcelableSerializer.serializeToBytes(SleepSegmentEvent(millis(start), millis(end), SleepSegmentEvent.STATUS_SUCCESSFUL, 0, 0)))
            // FLAG_MUTABLE lets send() fill the extras of the Intent passed to it into this
            // explicit SleepReceiver intent; an immutable PendingIntent would drop the segment
            // list.
            PendingIntent.getBroadcast(
                app, -2147483639, Intent(app, SleepReceiver::class.java), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE,
            ).send(app, 0, Intent().putExtra("com.google.android.location.internal.EXTRA_SLEEP_SEGMENT_RESULT", events))

            var night: Any? = null
            // Polls up to 500 rounds, about 10 seconds. Each round idles the main looper so the
            // broadcast is delivered, then reads the night filed under the wake-up date; reading
            // stops once a record appears.
            repeat(500) { if (night == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); night = runBlocking { sleep.getDaySleepFlow(end.date).first() } } }
            // The record keeps the segment's exact start and end, and its schedule ends at the
            // morning call's 7:15.
            assertEquals(SleepRecord(start, end, SleepSegmentType.Awake, LocalTime(22, 0), LocalTime(7, 15)), night)
        } finally {
            // The app's alarm database outlives this test in the same run.
            runBlocking { alarms.getAllAlarms().filter { it.title == "Morning" }.forEach { alarms.alarmDao.delete(it.id) } }
        }
    }
}
