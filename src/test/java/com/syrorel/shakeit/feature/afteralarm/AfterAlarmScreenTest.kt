/*
 * Renders AfterAlarmScreen inside the real application component under Robolectric and waits for
 * the summary texts to appear. An alarm is first saved through the component's alarm service so
 * that a next alarm exists, and it is removed again in a finally block. The screen's two view
 * models come from the component's SwitchingProvider, with a SavedStateHandle carrying the mission
 * and the ticket count. The analytics and consent locals are provided around the composable.
 */
package com.syrorel.shakeit.feature.afteralarm

import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import alarm.request.AlarmDraft
import app.ui.DialogResultHandler
import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ProviderHolder
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.frontend.SwitchingProvider
import com.syrorel.shakeit.v7.compose.ComposeScreens
import consent.LocalConsentDependent
import dismissal.AlarmDismisser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.After
import testutil.dropWorkManager

/**
 * The summary after a rung alarm is turned off: the mission that turned it off, the reward tickets
 * it earned and the time left until the next alarm that is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class AfterAlarmScreenTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    @Test
    fun theSummaryShowsTheMissionItsTicketsAndTheNextAlarm() {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        // Cast to ApplicationComponent to reach its providers; the cast fails if the app builds a
        // component of another type.
        val component = app.generatedComponent() as ApplicationComponent
        // Cast to the Impl so the cleanup below can reach alarmDao.
        val repository = component.alarmRepository.get() as AlarmRepositoryImpl
        // Saved as the app saves an alarm (through its alarm service, which tells the list of it).
        val alarm = runBlocking {
            (component.alarmRuntime.get() as AlarmServiceImpl).save(AlarmDraft(null, 7, 0, emptySet(), "", Mission.Shake, 1, true, true, true, "", 100, false, false, null))
            // last() picks the newest 7:00 row, in case earlier rows at that time are left in the
            // shared database.
            repository.getAllAlarms().last { it.hour == 7 && it.minute == 0 }
        }
        // try/finally deletes the saved alarm even when the screen check fails.
        try {
            showsTheSummary(component)
        } finally {
            // The app's database outlives this test in the same run.
            runBlocking { repository.alarmDao.delete(alarm.id) }
        }
    }

    private fun showsTheSummary(component: ApplicationComponent) {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        // The route's arguments, as the mission screen hands them over.
        val holder = ProviderHolder(component, null, SavedStateHandle(mapOf("mission" to Mission.Shake.value, "reward_ticket_quantity" to 2)))
        // The casts require index 1 to provide the screen's view model and index 0 the ad view
        // model.
        val viewModel = SwitchingProvider(component, holder, 1).get() as AfterAlarmScreenViewModel
        val adViewModel = SwitchingProvider(component, holder, 0).get() as AfterAlarmAdViewModel
        val nav = NavHostController(app)

        val screen = ComposeScreens.show {
            CompositionLocalProvider(
                LocalAnalyticsClient provides component.analyticsClientProvider.get() as AnalyticsClient,
                LocalConsentDependent provides component.consentManager.get() as ConsentDependent,
            ) {
                AfterAlarmScreen(AlarmDismisser(23, nav, d_2(nav, DialogResultHandler(nav, 2))), viewModel, adViewModel)
            }
        }
        // Each text is polled up to 200 times, 20 ms apart, with the composition idled between
        // checks. That gives about four seconds per text before the test fails with the missing
        // text's name.
        for (text in listOf("Shaking mission complete", "+2 tickets", "Next alarm in")) {
            var waited = 0
            while (!screen.hasText(text)) {
                if (++waited > 200) fail("no $text")
                Thread.sleep(20)
                screen.idle()
            }
        }
    }
}
