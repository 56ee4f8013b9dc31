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
    private val app get() = ApplicationProvider.getApplicationContext<ShakeItApp>()

    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    private fun ComposeScreens.waitFor(check: () -> Boolean) {
        repeat(500) { if (!check()) { Thread.sleep(20); idle() } }
        assertTrue(check())
    }

    @Test
    fun theMissionSheetSetsTheAlarmsMission() {
        // An alarm another app set (7:15, shaking), opened in the app's alarm list.
        val request = Intent(AlarmClock.ACTION_SET_ALARM).putExtra(AlarmClock.EXTRA_HOUR, 7).putExtra(AlarmClock.EXTRA_MINUTES, 15)
        val opener = Robolectric.buildActivity(OpenIntentActivity::class.java, request).setup().get()
        var link: Intent? = null
        repeat(100) { if (link == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); link = shadowOf(opener).nextStartedActivity } }
        val repository = (app.generatedComponent() as ApplicationComponent).alarmRepository.get() as AlarmRepositoryImpl
        // Frames come on the looper's clock, as on a device (the sheet asks for frames while it moves).
        ShadowChoreographer.setPaused(true)
        try {
            val screen = ComposeScreens.start(MainActivity::class.java, link)
            screen.waitFor { screen.hasText("7:15") }
            screen.click("7:15")
            screen.waitFor { screen.hasText("Mission select") }
            screen.click("Mission select")
            screen.waitFor { screen.hasText("Select a mission") }
            screen.click("touch")
            screen.waitFor { !screen.hasText("Select a mission") && screen.hasText("Touch") }
            screen.click("Save")
            screen.waitFor { runBlocking { repository.getAllAlarms() }.any { it.hour == 7 && it.minute == 15 && it.mission == Mission.Touch } }
        } finally {
            // The app's database outlives this test in the same run.
            runBlocking { repository.getAllAlarms().filter { it.hour == 7 && it.minute == 15 }.forEach { repository.alarmDao.delete(it.id) } }
        }
    }
}
