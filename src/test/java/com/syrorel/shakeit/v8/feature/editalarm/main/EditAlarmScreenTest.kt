/*
 * Drives the real app in MainActivity to edit alarms created through the system alarm-clock
 * intent. setAlarm sends that intent to OpenIntentActivity and returns the activity intent it
 * starts, and the app is then started with it on its alarm list. One test picks a mission through
 * the mission sheet and saves, and the other turns three wheels and saves a new time. UI steps
 * wait on conditions because frames only come when the paused choreographer is driven by the
 * looper. Each test deletes the alarms it may have made, since the app's database lives on into
 * later tests.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import android.content.Intent
import android.os.Looper
import android.provider.AlarmClock
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.app.MainActivity
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.openprotocol.OpenIntentActivity
import com.syrorel.shakeit.v7.compose.ComposeScreens
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testutil.dropWorkManager

/**
 * The alarm editor as the app opens it from the alarm list: the mission card opens the mission
 * sheet, the mission tapped there closes it and becomes the alarm's, and Save stores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class EditAlarmScreenTest {
    /**
     * Read on each use, so it always returns the application instance Robolectric set up for the
     * current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ShakeItApp>()

    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    /**
     * Polls up to 500 times, sleeping 20 ms and idling the screen between checks, then asserts
     * once more so a timeout fails with the condition still false.
     */
    private fun ComposeScreens.waitFor(check: () -> Boolean) {
        repeat(500) { if (!check()) { Thread.sleep(20); idle() } }
        assertTrue(check())
    }

    /** An alarm another app sets through the alarm-clock intent; returns the link the app opens its alarm list with. */
    private fun setAlarm(hour: Int, minute: Int): Intent? {
        // The standard set-alarm request carrying only the hour and minutes.
        val request = Intent(AlarmClock.ACTION_SET_ALARM).putExtra(AlarmClock.EXTRA_HOUR, hour).putExtra(AlarmClock.EXTRA_MINUTES, minute)
        // setup() takes the activity through its lifecycle, which is where it handles the request.
        val opener = Robolectric.buildActivity(OpenIntentActivity::class.java, request).setup().get()
        var link: Intent? = null
        // Up to 100 tries, about 2 s of sleeping, for the opener to start its next activity; stops
        // polling once one is found.
        repeat(100) { if (link == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); link = shadowOf(opener).nextStartedActivity } }
        // Null if the opener started nothing in time.
        return link
    }

    @Test
    fun theMissionSheetSetsTheAlarmsMission() {
        // An alarm another app set (7:15, shaking), opened in the app's alarm list.
        val link = setAlarm(7, 15)
        // The app's injected alarm repository, cast to the implementation so cleanup can reach its
        // DAO.
        val repository = (app.generatedComponent() as ApplicationComponent).alarmRepository.get() as AlarmRepositoryImpl
        // Frames come on the looper's clock, as on a device (the sheet asks for frames while it moves).
        ShadowChoreographer.setPaused(true)
        try {
            val screen = ComposeScreens.start(MainActivity::class.java, link)
            screen.waitFor { screen.hasText("7:15") }
            // Tapping the time on the list opens that alarm in the editor.
            screen.click("7:15")
            screen.waitFor { screen.hasText("Mission select") }
            screen.click("Mission select")
            screen.waitFor { screen.hasText("Select a mission") }
            screen.click("Touch")
            // The sheet has closed and the mission card now shows the picked mission.
            screen.waitFor { !screen.hasText("Select a mission") && screen.hasText("Touch") }
            screen.click("Save")
            // The save is only checked through storage, polling until the 7:15 alarm carries the
            // Touch mission.
            screen.waitFor { runBlocking { repository.getAllAlarms() }.any { it.hour == 7 && it.minute == 15 && it.mission == Mission.Touch } }
        } finally {
            // The app's database outlives this test in the same run.
            runBlocking { repository.getAllAlarms().filter { it.hour == 7 && it.minute == 15 }.forEach { repository.alarmDao.delete(it.id) } }
        }
    }

    /** Turning the AM/PM wheel last still moves the alarm's hour: 8:30 AM, then 7, 29 and PM, is saved as 19:29. */
    @Test
    fun theAmPmWheelTurnedLastSetsTheHour() {
        val link = setAlarm(8, 30)
        val repository = (app.generatedComponent() as ApplicationComponent).alarmRepository.get() as AlarmRepositoryImpl
        // Every hour and minute this test may leave stored: the start, the state after the hour is
        // turned, and the final 19:29; cleanup deletes only these.
        val mine = listOf(8 to 30, 7 to 29, 19 to 29)
        ShadowChoreographer.setPaused(true)
        try {
            val screen = ComposeScreens.start(MainActivity::class.java, link)
            screen.waitFor { screen.hasText("8:30") }
            screen.click("8:30")
            // The list's 8:30 has left the screen, so the editor is showing.
            screen.waitFor { screen.hasText("Save") && !screen.hasText("8:30") }
            // A tapped row turns to the middle, level with the other wheels' middle rows; the
            // wheel has settled once Save, which a turning wheel disables, can be clicked again.
            for ((row, level) in listOf("7" to "30", "29" to "7", "PM" to "29")) {
                screen.click(row)
                // The row counts as centred once its centre is within 2 px of the other wheel's
                // middle row. In the third step the minute wheel's 29 is the reference, so PM is
                // checked against the new minute.
                screen.waitFor { abs(screen.boundsOf(row).center.y - screen.boundsOf(level).center.y) < 2 }
                // Without this wait the next tap could land on a wheel that is still turning.
                screen.waitFor { screen.isClickable("Save") }
            }
            screen.click("Save")
            // Editing replaces the 8:30 time, so waiting for it to vanish means the save has
            // landed.
            screen.waitFor { runBlocking { repository.getAllAlarms() }.none { it.hour == 8 && it.minute == 30 } }
            // 7 PM on the 12-hour wheels is stored as hour 19.
            assertTrue(runBlocking { repository.getAllAlarms() }.any { it.hour == 19 && it.minute == 29 })
        } finally {
            // Pairs each alarm's hour and minute so the membership test against mine can match
            // them.
            runBlocking { repository.getAllAlarms().filter { it.hour to it.minute in mine }.forEach { repository.alarmDao.delete(it.id) } }
        }
    }
}
