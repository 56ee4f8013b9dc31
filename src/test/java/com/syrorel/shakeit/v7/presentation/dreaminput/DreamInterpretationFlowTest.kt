/*
 * Walks a dream through the whole interpretation path inside the real ShakeItApp: the input
 * screen, the pay options, the loading screen and the result. Screens are started one at a time
 * from the intents the previous screen sent. The pay screen's answer is handed back to the input
 * activity by hand. The result is checked against the dream stored in the app's own repository,
 * read through the app's generated component.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput

import android.content.Intent
import android.widget.TextView
import com.syrorel.shakeit.R
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.presentation.dreamloading.DreamLoadingActivity
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivity
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionActivity
import domain.DreamRepository
import dream.DreamInputIntentFactory
import dream.model.Dream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.dropWorkManager
import util.AttributeUtils

/**
 * A dream sent for interpretation, paid with an ad: the input screen, the pay options, the loading
 * screen (no ad consent, so no ad) and the result, which shows the interpretation made from the
 * dream with the key that the app's remote config fetch brought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class DreamInterpretationFlowTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    /**
     * Polls up to 500 times, sleeping 20 ms and idling the screen each round, about 10 seconds in
     * all. It then fails if done still reports false.
     */
    private fun ComposeScreens.waitFor(done: () -> Boolean) {
        repeat(500) { if (!done()) { Thread.sleep(20); idle() } }
        assertTrue(done())
    }

    @Test
    fun aWrittenDreamIsInterpretedAndShown() {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        // Started from DreamInputIntentFactory's intent rather than from a bare one.
        val input = ComposeScreens.start(DreamInputActivity::class.java, DreamInputIntentFactory.create(app))
        input.type("I was flying over the sea")
        input.click("Interpret my dream")

        // The pay options open for their answer; the ad is picked.
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Robolectric hands out each started intent only once, so the first one found is kept and
        // later polls cannot overwrite it with null.
        input.waitFor { request = request ?: shadowOf(input.activity).nextStartedActivityForResult; request != null }
        assertEquals(SelectPayOptionActivity::class.java.name, request!!.intent.component!!.className)
        val pay = ComposeScreens.start(SelectPayOptionActivity::class.java, request!!.intent)
        pay.click("Watch ad")
        // Delivers the pay screen's result code and intent to the input activity as the answer to
        // its request. This is what moves the input activity on to the loading screen.
        shadowOf(input.activity).receiveResult(request!!.intent, shadowOf(pay.activity).resultCode, shadowOf(pay.activity).resultIntent)

        // The loading screen: without ad consent it goes on to the result at once.
        var loading: Intent? = null
        // Same keep-the-first pattern as above, because the loading screen is also opened for a
        // result.
        input.waitFor { loading = loading ?: shadowOf(input.activity).nextStartedActivityForResult?.intent; loading != null }
        assertEquals(DreamLoadingActivity::class.java.name, loading!!.component!!.className)
        val wait = ComposeScreens.start(DreamLoadingActivity::class.java, loading)
        var result: Intent? = null
        wait.waitFor { result = result ?: shadowOf(wait.activity).nextStartedActivity; result != null }
        assertEquals(DreamResultActivity::class.java.name, result!!.component!!.className)

        // The result interprets the dream and shows the interpretation.
        val screen = ComposeScreens.start(DreamResultActivity::class.java, result)
        val dreams = (app.generatedComponent() as ApplicationComponent).dreamRepositoryProvider.get() as DreamRepository
        var dream: Dream? = null
        // The answer streams in and is kept as it grows; the dream's words come last.
        screen.waitFor {
            // observeDreams returns an untyped flow, hence the cast. Each poll reads afresh the
            // first value stored for today.
            dream = runBlocking { dreams.observeDreams(AttributeUtils.today()).first() as Dream? }
            dream?.interpretation?.endsWith("I was flying over the sea") == true
        }
        val shown = screen.activity.findViewById<TextView>(R.id.interpretationTextView)!!
        // The view shows the interpretation only once it has caught up with the stored value, so
        // this step waits as well.
        screen.waitFor { shown.text.toString() == dream!!.interpretation }
    }
}
