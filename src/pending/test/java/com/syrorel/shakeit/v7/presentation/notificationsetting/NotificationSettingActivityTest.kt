package com.syrorel.shakeit.v7.presentation.notificationsetting

import android.os.Looper
import com.syrorel.shakeit.frontend.ShakeItApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reminder.ReminderSchedule

/** The drink reminder settings: the switch and the picked interval are stored and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class NotificationSettingActivityTest {
    @Test
    fun theReminderSwitchAndIntervalAreStoredAndShown() {
        val activity = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        val viewModel = activity.viewModelLazy.value

        NotificationSettingValueHandler(activity, 0).invoke(true)
        NotificationSettingValueHandler(activity, 1).invoke(90)

        repeat(200) {
            if ((viewModel.reminderTimeRange.value as ReminderSchedule?)?.intervalMinutes != 90) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertEquals(true, viewModel.drinkReminderEnabled.value)
        assertEquals(90, (viewModel.reminderTimeRange.value as ReminderSchedule).intervalMinutes)
    }
}
