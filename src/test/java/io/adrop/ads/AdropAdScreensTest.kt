/*
 * Each test starts an HTTP server on a free local port that answers by path, points the SDK's
 * adrop.server and adrop.cdn settings at it and starts a fresh SDK. An ad test sets servedAd,
 * loads the ad, waits for it and shows it on a plain host activity. It then builds the screen from
 * the intent the host was asked to start and checks the HTML its WebView got. The other tests
 * build screens from hand-made intents.
 */
package io.adrop.ads

import ad.banner.AdCreativeAdapter
import ad.banner.AdropLifecycleInitializer
import ad.banner.AdropSdk
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import interstitialad.AdFallback
import io.adrop.ads.banner.AdropQuestActivity
import io.adrop.ads.interstitial.AdropInterstitialAdActivity
import io.adrop.ads.interstitial.AdropInterstitialAdListener
import io.adrop.ads.popupAd.AdropPopupAd
import io.adrop.ads.popupAd.AdropPopupAdActivity
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Adrop SDK's screens, opened as the SDK opens them: an ad loaded from the ad server (a stand-in
 * on this machine that the adrop.server setting points at) and shown with the intent the ad builds.
 */
@RunWith(RobolectricTestRunner::class)
class AdropAdScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Read on every /request-ads call, so a test sets it before load; it is spliced raw into the
     * JSON as the requestAd value.
     */
    private var servedAd = ""

    @Before
    fun startServer() {
        // Remote config answers null, ad requests return servedAd, and every other path gets an ok
        // message.
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/remote-config" -> """{"data":{"getRemoteConfig":null}}"""
                "/request-ads" -> """{"data":{"requestAd":$servedAd}}"""
                else -> """{"data":{"invoke":{"message":"ok"}}}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response body ends the exchange; the length sent beforehand must match
            // the bytes written.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Port 0 let the system pick a port, read back here; both settings are set before the SDK
        // is started below.
        System.setProperty("adrop.server", "http://127.0.0.1:${server.address.port}")
        System.setProperty("adrop.cdn", "http://127.0.0.1:${server.address.port}")
        // Clearing instance before initialize keeps a test from reusing the SDK an earlier test
        // started.
        AdropSdk.instance = null
        AdropLifecycleInitializer.initialize(app, emptyArray())
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("adrop.server")
        System.clearProperty("adrop.cdn")
    }

    /**
     * Idles the main looper and sleeps 10 ms per pass for up to 5 s, so the server thread can
     * answer and the posted callbacks run. It returns quietly on timeout, so the next call or
     * assertion is what fails.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Advances the main looper's clock by millis, running every task that falls due in that time.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun loadedData(view: WebView) = shadowOf(view).lastLoadDataWithBaseURL.data

    /**
     * A press at (1,1) and a release 50 ms later, the pair a view needs to see a tap.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun thePopupShowsTheAdItWasHandedAndItsCloseButtonFinishesIt() {
        servedAd = """{"id":"tx_popup","creative":"<p>popup ad</p>","format":6,"destinationURL":"https://example.test/"}"""
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = AdropPopupAd(host, "unit-popup")
        ad.load()
        runUntil { ad.isLoaded }
        ad.show(host)

        // Robolectric records the started intent instead of launching it, so the screen is built
        // from that intent by hand.
        val intent = shadowOf(host).nextStartedActivity
        val popup = Robolectric.buildActivity(AdropPopupAdActivity::class.java, intent).setup().get()
        // Gives the popup's list half a second to lay out and bind the creative before its WebView
        // is looked up.
        idleFor(500)
        val shown = AdCreativeAdapter.findWebView(popup.findViewById<RecyclerView>(R.id.popup_recycler_view))!!
        assertEquals("<p>popup ad</p>", loadedData(shown))

        popup.findViewById<View>(R.id.close_container)!!.performClick()
        idleFor(1000)
        assertTrue(popup.isFinishing)
    }

    @Test
    fun theInterstitialShowsItsAdAndATapReachesItsListener() {
        servedAd = """{"id":"tx_inter","creative":"<p>interstitial ad</p>","destinationURL":"https://example.test/"}"""
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<AdFallback>()
        val ad = AdFallback(host, "unit-interstitial")
        // Collects every container the click callback receives; exactly one entry, the ad itself,
        // is expected.
        ad.listener = object : AdropInterstitialAdListener {
            override fun onAdClicked(adContainer: AdFallback) { clicks += adContainer }
        }
        ad.load()
        runUntil { ad.isLoaded }
        ad.show(host)

        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(AdropInterstitialAdActivity::class.java, intent).setup().get()
        val shown = screen.findViewById<FrameLayout>(R.id.interstitial_container)!!.getChildAt(0) as WebView
        assertEquals("<p>interstitial ad</p>", loadedData(shown))

        tap(shown)
        idleFor(100)
        assertEquals(listOf(ad), clicks)
    }

    @Test
    fun aScreenHandedNoLoadedAdReportsItsFailureAndCloses() {
        val actions = mutableListOf<Int>()
        // With no handler, results reach onReceiveResult directly; code 1002 reads the
        // interstitial's action key, any other code the popup's.
        val receiver = object : android.os.ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: android.os.Bundle?) {
                actions += resultData!!.getInt(if (resultCode == 1002) "Adrop_Interstitial_Action" else "Adrop_popup_Ad_Action")
            }
        }
        // A tx id no load ever produced, so the screen has no ad to show.
        val interstitial = Robolectric.buildActivity(AdropInterstitialAdActivity::class.java,
            android.content.Intent(app, AdropInterstitialAdActivity::class.java)
                .putExtra("interstitial_result_receiver", receiver).putExtra("interstitial_tx_id", "never_loaded")).setup().get()
        val popup = Robolectric.buildActivity(AdropPopupAdActivity::class.java,
            android.content.Intent(app, AdropPopupAdActivity::class.java)
                .putExtra("popup_ad_result_receiver", receiver).putExtra("popup_ad_unit_id", "unit-popup")).setup().get()

        assertTrue(interstitial.isFinishing && popup.isFinishing)
        // Only the two expected action values are kept, so other results the screens send don't
        // break the comparison; the interstitial's comes first as it was set up first.
        assertEquals(listOf(2004, 4004), actions.filter { it == 2004 || it == 4004 })
    }

    @Test
    fun theQuestScreenOpensItsPage() {
        val intent = android.content.Intent(app, AdropQuestActivity::class.java)
            .putExtra(AdropQuestActivity.ADROP_QUEST_DESTINATION_URL, "https://quest.example.test/q/1")
        val quest = Robolectric.buildActivity(AdropQuestActivity::class.java, intent).setup().get()

        // The URL passed as extra is the one the screen's WebView loaded.
        assertEquals("https://quest.example.test/q/1", shadowOf(quest.webView).lastLoadedUrl)
    }
}
