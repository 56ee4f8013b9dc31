/*
 * Runs an end-to-end Robolectric test through the real application component. It stores a
 * morning-call alarm, turns sleep tracking on and saves one segment from 23:00 yesterday to 06:30
 * today. It then opens MainActivity with a deep link to the sleep list and taps the night to reach
 * its analysis. The analysis must show both ends of the segment and not the empty message. The
 * finally block undoes the stored switch and alarm, because the application's stores outlive this
 * test in the run.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import alarm.request.AlarmDraft
import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import com.syrorel.shakeit.app.MainActivity
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.toJavaLocalDateTime
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sleep.SleepLogRepository
import sleep.SleepSegment
import sleep.SleepSegmentType
import testutil.dropWorkManager
import util.AttributeUtils

/** The night's analysis (the "sleep" route), opened from the sleep tab's night: it shows the stored night. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class SleepRouteTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    /**
     * Converts a wall-clock time to epoch milliseconds in the device's default zone, the unit
     * SleepSegment is built from.
     */
    private fun millis(t: LocalDateTime) = t.toJavaLocalDateTime().atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun ComposeScreens.waitFor(text: String) {
        // Up to 1000 rounds of a 20 ms sleep plus an idle of the screen, so the wait lasts about
        // 20 seconds at most before the assertion reports the missing text.
        repeat(1000) { if (!hasText(text)) { Thread.sleep(20); idle() } }
        assertTrue("no $text", hasText(text))
    }

    @Test
    fun theTrackedNightShowsItsBedtimeAndWakeUp() {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        // ACTIVITY_RECOGNITION is granted before anything is read, so the screens see the
        // permission as present.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // The repositories come from the application's generated component, so what is written
        // here is what the started activity reads.
        val component = app.generatedComponent() as ApplicationComponent
        val alarms = component.alarmRepository.get() as AlarmRepositoryImpl
        val sleep = component.sleepLogRepositoryProvider.get() as SleepLogRepository
        val today = AttributeUtils.today()
        // From 23:00 the day before to 06:30 today is 7 hours 30 minutes, the length the list
        // shows for this night and the text tapped below.
        val start = today.minus(DatePeriod(days = 1)).atTime(23, 0)
        val end = today.atTime(6, 30)
        runBlocking {
            // A morning call gives the night its schedule; tracking is on.
            (component.alarmRuntime.get() as AlarmServiceImpl).save(
                AlarmDraft(
                    id = null, hour = 7, min = 15, dayOfWeek = setOf(DayOfWeek.Tuesday), title = "Morning", mission = Mission.Touch,
                    level = 1, on = true, alarmToneOn = true, vibrationOn = true, alarmToneUri = "", alarmToneVolumePercent = 70,
                    homeButtonProtectOn = false, morningCall = true, bedtime = null,
                ),
            )
            sleep.setActivation(true)
            // One segment whose start and end are the bedtime and wake-up the analysis is expected
            // to show.
            sleep.saveSleepSegments(arrayListOf(SleepSegment(millis(start), millis(end), SleepSegmentType.Awake)))
        }
        try {
            // The deep link opens MainActivity directly on the sleep list tab.
            val screen = ComposeScreens.start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("shakeit://tab/sleep_list")))
            screen.waitFor("7 hours 30 minutes")
            screen.click("7 hours 30 minutes")
            // Waiting for the wake-up time marks the analysis as loaded before the bedtime is
            // checked.
            screen.waitFor("06:30")
            assertTrue(screen.hasText("23:00"))
            assertFalse(screen.hasText("No sleep record"))
        } finally {
            // The alarm database and the tracking switch outlive this test in the same run.
            runBlocking {
                sleep.setActivation(false)
                // Every alarm titled Morning is deleted through the DAO, which removes the one
                // saved above.
                alarms.getAllAlarms().filter { it.title == "Morning" }.forEach { alarms.alarmDao.delete(it.id) }
            }
        }
    }
}
