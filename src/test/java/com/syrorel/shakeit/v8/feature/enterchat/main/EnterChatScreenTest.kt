/*
 * Runs the whole chat-entry flow on the real app graph under ShakeItApp. The two view models come
 * from the generated component's SwitchingProvider, the analytics and consent locals from the same
 * component, and a NavHostController holds the entry screen and the terms route. The test types a
 * nickname through semantics, presses the enter button, waits for the terms route, then answers
 * the terms through NavResultHelper. It then polls for a started activity, which must be
 * ChatActivity carrying a Profile with the typed name. The choreographer is paused at the start
 * and the content removed at the end, so the spinner's animation never runs unbounded.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ProviderHolder
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.frontend.SwitchingProvider
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.taltevia.chat.ChatActivity
import com.taltevia.chat.model.Profile
import com.torrovan.core.navigation.NavResultHelper
import consent.LocalConsentDependent
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testutil.ScreenNavigator
import testutil.Host
import org.junit.After
import testutil.dropWorkManager

/**
 * Entering the alarm talk: a nickname typed, the enter button, the terms accepted in their dialog,
 * the rewarded ad (none loads here, so after its wait the chat counts it as watched) and then the
 * chat room opens with the nickname.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class EnterChatScreenTest {
    /**
     * Runs after the test so that the WorkManager instance started by ShakeItApp does not carry
     * over into later tests.
     */
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    @Test
    fun aNicknameAndTheTermsLeadOnToTheChat() {
        // Frames come on the looper's clock, as on a device: the spinner's endless animation would
        // otherwise ask for each next frame at once, and an idle of the looper would never end.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        val component = app.generatedComponent() as ApplicationComponent
        // Both view models come out of this one holder, which has an empty SavedStateHandle.
        val holder = ProviderHolder(component, null, SavedStateHandle())
        // The number passed to SwitchingProvider selects what the generated graph returns; the
        // cast fails at once if it yields another type.
        val viewModel = SwitchingProvider(component, holder, 19).get() as EnterChatViewModel
        val adViewModel = SwitchingProvider(component, holder, 18).get() as EnterChatAdViewModel
        val nav = NavHostController(app).apply {
            setLifecycleOwner(Host())
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ScreenNavigator())
            graph = createGraph(startDestination = "enter_chat/main") {
                addDestination(ScreenNavigator().createDestination().apply { route = "enter_chat/main" })
                addDestination(ScreenNavigator().createDestination().apply { route = "enter_chat/tos" })
            }
        }

        val screen = ComposeScreens.show {
            CompositionLocalProvider(
                LocalAnalyticsClient provides component.analyticsClientProvider.get() as AnalyticsClient,
                LocalConsentDependent provides component.consentManager.get() as ConsentDependent,
            ) {
                // DialogResultHandler wraps the same controller, so the screen's move to the terms
                // route shows up on nav.
                EnterChatScreen(viewModel, adViewModel, DialogResultHandler(nav, 8))
            }
        }
        typeText(screen, "Sunny")
        screen.click("Enter free")
        // Pressing enter before the terms are accepted leads to the terms route.
        awaitUntil(screen) { nav.currentDestination?.route == "enter_chat/tos" }

        // The terms dialog answers as it does: its result goes to the screen below, and it closes.
        NavResultHelper.setResult(nav, "TOS_DIALOG_RESULT", true)
        // No rewarded ad loads here: the screen waits five seconds under its spinner (the effect's
        // delay runs on the coroutines' own timer, in real time), then counts the ad as watched.
        var started: android.content.Intent? = null
        // 400 rounds of 50 ms give about 20 seconds, well past the five-second wait. Once a start
        // is seen, the remaining rounds do nothing.
        repeat(400) {
            if (started == null) {
                Thread.sleep(50)
                screen.idle()
                // nextStartedActivity hands out each recorded start only once, so the first
                // non-null intent is kept for the checks below.
                started = shadowOf(screen.activity).nextStartedActivity
            }
        }
        assertEquals(ChatActivity::class.java.name, started!!.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("Sunny", (started!!.getSerializableExtra("EXTRA_PROFILE") as Profile).name)
        // The screen leaves its window, so its spinner stops asking for frames in the tests after.
        screen.activity.setContentView(View(screen.activity))
        // Runs the queued work left by replacing the content, so the old composition is torn down
        // before the next test.
        screen.idle()
    }

    /**
     * Up to 600 checks 20 ms apart, about 12 seconds, with an idle of the screen between them. The
     * first check comes before any idle, so a condition that is already true returns at once.
     */
    private fun awaitUntil(screen: ComposeScreens, condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            Thread.sleep(20)
            screen.idle()
        }
        fail("condition not reached")
    }

    /** Types into the screen's text field, as the keyboard does. */
    private fun typeText(screen: ComposeScreens, text: String) {
        // Depth-first search of the view tree for the first Compose root; it returns null when
        // there is none.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Returns the first node, in tree order, that accepts SetText.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.SetText in node.config) node else node.children.firstNotNullOfOrNull { find(it) }
        val field = find(root(screen.activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
        // The action takes an AnnotatedString; the idle that follows lets the new value reach the
        // view model and recompose the field.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        screen.idle()
    }
}
