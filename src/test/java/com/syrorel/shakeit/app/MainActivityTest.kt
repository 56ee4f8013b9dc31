package com.syrorel.shakeit.app

import android.content.Intent
import android.net.Uri
import android.provider.AlarmClock
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.openprotocol.OpenIntentActivity
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl
import kotlinx.coroutines.runBlocking
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.dropWorkManager
import model.LoadingState

/**
 * The launcher: the home tabs with the alarm list, a shakeit://tab link opening its tab, and the
 * first-run prompts, each answered one after another.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class MainActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<ShakeItApp>()

    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    private fun ComposeScreens.waitFor(text: String) {
        repeat(1000) { if (!hasText(text)) { Thread.sleep(20); idle() } }
        assertTrue("no $text", hasText(text))
    }

    @Test
    fun anotherAppsSetAlarmOpensTheHomeTabsWithTheAlarmInTheList() {
        val request = Intent(AlarmClock.ACTION_SET_ALARM).putExtra(AlarmClock.EXTRA_HOUR, 6).putExtra(AlarmClock.EXTRA_MINUTES, 45)
        val opener = Robolectric.buildActivity(OpenIntentActivity::class.java, request).setup().get()
        var link: Intent? = null
        repeat(100) { if (link == null) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); link = shadowOf(opener).nextStartedActivity } }
        assertTrue(link!!.data.toString() == "shakeit://tab/alarm")

        val repository = (app.generatedComponent() as ApplicationComponent).alarmRepository.get() as AlarmRepositoryImpl
        try {
            val screen = ComposeScreens.start(MainActivity::class.java, link)
            screen.waitFor("6:45")
            listOf("Alarm", "My day", "Diary", "Sleep").forEach { assertTrue(it, screen.hasText(it)) }
        } finally {
            // The app's database outlives this test in the same run.
            runBlocking { repository.getAllAlarms().filter { it.hour == 6 && it.minute == 45 }.forEach { repository.alarmDao.delete(it.id) } }
        }
    }

    @Test
    fun aTabLinkOpensItsTab() {
        val drinks = (app.generatedComponent() as ApplicationComponent).drinkRepositoryProvider.get() as DrinkRepositoryImpl
        runBlocking {
            drinks.saveDrinkUnit(LiquidVolumeUnit.ML)
            drinks.saveOneCupSize(LoadingState(250f))
            drinks.plusOneCup()
        }
        val screen = ComposeScreens.start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("shakeit://tab/myday")))
        screen.waitFor("250 ml")
    }

    /** An answered prompt leaves its answer with the home tab, which takes it off the queue and shows the next. */
    @Test
    fun theFirstRunPromptsComeOneAfterAnother() {
        val screen = ComposeScreens.start(MainActivity::class.java)
        screen.waitFor("Exact alarm permission")
        screen.click("Later")
        // Next the battery optimization request, a system screen the launcher starts for its result.
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        repeat(500) { if (request == null) { Thread.sleep(20); screen.idle(); request = shadowOf(screen.activity).nextStartedActivityForResult } }
        assertTrue(request!!.intent.action == android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        shadowOf(screen.activity).receiveResult(request!!.intent, android.app.Activity.RESULT_CANCELED, null)
        screen.waitFor("Full-screen alarm permission")
        assertTrue(!screen.hasText("Exact alarm permission"))
    }
}
