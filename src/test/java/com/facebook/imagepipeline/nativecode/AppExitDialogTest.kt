/*
 * Runs the exit dialog inside the full ShakeItApp, with consent and analytics clients provided as
 * composition locals. Pressing Exit must write true under APP_EXIT_DIALOG_RESULT into the
 * alarm_list entry and pop the dialog route.
 */
package com.facebook.imagepipeline.nativecode

import android.app.Application
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingActivity
import consent.LocalConsentDependent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.After
import testutil.dropWorkManager
import testutil.ScreenNavigator
import testutil.Host

/** The exit dialog, its view model built by the app's graph: confirming hands "exit" back to the screen below and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class AppExitDialogTest {
    /**
     * dropWorkManager runs after every test, since each test here starts the whole ShakeItApp set
     * in the config.
     */
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    @Test
    fun confirmingReportsTheExitAndClosesTheDialog() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope
        // shared by consent and analytics.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val nav = NavHostController(app).apply {
            setLifecycleOwner(Host())
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ScreenNavigator())
            graph = createGraph(startDestination = "alarm_list") {
                addDestination(ScreenNavigator().createDestination().apply { route = "alarm_list" })
                addDestination(ScreenNavigator().createDestination().apply { route = "app_exit_dialog" })
            }
        }
        nav.navigate("app_exit_dialog")
        // The entry below the dialog is kept before the click, because the result has to land in
        // its savedStateHandle.
        val home = nav.previousBackStackEntry!!
        val consent = UmpConsentManager(app, scope)
        // Consent and analytics are built by hand here and provided as composition locals, so the
        // dialog's view model finds them.
        val analytics = ShakeItAnalyticsClient(FirebaseAnalytics.getInstance(app), FirebaseCrashlytics.getInstance(), scope, consent)

        // NotificationSettingActivity hosts the composition.
        val screen = ComposeScreens.show(NotificationSettingActivity::class.java) {
            CompositionLocalProvider(LocalConsentDependent provides consent, LocalAnalyticsClient provides analytics) {
                AppUtils.appExitDialog(null, DialogResultHandler(nav, 0), currentComposer, 0)
            }
        }
        // The dialog is clicked through its Exit button, the same way a user confirms.
        screen.clickInDialog("Exit")

        assertEquals(true, home.savedStateHandle.get<Boolean>("APP_EXIT_DIALOG_RESULT"))
        // After confirming, the dialog route is gone and alarm_list is current again.
        assertEquals("alarm_list", nav.currentDestination?.route)
    }
}
