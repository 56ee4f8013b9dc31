/*
 * Loads three SDK ads through the shared FeedSdkAdsLoader in growing rounds and counts the no-fill
 * callbacks its listener gets. Rounds two and three repeat ads an earlier round already tried, so
 * the expected count of three shows a repeated ad does not stop a round from ending in no-fill.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feed loads its SDK ads in rounds, one per list it hands over; each round ends with no-fill when
 * none of its ads loaded, also when the list holds ads that an earlier round tried.
 */
@RunWith(RobolectricTestRunner::class)
class FeedSdkAdsLoaderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Every ad names the network "UNSUPPORTED" in its creative; the three expected no-fills show
     * that none of them loads.
     */
    private fun sdkAd(id: Long) = NativeAd(Ad().apply { this.id = id; creative = CreativeSdk().apply { network = "UNSUPPORTED" } }, Long.MAX_VALUE)

    @Test
    fun aRoundWithAnAdTriedBeforeStillEnds() {
        // The loader is one process-wide instance, so clear drops whatever earlier tests left in
        // it.
        val loader = FeedSdkAdsLoader.getInstance().apply { clear() }
        var noFills = 0
        val listener = object : FeedSdkAdsLoader.SdkLoadEventListener {
            override fun onComplete() {}
            override fun onNotifyItemChanged(index: Int) {}
            override fun onSdkAdsNoFill() { noFills++ }
        }
        val ads = listOf(sdkAd(1), sdkAd(2), sdkAd(3))
        for (round in 1..3) {
            // Round one hands over ad 1, round two ads 1 and 2, round three ads 1 to 3.
            loader.loadAds(context, ads.take(round).map { FeedListItem(it, null, null, false) }, listener)
        }

        assertEquals(3, noFills)
        assertTrue(loader.hasAdLoadAttempted(ads[2]))
    }
}
