/*
 * Robolectric tests of OMCommon, the Open Measurement base that starts an ad session, downloads
 * the OM script and injects verification scripts into ad HTML. Each test gets a fresh anonymous
 * subclass whose createAdSession always returns null, so no real session is ever created. The
 * download test swaps in a NetworkTask shadow that answers at once with an empty body, then polls
 * the main looper until the result callback fires. The HTML test sets the static omSdkScript only
 * while loadContent runs, then reads back the page the WebView was given.
 */
package com.mz.common.om

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.iab.omid.library.cjnet.adsession.AdSession
import com.mz.common.network.request.RequestNTCommon
import java.io.ByteArrayInputStream
import lib.ads.core.net.NetworkTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPausedAsyncTask

/** The measurement base that the mz/dorretec banner runs its Open Measurement session through. */
@RunWith(RobolectricTestRunner::class)
class OMCommonTest {
    /** The script server answers 200 with an empty body. */
    @Implements(NetworkTask::class)
    class EmptyScriptAnswer : ShadowPausedAsyncTask<RequestNTCommon, Void, Void>() {
        /**
         * Under the shadow this replaces NetworkTask.send. It calls onResponse directly with a
         * zero-length stream and NETWORK_SUCCESS, so the request counts as successful but brings
         * no script. Responses are handed to the main-looper handler, so posted work runs only
         * when the test idles that looper.
         */
        @Implementation
        protected fun send(request: RequestNTCommon) {
            request.onResponse(request.context, ByteArrayInputStream(ByteArray(0)), Handler(Looper.getMainLooper()),
                false, RequestNTCommon.CONNECTION.NETWORK_SUCCESS)
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit builds a new test-class instance for each test, so every test starts from an unused
     * OMCommon.
     */
    private val measurement = object : OMCommon(app) {
        override fun createAdSession(adView: View?): AdSession? = null
    }

    @Test
    fun aSessionThatCouldNotBeCreatedIsSkipped() {
        // Because createAdSession gives null, initSession has no session to take events from, and
        // adEvents must stay null.
        measurement.initSession(View(app))

        assertNull(measurement.adEvents)
    }

    @Test
    @Config(shadows = [EmptyScriptAnswer::class], instrumentedPackages = ["lib.ads.core.net"])
    fun anEmptyScriptDownloadEndsInitializationAsFailed() {
        val results = mutableListOf<Int>()
        // Records every code the callback reports, so a second or late call would show up in the
        // assertion.
        measurement.resultCallback = OMCommon.ResultCallback { results += it }

        measurement.initialize()
        // Waits up to 250 rounds of 20 ms (about 5 s), idling the main looper so posted callbacks
        // run, and stops sleeping once a result has arrived.
        repeat(250) {
            if (results.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // Exactly one callback, carrying 1, the code this test's name treats as a failed
        // initialization.
        assertEquals(listOf(1), results)
    }

    @Test
    fun verificationScriptGoesIntoHtmlWithANewlineBeforeItsClosingHtmlTag() {
        val webView = WebView(app)
        // omSdkScript is static and shared across tests, so it is reset to empty in the finally
        // block even if the assertion fails.
        OMCommon.omSdkScript = "var omid = {};"
        try {
            assertTrue(measurement.loadContent(webView, "<html><body><p>ad</p></body>\n</html>", "https://verify.example/om.js"))
        } finally {
            OMCommon.omSdkScript = ""
        }

        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        // The script tag must land just before the closing body tag, with the input's newline kept
        // before the closing html tag. The page is passed as the message so that a failure prints
        // the whole HTML.
        assertTrue(page, page.contains("<script type='text/javascript' src='https://verify.example/om.js'></script></body>\n</html>"))
    }
}
