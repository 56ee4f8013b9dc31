/*
 * Checks the time and weekday formatting helpers and the date-change flow. Each test pins the
 * default locale to US and registers the application in AppContextHolder, and the teardown puts
 * the previous locale back. The clock helper writes the system 12/24-hour setting that the hour
 * and time formatting follow. The flow test counts signals while a collector runs and checks that
 * no date-change receiver stays registered after it is cancelled.
 */
package com.torrovan.core.platform.datetime

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startup.AppContextHolder

/** Times and weekdays as the screens print them, and the date-change signal they refresh on. */
@RunWith(RobolectricTestRunner::class)
class DateTimeUtilKtTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var locale: Locale

    @Before
    fun setUp() {
        // The current default is saved first so the teardown can put it back, because the locale
        // is shared by every test in the process.
        locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
        AppContextHolder.application = app
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    /**
     * Writes Settings.System.TIME_12_24 with either "12" or "24", and the formatting calls read it
     * through the app context.
     */
    private fun clock(hours: String) = Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, hours)

    @Test
    fun timesFollowTheDeviceClockSetting() {
        clock("24")
        assertEquals("13", DateTimeUtilKt.formatHour(13))
        assertEquals("19:05", DateTimeUtilKt.formatTimeOfDay(LocalTime(19, 5), true))
        clock("12")
        // In 12-hour mode, hour 13 prints as "1".
        assertEquals("1", DateTimeUtilKt.formatHour(13))
        assertEquals("7:05 PM", DateTimeUtilKt.formatTimeOfDay(LocalTime(19, 5), true))
        // Passing false leaves out the AM/PM marker, so 19:05 prints as "7:05".
        assertEquals("7:05", DateTimeUtilKt.formatTimeOfDay(LocalTime(19, 5), false))
    }

    @Test
    fun weekdaysByPattern() {
        assertEquals("Mon", DateTimeUtilKt.formatDayOfWeek(DayOfWeek.MONDAY, "EEE"))
        assertEquals("Saturday", DateTimeUtilKt.formatDayOfWeek(DayOfWeek.SATURDAY, "EEEE"))
    }

    @Test
    fun dateChangeIsSignalledWhileCollected() {
        @Suppress("UNCHECKED_CAST")
        val flow = DateTimeUtilKt.getDateChangedFlow(app) as Flow<Unit>
        var signals = 0
        // Unconfined starts the collection at once on this thread, so the receiver is registered
        // before the broadcasts below are sent.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { signals++ } }
        // A time tick must not count; only the date change that follows it adds the single signal.
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, signals)

        // Cancelling the collector removes its receiver, so the later date change leaves the count
        // at 1 and no DateChangedReceiver is left registered.
        job.cancel()
        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, signals)
        assertEquals(0, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is DateChangedReceiver })
    }
}
