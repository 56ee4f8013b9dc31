/*
 * Starts the real ShakeItApp under Robolectric and checks two things: the work it enqueues at
 * start-up, and how it handles another app's ACTION_SET_ALARM intent. The app graph is read
 * through generatedComponent(), and its alarm repository is queried directly to see what was
 * saved. dropWorkManager runs after every test.
 */
package com.syrorel.shakeit.frontend

import android.content.Intent
import android.os.Looper
import android.provider.AlarmClock
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.openprotocol.OpenIntentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.After
import testutil.dropWorkManager

/** The program's start: the Application builds its graph, and another app's set-alarm request lands. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class ShakeItAppStartTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    /**
     * Read on each use rather than stored, since Robolectric builds a new Application for every
     * test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ShakeItApp>()

    @Test
    fun startBuildsTheGraphAndSchedulesTheAlarmRearm() {
        assertTrue(app.generatedComponent() is ApplicationComponent)
        val workManager = WorkManager.getInstance(app)
        // Each unique work name must hold exactly one entry, so start-up enqueues each job once.
        assertEquals(1, workManager.getWorkInfosForUniqueWork("APP_START_ALARM_SET").get().size)
        assertEquals(1, workManager.getWorkInfosForUniqueWork("ALARM_CORRECTION").get().size)
    }

    @Test
    fun setAlarmIntentCreatesTheAlarm() {
        val intent = Intent(AlarmClock.ACTION_SET_ALARM)
            .putExtra(AlarmClock.EXTRA_HOUR, 7)
            .putExtra(AlarmClock.EXTRA_MINUTES, 30)
            .putExtra(AlarmClock.EXTRA_SKIP_UI, true)
        // setup() runs the activity through create, start and resume; the alarm is then saved off
        // the test thread, hence the polling below.
        Robolectric.buildActivity(OpenIntentActivity::class.java, intent).setup()
        val repository = (app.generatedComponent() as ApplicationComponent).alarmRepository.get() as AlarmRepositoryImpl
        var alarms = runBlocking { repository.getAllAlarms() }
        // Polls up to 50 times, idling the main looper and sleeping 20 ms each round, about one
        // second in all; once the list is non-empty, the remaining rounds do nothing.
        repeat(50) {
            if (alarms.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                alarms = runBlocking { repository.getAllAlarms() }
            }
        }
        // Compares only the hour and minute of every stored alarm.
        assertEquals(listOf(7 to 30), alarms.map { it.hour to it.minute })
    }

    @Test
    fun setAlarmIntentWithoutMinutesClosesWithoutAnAlarm() {
        // EXTRA_MINUTES is left out, so the request lacks a full time.
        val intent = Intent(AlarmClock.ACTION_SET_ALARM).putExtra(AlarmClock.EXTRA_HOUR, 7)
        val repository = (app.generatedComponent() as ApplicationComponent).alarmRepository.get() as AlarmRepositoryImpl
        val before = runBlocking { repository.getAllAlarms() }
        val activity = Robolectric.buildActivity(OpenIntentActivity::class.java, intent).setup().get()
        // The activity is already finishing once setup returns.
        assertTrue(activity.isFinishing)
        // The alarm database is one per process, so alarms of earlier tests may stand: none is added.
        assertEquals(before, runBlocking { repository.getAllAlarms() })
    }
}
