/*
 * Starts the SDK's FeedActivity under Robolectric against a local BenefitServer, which each test
 * sets through the buzzad.server system property before BuzzAdBenefit.init and consent. The tests
 * read the feed fragment's tabs, pager and error view, the ad requests the server recorded, the
 * user profile's session key, and the page chosen from a pre-filled shopping cache. Teardown stops
 * the server and clears both the property and Injection.instance, so no test inherits another's
 * server address or injected objects.
 */
package com.zenvitec.buzzad.benefit

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.feed.FeedActivity
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.Injection
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.server.BenefitServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil

/**
 * The SDK's feed screen, started with its unit extra after the host granted consent: it shows the
 * ad and shopping tabs and asks the ad server for the unit's ads; the ad tab shows its empty view
 * for the stand-in's empty answer. A user who has a session loads with it, and a feed with only
 * shopping ads cached opens on the shopping tab.
 */
@RunWith(RobolectricTestRunner::class)
class FeedActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = BenefitServer()

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("buzzad.server")
        Injection.instance = null
    }

    @Test
    fun theFeedShowsItsTabsAndTheEmptyAdAnswer() {
        System.setProperty("buzzad.server", server.url())
        BuzzAdBenefit.init(app, BuzzAdBenefitConfig.Builder(app).build())
        BuzzAdBenefit.getPrivacyPolicyManager()!!.grantConsent()
        BuzzAdBenefit.setUserProfile(com.zenvitec.buzzad.benefit.core.models.UserProfile.Builder().userId("user-1").build())

        val intent = Intent(app, FeedActivity::class.java).putExtra(FeedActivity.EXTRA_UNIT_ID, "unit-1")
        val activity = Robolectric.buildActivity(FeedActivity::class.java, intent).setup().get()
        val feed = activity.supportFragmentManager.findFragmentById(R.id.feedFragment) as FeedFragment
        // The check is a lambda so it can be read again after each idle; the ad tab's view may not
        // exist yet, hence the safe calls.
        val errorShown = { feed.adTab?.view?.findViewById<View>(R.id.feedErrorViewFrame)?.visibility == View.VISIBLE }
        // Waits at most 2000 rounds of idle plus a 10 ms sleep, about 20 seconds, leaving early
        // once the error view shows; on timeout the asserts below report the failure.
        for (i in 0 until 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (errorShown()) break
            Thread.sleep(10)
        }

        val tabs = feed.requireView().findViewById<TabLayout>(R.id.feedTabLayout)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(2, tabs.tabCount)
        assertEquals(2, feed.requireView().findViewById<ViewPager>(R.id.feedViewPager)!!.adapter!!.count)
        assertEquals(View.VISIBLE, feed.adTab!!.requireView().findViewById<View>(R.id.feedErrorViewFrame)!!.visibility)
        // The recorded request must name both the unit from the intent extra and the user id from
        // the profile.
        assertTrue(server.adRequests().any { "unit_id=unit-1" in it && "user_id=user-1" in it })
    }

    @Test
    fun aUserWithASessionLoadsTheFeedWithoutANewSession() {
        System.setProperty("buzzad.server", server.url())
        BuzzAdBenefit.init(app, BuzzAdBenefitConfig.Builder(app).build())
        BuzzAdBenefit.getPrivacyPolicyManager()!!.grantConsent()
        BuzzAdBenefit.setUserProfile(UserProfile.Builder().userId("user-1").build())
        // Waits until the auth manager holds a session, so the key captured next is the one the
        // feed load must reuse.
        idleUntil { BuzzAdBenefit.getInstance().core.authManager.hasSession() }
        val sessionKey = BuzzAdBenefit.getUserProfile().sessionKey

        val intent = Intent(app, FeedActivity::class.java).putExtra(FeedActivity.EXTRA_UNIT_ID, "unit-1")
        Robolectric.buildActivity(FeedActivity::class.java, intent).setup()
        // Once the feed has asked the server for ads its load is under way; an unchanged key then
        // shows that no new session replaced it.
        idleUntil { server.adRequests().isNotEmpty() }

        assertEquals(sessionKey, BuzzAdBenefit.getUserProfile().sessionKey)
    }

    @Test
    fun aFeedWithOnlyShoppingAdsOpensOnTheShoppingTab() {
        System.setProperty("buzzad.server", server.url())
        BuzzAdBenefit.init(app, BuzzAdBenefitConfig.Builder(app).build())
        BuzzAdBenefit.getPrivacyPolicyManager()!!.grantConsent()
        // Pre-fills the shopping feed cache for unit-2 with a single native ad and leaves the
        // other slots null.
        Injection.getCpsFeedObjectsHolder().set("unit-2", null, listOf(NativeAd(Ad().apply { id = 1 }, Long.MAX_VALUE)), null)

        val intent = Intent(app, FeedActivity::class.java).putExtra(FeedActivity.EXTRA_UNIT_ID, "unit-2")
        val activity = Robolectric.buildActivity(FeedActivity::class.java, intent).setup().get()
        val feed = activity.supportFragmentManager.findFragmentById(R.id.feedFragment) as FeedFragment

        // Page index 1 is the second tab, the shopping one; 0 would be the ad tab.
        assertEquals(1, feed.requireView().findViewById<ViewPager>(R.id.feedViewPager)!!.currentItem)
    }
}
