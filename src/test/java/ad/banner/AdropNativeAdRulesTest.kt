/*
 * Runs the Adrop native ad loader against a local HttpServer that counts click reports, remote
 * config fetches and ad requests. Before each test the server starts, the SDK is pointed at it
 * through system properties, and a fresh AdropSdk is initialized. loadedAd builds a NativeAd2 with
 * a creative already in place. runFor spins the main looper in real time, so work that follows
 * background HTTP replies gets to run before the listener calls and server counts are compared.
 */
package ad.banner

import ad.AdCreative
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.NativeAd2
import com.sun.net.httpserver.HttpServer
import io.adrop.ads.model.AdropErrorCode
import io.adrop.ads.nativeAd.AdropNativeAdListener
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Rules the Adrop SDK applies to a native ad: each tap reaches the listener while the server hears of one
 * click per loaded ad, a load refreshes the SDK's remote config only once it is 30 minutes old, and an app
 * the server turned off asks for no ads but the public test unit's.
 */
@RunWith(RobolectricTestRunner::class)
class AdropNativeAdRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the system choose a free port, which startServer reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The handler runs on server threads while the test thread reads, hence the synchronized list
     * and atomic counters.
     */
    private val clickReports = Collections.synchronizedList(mutableListOf<String>())
    private val configRequests = AtomicInteger()
    private val adRequests = AtomicInteger()
    /**
     * Read by the handler on every /remote-config request, so it must be set before the refresh it
     * should affect.
     */
    private var serverTurnsAppOff = false

    @Before
    fun startServer() {
        server.createContext("/") { exchange ->
            val request = exchange.requestBody.readBytes().decodeToString()
            if (exchange.requestURI.path == "/events" && request.contains("AD_CLICK")) clickReports += request
            if (exchange.requestURI.path == "/remote-config") configRequests.incrementAndGet()
            if (exchange.requestURI.path == "/request-ads") adRequests.incrementAndGet()
            // A null remote config leaves the app active, while the turned-off reply carries
            // active false. Ad requests always get a null ad.
            val body = when (exchange.requestURI.path) {
                "/remote-config" -> if (!serverTurnsAppOff) """{"data":{"getRemoteConfig":null}}""" else
                    """{"data":{"getRemoteConfig":{"displayTag":"x","displayTagMacro":"x","active":false}}}"""
                "/request-ads" -> """{"data":{"requestAd":null}}"""
                else -> """{"data":{"invoke":{"message":"ok"}}}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("adrop.server", "http://127.0.0.1:${server.address.port}")
        System.setProperty("adrop.cdn", "http://127.0.0.1:${server.address.port}")
        // The SDK is reset and initialized only after both properties are set, so its startup
        // requests reach this server too.
        AdropSdk.instance = null
        AdropLifecycleInitializer.initialize(app, emptyArray())
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("adrop.server")
        System.clearProperty("adrop.cdn")
    }

    private fun loadedAd(adId: String, clicks: MutableList<NativeAd2>, failures: MutableList<AdropErrorCode> = mutableListOf(),
        unit: String = "unit-1"): NativeAd2 {
        val ad = NativeAd2(app, unit, null)
        ad.adListener = object : AdropNativeAdListener {
            override fun onAdLoaded(ad: NativeAd2) {}
            override fun onAdFailed(errorCode: AdropErrorCode) { failures += errorCode }
            override fun onAdImpression() {}
            override fun onAdClicked(ad: NativeAd2) { clicks += ad }
        }
        // Setting adData directly gives the loader a creative with adId as its first argument and
        // no network load.
        ad.loader.adData = AdCreative(adId, null, "<p>ad</p>", "cp_1", null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null)
        return ad
    }

    private fun runFor(millis: Long) {
        // Measured in wall-clock time rather than looper time, because the replies come from real
        // server threads.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun twoTapsReachTheListenerTwiceAndTheServerOnce() {
        val clicks = mutableListOf<NativeAd2>()
        val ad = loadedAd("tx_cp_1", clicks)
        ad.loader.handleClick()
        ad.loader.handleClick()
        runFor(1500)

        assertEquals(2, clicks.size)
        assertEquals(1, clickReports.size)
        // The click is reported for the ad id under the web view's unit.
        assertEquals(true, clickReports[0].contains("tx_cp_1@unit-1"))
    }

    @Test
    fun aBackfillAdIsNeitherReportedNorPassedOn() {
        val clicks = mutableListOf<NativeAd2>()
        loadedAd("backfill_unit-1", clicks).loader.handleClick()
        runFor(1000)

        assertEquals(0, clicks.size)
        assertEquals(0, clickReports.size)
    }

    @Test
    fun aLoadRefreshesTheRemoteConfigOnlyOnceItIsHalfAnHourOld() {
        // Lets the startup requests finish first, so the baseline count is stable.
        runFor(500)
        val session = AdropSdk.holder.getInstance().session
        val before = configRequests.get()

        // At 29 minutes the config is under the 30-minute limit, so this load must not fetch it.
        session.lastConfigAt = System.currentTimeMillis() - 29 * 60 * 1000
        NativeAd2(app, "unit-1", null).loader.loadAd()
        runFor(700)
        assertEquals(before, configRequests.get())

        session.lastConfigAt = System.currentTimeMillis() - 31 * 60 * 1000
        NativeAd2(app, "unit-1", null).loader.loadAd()
        runFor(700)
        // Polls up to 400 more rounds of at least 10 ms each, because the fetch completes
        // asynchronously.
        repeat(400) { if (configRequests.get() == before) runFor(10) }
        assertEquals(before + 1, configRequests.get())
    }

    @Test
    fun anAppTheServerTurnedOffAsksForNoAdsButTheTestUnits() {
        serverTurnsAppOff = true
        val session = AdropSdk.holder.getInstance().session
        // An age of zero makes the config stale, so refreshIfStale fetches the turned-off reply.
        session.lastConfigAt = 0
        session.refreshIfStale()
        // Waits for the session to turn inactive before taking the baseline.
        repeat(400) { if (session.active) runFor(10) }
        runFor(300)
        val before = adRequests.get()

        val failures = mutableListOf<AdropErrorCode>()
        loadedAd("", mutableListOf(), failures).loader.loadAd()
        runFor(500)
        // The inactive app fails the load with ERROR_CODE_AD_INACTIVE and sends no ad request.
        assertEquals(listOf(AdropErrorCode.ERROR_CODE_AD_INACTIVE), failures)
        assertEquals(before, adRequests.get())

        // The public test unit is exempt, so exactly one ad request goes out.
        loadedAd("", mutableListOf(), unit = "PUBLIC_TEST_UNIT_ID_NATIVE").loader.loadAd()
        repeat(400) { if (adRequests.get() == before) runFor(10) }
        assertEquals(before + 1, adRequests.get())
    }
}
