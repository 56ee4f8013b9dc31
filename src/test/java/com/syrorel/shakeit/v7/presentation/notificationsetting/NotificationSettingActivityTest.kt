/*
 * Starts the notification setting activity under Robolectric, drives its two value handlers
 * directly and waits until the view model's flows show the new reminder switch and interval.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting

import com.syrorel.shakeit.frontend.ShakeItApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reminder.ReminderSchedule
import testutil.await
import org.junit.After
import testutil.dropWorkManager

/** The drink reminder settings: the switch and the picked interval are stored and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class NotificationSettingActivityTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    @Test
    fun theReminderSwitchAndIntervalAreStoredAndShown() {
        val activity = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        val viewModel = activity.viewModelLazy.value

        // Handler index 0 carries the reminder switch and index 1 the interval in minutes, as the
        // two waits below show.
        NotificationSettingValueHandler(activity, 0).invoke(true)
        NotificationSettingValueHandler(activity, 1).invoke(90)

        await(viewModel.drinkReminderEnabled, true)
        // The schedule can be null before the store is read, so the cast is nullable and the wait
        // keeps polling until the interval reads 90.
        await(viewModel.reminderTimeRange) { (it as ReminderSchedule?)?.intervalMinutes == 90 }
    }
}
