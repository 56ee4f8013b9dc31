/*
 * Renders MyDayScreen with view models from the app's real dependency graph. It checks that
 * today's drink amount is shown and that a tap on the drink card starts DrinkActivity. The data is
 * written through the graph's own drink repository before the screen is built, so the view model
 * reads it back as the app does. SettingActivity serves only as a host for ViewModelProvider; the
 * screen itself runs in ComposeScreens' activity, which records the started intent.
 */
package com.syrorel.shakeit.v8.feature.myday

import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.presentation.drink.DrinkActivity
import com.syrorel.shakeit.v7.presentation.setting.SettingActivity
import consent.LocalConsentDependent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import model.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.dropWorkManager

/**
 * The my-day tab over the app's graph (its view models from the graph's factory): it shows today's
 * drink amount from the drink repository, and the drink card opens the drink screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class MyDayScreenTest {
    /**
     * The app's start initialises WorkManager, whose instance outlives the test: drop it, so a later
     * test under a plain application can initialise its own.
     */
    @After
    fun dropWorkManagerAround() = dropWorkManager()

    @Test
    fun showsTodaysDrinkAndItsCardOpensTheDrinkScreen() {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        // Built from the Firebase instances and the app's consent manager, and provided to the
        // screen below through LocalAnalyticsClient.
        val analytics = ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), MainScope(), app.consentManager)
        // A cup of 250 ml drunk today, through the graph's drink repository.
        val drinks = (app.generatedComponent() as ApplicationComponent).drinkRepositoryProvider.get() as DrinkRepositoryImpl
        // Unit, goal and cup size are set before plusOneCup, so one cup adds 250 in ML and the
        // screen is expected to show "250 ml".
        runBlocking {
            drinks.saveDrinkUnit(LiquidVolumeUnit.ML)
            drinks.saveDrinkGoal(LoadingState(2000f))
            drinks.saveOneCupSize(LoadingState(250f))
            drinks.plusOneCup()
        }
        // The view models from the graph's factory, as an activity the graph injects gets them.
        val host = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val viewModels = ViewModelProvider(host)
        val screen = ComposeScreens.show {
            CompositionLocalProvider(
                LocalConsentDependent provides app.consentManager,
                LocalAnalyticsClient provides analytics,
            ) {
                // The NavHostController has no graph; the tap tested here is expected to start an
                // activity rather than navigate.
                MyDayScreen(viewModels[MyDayViewModel::class.java], viewModels[MyDayAdViewModel::class.java], DialogResultHandler(NavHostController(host), 0))
            }
        }
        // Up to 1000 rounds of 20 ms wait for the text to appear; once it shows, the remaining
        // rounds do nothing.
        repeat(1000) { if (!screen.hasText("250 ml")) { Thread.sleep(20); screen.idle() } }

        assertTrue(screen.hasText("250 ml"))
        screen.click("Water")
        // nextStartedActivity returns the intent recorded by the tap.
        assertEquals(DrinkActivity::class.java.name, shadowOf(screen.activity).nextStartedActivity.component!!.className)
    }
}
