/*
 * Starts a local HTTP server as the ad SDK's server and CDN, initializes the SDK against it, and
 * runs NativeAdLoadAction on the main dispatcher for one unit. The server answers /request-ads
 * with the current answer text, and every other path with 404 and an empty JSON object. One test
 * serves an ad, waits for its web view, finishes the page load, and expects the loaded ad in the
 * state with no failures. The other serves no ad and expects one no-fill failure and an empty
 * state.
 */
package com.syrorel.shakeit.core.adrop

import ad.banner.AdropLifecycleInitializer
import ad.banner.AdropSdk
import ad.banner.WebViewLoader
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.ads.NativeAd2
import com.sun.net.httpserver.HttpServer
import com.syrorel.shakeit.analytics.AnalyticsClient
import io.adrop.ads.model.AdropErrorCode
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The alarm list's Adrop native ad: a load asks the ad server for the unit and renders its answer. */
@RunWith(RobolectricTestRunner::class)
class NativeAdLoadActionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the system pick a free port, read back from server.address when the URLs are
     * built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Set by each test before loading; the handler reads it on every /request-ads call.
     */
    private var answer = ""
    private val analytics = object : AnalyticsClient {
        override fun logScreenView(screenName: String) {}
    }
    /** The load's job, kept as the alarm list's composition keeps it: while the load waits, the ad is held only through it. */
    private var loadJob: Job? = null

    @Before
    fun startServer() {
        server.createContext("/") { exchange ->
            val body = (if (exchange.requestURI.path == "/request-ads") answer else "{}").toByteArray()
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/request-ads") 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Both addresses point at the local server and are cleared again in stopServer.
        System.setProperty("adrop.server", "http://127.0.0.1:${server.address.port}")
        System.setProperty("adrop.cdn", "http://127.0.0.1:${server.address.port}")
        // Resets the shared instance before initializing, so each test starts from a new SDK
        // instance.
        AdropSdk.instance = null
        AdropLifecycleInitializer.initialize(app, emptyArray())
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("adrop.server")
        System.clearProperty("adrop.cdn")
    }

    private fun load(state: androidx.compose.runtime.MutableState<NativeAd2?>, failures: MutableList<AdropErrorCode>) {
        // Failures go into the given list, the loading flag starts false, and the loaded ad goes
        // into state.
        val action = NativeAdLoadAction(AdIdSuccess("unit-1"), app, null, { failures += it }, analytics,
            mutableStateOf(false), state)
        // Launched on Main, so the load only advances while the test idles the main looper.
        loadJob = CoroutineScope(Dispatchers.Main).launch { action.run() }
    }

    /** Up to 30 s for the local server's answer. */
    private fun runUntil(done: () -> Boolean) {
        // 3000 rounds of idle, check and 10 ms sleep; after the last round the caller's own check
        // decides the outcome.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theServersCreativeRendersAndTheLoadedAdReachesTheState() {
        answer = """{"data":{"requestAd":{"id":"tx_cp_1","creative":"<p>Wake up fresh</p>",
            "headline":"Morning tea","body":"Brewed for you","icon":"https://img/icon.png"}}}"""
        val state = mutableStateOf<NativeAd2?>(null)
        val failures = mutableListOf<AdropErrorCode>()
        load(state, failures)
        // The web view is looked up by the id from the server's answer.
        runUntil { WebViewLoader.getWebView("tx_cp_1") != null }

        val view = WebViewLoader.getWebView("tx_cp_1")!!
        assertTrue(shadowOf(view).lastLoadDataWithBaseURL.data.contains("<p>Wake up fresh</p>"))
        // The page finishing its load is what makes the ad valid.
        shadowOf(view).webViewClient.onPageFinished(view, "https://adserver.example")
        runUntil { state.value != null }

        val ad = state.value!!
        assertEquals("unit-1", ad.adUnitId)
        assertEquals("Morning tea", ad.loader.headline)
        assertEquals("Brewed for you", ad.loader.body)
        assertTrue(failures.isEmpty())
    }

    @Test
    fun anAnswerWithoutAnAdReportsNoFillAndLeavesNoAd() {
        // A 200 answer whose requestAd is null must count as no fill.
        answer = """{"data":{"requestAd":null}}"""
        val state = mutableStateOf<NativeAd2?>(null)
        val failures = mutableListOf<AdropErrorCode>()
        load(state, failures)
        runUntil { failures.isNotEmpty() }

        assertEquals(listOf(AdropErrorCode.ERROR_CODE_AD_NO_FILL), failures)
        assertNull(state.value)
    }
}
