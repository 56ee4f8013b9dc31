/*
 * Renders the notification setting composable with hand-held state on a 12-hour device clock. It
 * checks the formatted window times, that clicks reach the callbacks as labelled strings, and that
 * switching the state off leaves the time and interval rows unclickable.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting.screen

import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.v7.compose.ComposeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reminder.ReminderSchedule

/**
 * The drink reminder setting: the reminder window shows on the device's clock, its times and
 * interval can be picked while the reminder is on, and not while it is off.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingScreenTest {

    @Test
    fun windowAndIntervalArePickedOnlyWhileTheReminderIsOn() {
        // Setting TIME_12_24 to 12 puts the device on a 12-hour clock, so a window of 8:00 to
        // 18:30 is expected to show as 08:00 AM and 06:30 PM.
        Settings.System.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.System.TIME_12_24, "12")
        val on = mutableStateOf(true)
        val picked = mutableListOf<String>()
        val screen = ComposeScreens.show {
            // The ReminderSchedule arguments read as start hour and minute, end hour and minute,
            // then the interval in minutes, as the expected texts show.
            NotificationSettingScreen(
                onState = on,
                reminderInfoState = mutableStateOf(ReminderSchedule(8, 0, 18, 30, 60)),
                intervalListState = mutableStateOf(listOf(15, 30, 60, 90, 120)),
                onBackButtonClick = null,
                onOnChanged = { on.value = it },
                onStartTimeClick = { picked += "start" },
                onEndTimeClick = { picked += "end" },
                onIntervalItemClick = { picked += "every $it" },
            )
        }
        assertTrue(screen.hasText("08:00 AM"))
        assertTrue(screen.hasText("06:30 PM"))

        screen.click("Start")
        // 90 Minutes is clicked while the schedule holds 60, so the callback reports the clicked
        // item and not the current interval.
        screen.click("90 Minutes")
        assertEquals(listOf("start", "every 90"), picked)

        // Changing the state the screen reads triggers a recomposition, and idle lets it finish
        // before clickability is checked.
        on.value = false
        screen.idle()
        assertFalse(screen.isClickable("End"))
        assertFalse(screen.isClickable("30 Minutes"))
    }
}
