/*
 * Turns the drink reminder on in the app's own drink repository and sets a window, then waits for
 * the alarm the switch sets and cancels it. It then broadcasts to DrinkReminderReceiver as that
 * alarm would. The work that follows must post the reminder notice and set exactly one new alarm
 * at the next slot. The switch is turned off at the end because the preferences persist across
 * tests.
 */
package com.syrorel.shakeit.v7.work

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.presentation.drink.DrinkReminderReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reminder.ReminderSchedule
import testutil.dropWorkManager

/** A drink reminder's alarm runs the reminder work, which posts the reminder and sets the next one at the window's next slot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class DrinkReminderAlarmWorkerTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShakeItApp>()

    /** WorkManager's instance outlives a test, with the graph of the app it started in: drop it. */
    @After
    fun dropWorkManagerAround() = dropWorkManager()

    /**
     * Platform alarms whose operation intent targets DrinkReminderReceiver.
     */
    private fun reminderAlarms() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == DrinkReminderReceiver::class.java.name }

    /**
     * Polls up to 1000 rounds, about 20 seconds, idling the main looper each time. It never fails
     * on its own; the assertions after it do.
     */
    private fun waitUntil(done: () -> Boolean) = repeat(1000) {
        if (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theReminderIsPostedAndTheNextOneSet() {
        val drinks = (app.generatedComponent() as ApplicationComponent).drinkRepositoryProvider.get() as DrinkRepositoryImpl
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        runBlocking {
            drinks.setShowDrinkReminderNotification(true)
            drinks.localDataStore.updateReminder { ReminderSchedule(8, 0, 18, 0, 120) }
        }
        try {
            // The window: 8:00 to 18:00, every two hours.
            val now = System.currentTimeMillis()
            // Local time that many days from today, exactly on the hour, with seconds and
            // milliseconds zeroed so it can equal a scheduled trigger.
            fun at(hour: Int, days: Int) = Calendar.getInstance().apply {
                add(Calendar.DATE, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            // The first slot after now among 8, 10, 12, 14 and 16 o'clock, or else 8:00 tomorrow.
            // At 15:30 that is 16:00 today; at 17:00 it is 8:00 tomorrow.
            val next = (8..16 step 2).map { at(it, 0) }.firstOrNull { it > now } ?: at(8, 1)
            // The switch itself sets that reminder; it is taken off so that the work must set it again.
            waitUntil { reminderAlarms().map { it.triggerAtMs } == listOf(next) }
            reminderAlarms().forEach { alarms.cancel(it.operation!!) }

            app.sendBroadcast(Intent(app, DrinkReminderReceiver::class.java))
            // Both the notice under the reminder's notification id and a new alarm must appear
            // before the assertions run.
            waitUntil { notifications.getNotification(-1006) != null && reminderAlarms().isNotEmpty() }
            assertNotNull(notifications.getNotification(-1006))
            assertEquals(listOf(next), reminderAlarms().map { it.triggerAtMs })
        } finally {
            // The drink preferences outlive this test in the same run.
            runBlocking { drinks.setShowDrinkReminderNotification(false) }
        }
    }
}
