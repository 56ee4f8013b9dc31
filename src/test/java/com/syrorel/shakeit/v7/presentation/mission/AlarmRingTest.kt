/*
 * Runs a repeating alarm end to end inside the app. It waits for the startup rescheduling work to
 * finish, saves a weekly alarm due this minute, and fires its AlarmManager entry. It then runs the
 * mission service and completes the one-touch mission. Last, it expects exactly one new entry a
 * week later and the alarm recorded as last fired. The alarm is deleted in a finally block, and
 * WorkManager is dropped after each test, because both outlive the test in the same run.
 */
package com.syrorel.shakeit.v7.presentation.mission

import alarm.request.AlarmDraft
import android.app.AlarmManager
import android.app.KeyguardManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.syrorel.shakeit.R
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionActivity
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import testutil.dropWorkManager

/** A repeating alarm that AlarmManager fires rings, is turned off by its mission and is set again for its next day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class AlarmRingTest {
    /**
     * WorkManager keeps its instance between tests, so it is dropped after each one.
     */
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    @Test
    fun aWeeklyAlarmThatRangIsSetAgainAWeekLater() {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        // Without permission for exact alarms, the alarm would not be scheduled as the exact entry
        // this test reads back.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The runtime and repository come from the app's own dependency graph, so the test
        // exercises the real scheduling path and database.
        val component = app.generatedComponent() as ApplicationComponent
        val runtime = component.alarmRuntime.get() as AlarmServiceImpl
        val alarms = component.alarmRepository.get() as AlarmRepositoryImpl
        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The app's start work sets every alarm again: let it finish before the alarm is saved.
        val work = WorkManager.getInstance(app)
        // Startup is counted as running while the unique work has no info yet or any of its runs
        // is unfinished.
        fun starting() = work.getWorkInfosForUniqueWork("APP_START_ALARM_SET").get().let { it.isEmpty() || it.any { w -> !w.state.isFinished } }
        // The test polls about every 20 ms, idling the main looper between polls, for up to
        // roughly 20 seconds. Without the wait, the startup work could reschedule alarms after
        // this alarm is saved and disturb its entries.
        repeat(1000) { if (starting()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // An alarm on today's weekday at this minute: its ring, which AlarmManager delivers below, is due now.
        val now = Calendar.getInstance()
        // The seconds are left as they are, so the due time is this minute, which has already
        // begun, and AlarmManager holds the entry that is fired below.
        val id = runBlocking {
            runtime.save(
                AlarmDraft(
                    id = null, hour = now.get(Calendar.HOUR_OF_DAY), min = now.get(Calendar.MINUTE), dayOfWeek = setOf(DayOfWeek.fromCalendar(now)),
                    title = "Weekly ring", mission = Mission.OneTouch, level = 1, on = true, alarmToneOn = false, vibrationOn = false,
                    alarmToneUri = "", alarmToneVolumePercent = 70, homeButtonProtectOn = false, morningCall = false, bedtime = null,
                ),
            )
            // The saved alarm's id is found by its unique title, because save is not relied on to
            // return it.
            alarms.getAllAlarms().single { it.title == "Weekly ring" }.id
        }
        // The alarm's mission-service intents held by AlarmManager (earlier tests may have left others).
        fun rings() = alarmManager.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getIntExtra("EXTRA_ALARM_ENTITY_ID", -1) == id }
        // Any failure in the steps below still deletes the alarm in the finally block.
        try {
            // single() requires exactly one scheduled entry for this alarm's id before firing.
            val ring = rings().single()
            // AlarmManager fires the alarm's PendingIntent, which starts the mission service; the phone is locked.
            alarmManager.fireAlarm(ring)
            shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
            // The fired PendingIntent only queues a service start, so the service is built from
            // that queued intent and started with flags 0 and start id 1.
            val service = Robolectric.buildService(MissionService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

            // The ring opens its mission screen; the mission done, the screen turns the alarm off.
            val screen = ComposeScreens.start(OneTouchMissionActivity::class.java, shadowOf(app).nextStartedActivity)
            // The dismiss label comes from the app's string resource, so the tap follows the
            // current translation.
            screen.click(app.getString(R.string.mission_label_alarm_dismiss))
            // Completing the mission must stop the mission service.
            assertEquals(MissionService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            service.destroy()

            // The ring has set the alarm again, for the same weekday and time a week on, and is the last fired one.
            val nextWeek = now.apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); add(Calendar.WEEK_OF_YEAR, 1) }.timeInMillis
            // Rescheduling happens off the test thread, so the test polls for up to about 20
            // seconds. For example, an alarm saved at 07:42:31.500 on a Tuesday must end with a
            // single entry at 07:42:00.000 on the next Tuesday.
            repeat(1000) { if (rings().map { it.triggerAtMs } != listOf(nextWeek)) { Thread.sleep(20); screen.idle() } }
            assertEquals(listOf(nextWeek), rings().map { it.triggerAtMs })
            // The alarm that rang is stored as the last fired one in the alarm preferences.
            assertEquals(id, runBlocking { alarms.alarmPreferences.getLastFiredAlarmId() })
        } finally {
            // The app's alarm database outlives this test in the same run.
            runBlocking { runtime.delete(id) }
        }
    }
}
