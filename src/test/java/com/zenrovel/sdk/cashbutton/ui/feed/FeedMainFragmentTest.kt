/*
 * Points the BuzzAd SDK at a local BenefitServer through the buzzad.server system property before
 * the CashButton SDK starts, then signs in a guest. The test opens MainActivity on the news tab,
 * searches the fragment tree for the FeedFragment inside FeedMainFragment, and waits for the ad
 * tab's error frame as the sign that the ad request was answered. Teardown closes both servers and
 * clears the property.
 */
package com.zenrovel.sdk.cashbutton.ui.feed

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zenrovel.server.RewardServer
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.server.BenefitServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.close
import testutil.idleUntil
import testutil.startCashButton
import testutil.startRewardServer

/**
 * The CashButton feed tab, opened as the SDK's main screen opens it: it shows the BuzzAd feed with its
 * ad and shopping tabs, asks the BuzzAd server for the feed unit's ads for the signed-in user, and the
 * ad tab shows its empty view for the stand-in's empty answer.
 */
@RunWith(RobolectricTestRunner::class)
class FeedMainFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var rewardServer: RewardServer
    /**
     * Built per test instance; url() feeds the system property and adRequests() gives the requests
     * the feed made.
     */
    private val benefitServer = BenefitServer()

    @Before
    fun start() {
        // Set first, before either SDK starts.
        System.setProperty("buzzad.server", benefitServer.url())
        rewardServer = startRewardServer()
        startCashButton(app)
        var signedIn = false
        FlowLogin(object : FlowLogin.IFlowCallback {
            override fun onSuccess() { signedIn = true }
            override fun onFailure(failureType: FlowLogin.FlowLoginFailureType) {}
        }).requestFlow()
        idleUntil { signedIn }
    }

    @After
    fun stop() {
        rewardServer.close()
        benefitServer.stop()
        // Cleared so the address does not carry into later tests in the same JVM.
        System.clearProperty("buzzad.server")
    }

    @Test
    fun theFeedTabShowsTheFeedWithItsTabsAndTheEmptyAdAnswer() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opening on NEWS is what puts FeedMainFragment into the main screen; the parcel travels
        // in the recorded intent.
        MainActivity.start(host, MainParcel(BottomTabMenuType.NEWS))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var feed: FeedFragment? = null
        // The lookup is redone each turn because the fragments and the ad tab's view appear only
        // as the looper runs; feed keeps the last value found for the assertions below.
        idleUntil {
            feed = main.supportFragmentManager.fragments.filterIsInstance<FeedMainFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<FeedFragment>()?.firstOrNull()
            feed?.adTab?.view?.findViewById<View>(R.id.feedErrorViewFrame)?.visibility == View.VISIBLE
        }

        val tabs = feed!!.requireView().findViewById<TabLayout>(R.id.feedTabLayout)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(2, tabs.tabCount)
        assertEquals(2, feed!!.requireView().findViewById<ViewPager>(R.id.feedViewPager)!!.adapter!!.count)
        // The ad request's query must carry the feed unit id the SDK is configured with.
        assertTrue(benefitServer.adRequests().any { "unit_id=YOUR_ZENVITEC_CALLBACK_KEY" in it })
    }
}
