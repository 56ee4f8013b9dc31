/*
 * Each test points BuzzAd at a fresh BenefitServer, initializes it and waits for a session for
 * user-1, then builds BridgePointActivity from an explicit intent carrying a BridgePointConfig.
 * With settings and a balance stored on the server, the point views in the layout's rows are
 * flattened and counted; without settings the screen must finish. runUntil drives the main looper
 * until a condition holds.
 */
package com.zenvitec.buzzad.benefit

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.bridgepoint.BridgePointActivity
import com.zenvitec.buzzad.benefit.presentation.bridgepoint.BridgePointConfig
import com.zenvitec.buzzad.benefit.presentation.bridgepoint.BridgePointLayout
import com.zenvitec.server.BenefitServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bridge-point screen, started with its config extra: it lays out the points from the point
 * server's settings and marks those the user's balance reaches.
 */
@RunWith(RobolectricTestRunner::class)
class BridgePointActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = BenefitServer()

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("buzzad.server")
    }

    /**
     * Returns after 2000 turns without failing if done never holds, leaving the assertions after
     * it to report; it runs only what is due and does not move the clock.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun signIn() {
        // Property before init; the session wait lets the screen open for a signed-in user.
        System.setProperty("buzzad.server", server.url())
        BuzzAdBenefit.init(app, BuzzAdBenefitConfig.Builder(app).build())
        BuzzAdBenefit.setUserProfile(UserProfile.Builder().userId("user-1").build())
        runUntil { BuzzAdBenefit.getInstance().core.authManager.hasSession() }
    }

    private fun open() = Robolectric.buildActivity(BridgePointActivity::class.java, Intent(app, BridgePointActivity::class.java)
        .putExtra(BridgePointActivity.EXTRA_CONFIG, BridgePointConfig("Almost there", null, null, null, null, null))).setup().get()

    @Test
    fun thePointsReachedByTheBalanceAreMarked() {
        // Settings and balance are stored before signIn, so the first reads already see them.
        server.setAppConfig(1000, false, 100)
        server.credit("user-1", 300)
        signIn()

        val activity = open()
        val layout = activity.findViewById<BridgePointLayout>(R.id.bridgePointLayout)!!
        // Re-reads the layout on every call: points sit in LinearLayout rows and are flattened so
        // counts span all rows.
        val points = { (0 until layout.childCount).flatMap { row -> (layout.getChildAt(row) as LinearLayout).let { r -> (0 until r.childCount).map { r.getChildAt(it) } } } }
        runUntil { points().size == 10 && points().count { it.isSelected } == 3 }

        assertEquals("Almost there", activity.findViewById<TextView>(R.id.bridgePointTitle)!!.text.toString())
        assertEquals(10, points().size)
        assertEquals(3, points().count { it.isSelected })
    }

    /** Without the point settings (none stored on the server) the screen has nothing to show and closes. */
    @Test
    fun theScreenClosesWithoutThePointSettings() {
        // No setAppConfig call here, so the server holds no point settings.
        signIn()

        val activity = open()
        runUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
