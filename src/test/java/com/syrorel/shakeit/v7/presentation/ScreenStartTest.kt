/*
 * Starts v7 activities under the real application class, so the app's dependency graph injects
 * them, and drives their Compose content through ComposeScreens' start, click, hasText and idle.
 * Screens that wait on background work are polled in bounded loops that sleep and idle the main
 * looper until a condition holds. The bedtime alarm test saves an alarm through the app's runtime,
 * fires its AlarmManager alarm with Robolectric's shadow and starts the service by hand. It
 * deletes the alarm in a finally block. dropWorkManager runs after every test.
 */
package com.syrorel.shakeit.v7.presentation

import alarm.request.AlarmDraft
import android.app.AlarmManager
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.R
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeActivity
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeService
import com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingActivity
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivity
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionActivity
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity
import com.syrorel.shakeit.v7.presentation.step.StepActivity
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryActivity
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import model.ScheduleState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.After
import testutil.dropWorkManager

/** v7 screens start as the program starts them (the graph injects them; their own theme, view models and art). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class ScreenStartTest {
    /**
     * Runs after every test, including failed ones.
     */
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    private val app = ApplicationProvider.getApplicationContext<ShakeItApp>()

    @Test
    fun bedtimeModeOpensWithItsReward() {
        // Bedtime mode shows over the lock screen.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // The keyguard is locked before the start, so the activity opens in the lock-screen case.
        val screen = ComposeScreens.start(BedtimeActivity::class.java, Intent(app, BedtimeActivity::class.java))
        assertTrue(screen.hasText(app.getString(R.string.sleep_label_reward)))
    }

    /** A morning call's bedtime, fired by AlarmManager, starts the bedtime service; a second start restarts its timer and keeps it running. */
    @Test
    fun theBedtimeAlarmOpensBedtimeModeAndAnotherStartKeepsItsService() {
        // Casting to the generated component and the Impl classes gives access to save and
        // getAllAlarms.
        val component = app.generatedComponent() as ApplicationComponent
        val runtime = component.alarmRuntime.get() as AlarmServiceImpl
        // The id is found by the title afterwards. single fails if no alarm has that title, or if
        // more than one does, for example one left behind by an earlier test.
        val id = runBlocking {
            runtime.save(
                AlarmDraft(
                    id = null, hour = 7, min = 0, dayOfWeek = emptySet(), title = "Morning call", mission = Mission.OneTouch, level = 1,
                    on = true, alarmToneOn = false, vibrationOn = false, alarmToneUri = "", alarmToneVolumePercent = 70,
                    homeButtonProtectOn = false, morningCall = true, bedtime = ScheduleState(22, 0, true),
                ),
            )
            (component.alarmRepository.get() as AlarmRepositoryImpl).getAllAlarms().single { it.title == "Morning call" }.id
        }
        try {
            val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
            // Picks the only scheduled alarm whose PendingIntent targets BedtimeService. Firing it
            // only records the intent as a started service on the shadow application.
            alarmManager.fireAlarm(alarmManager.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == BedtimeService::class.java.name })
            val intent = shadowOf(app).nextStartedService
            // Robolectric does not run the recorded start itself, so the test builds the service
            // from that intent and calls onStartCommand with start id 1.
            val service = Robolectric.buildService(BedtimeService::class.java, intent).create().startCommand(0, 1)
            // Handling that first command must have started the bedtime activity.
            assertEquals(BedtimeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

            // A second command with the same intent and start id 2.
            service.withIntent(intent).startCommand(0, 2)
            // About ten rounds of idling and 20 ms sleeps let the timer restart's posted work run
            // before the check.
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            // The second start must not have led the service to call stopSelf.
            assertFalse(shadowOf(service.get()).isStoppedBySelf)
            service.destroy()
        } finally {
            // The app's alarm database outlives this test in the same run.
            runBlocking { runtime.delete(id) }
        }
    }

    @Test
    fun theStepScreenOpensItsSummary() {
        // The step screen needs no extras; tapping the summary label should only record a start of
        // the summary activity.
        val steps = ComposeScreens.start(StepActivity::class.java, Intent(app, StepActivity::class.java))
        steps.click(app.getString(R.string.step_label_summary_view))
        val next = shadowOf(steps.activity).nextStartedActivity
        assertEquals(StepSummaryActivity::class.java.name, next.component!!.className)

        // The recorded intent is used as is to start the summary screen, as the app would.
        val summary = ComposeScreens.start(StepSummaryActivity::class.java, next)
        assertTrue(summary.hasText(app.getString(R.string.step_label_weekly_summary)))
    }

    @Test
    fun dreamLoadingGoesOnToTheResultWithoutAdConsent() {
        // A fixed date passed as a serializable extra, so the result intent can be compared
        // against it.
        val date = LocalDate(2026, 12, 14)
        val screen = ComposeScreens.start(DreamLoadingActivity::class.java, Intent(app, DreamLoadingActivity::class.java).putExtra("EXTRA_DATE", date))
        // Up to 500 rounds of 20 ms (about 10 s); waiting stops once the activity is finishing.
        repeat(500) { if (!screen.activity.isFinishing) { Thread.sleep(20); screen.idle() } }
        // No ad consent, so no rewarded ad is shown: the dream's date goes on to the result screen.
        val next = shadowOf(screen.activity).nextStartedActivity
        assertEquals(DreamResultActivity::class.java.name, next.component!!.className)
        // The same date must reach the result screen unchanged.
        assertEquals(date, next.getSerializableExtra("EXTRA_DATE"))
    }

    /** The dream input's pay options (SelectPayOptionActivity.start's intent): too few tickets for the cost offer the shop. */
    @Test
    fun payingWithTooFewTicketsOffersTheShop() {
        // Extras as SelectPayOptionActivity.start builds them, with a cost of 3 tickets and the ad
        // button shown.
        val intent = Intent(app, SelectPayOptionActivity::class.java)
            .putExtra("EXTRA_TITLE", app.getString(R.string.select_pay_option_message)).putExtra("EXTRA_COST", 3)
            .putExtra("EXTRA_SHOW_AD_BUTTON", true).putExtra("EXTRA_SHOW_ON_LOCK", false)
        val screen = ComposeScreens.start(SelectPayOptionActivity::class.java, intent)
        // The button's text includes the cost from EXTRA_COST.
        screen.click("Use 3 Ticket")
        val offer = app.getString(R.string.selectpayoption_message_not_enough_tickets)
        // Waits up to 250 rounds for the not-enough-tickets message, the case the test names for a
        // fresh install.
        repeat(250) { if (!screen.hasText(offer)) { Thread.sleep(20); screen.idle() } }
        screen.click(app.getString(R.string.shop_label_shop))
        // After the shop tap, waits until the message has gone before checking which activity was
        // started.
        repeat(250) { if (screen.hasText(offer)) { Thread.sleep(20); screen.idle() } }
        assertEquals(ShopActivity::class.java.name, shadowOf(screen.activity).nextStartedActivity.component!!.className)
    }
}
