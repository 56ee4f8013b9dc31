/*
 * Checks that showRewardedAd returns true only when the reward listener fired before the ad
 * closed. It uses a RewardedAd subclass whose show calls the callbacks synchronously.
 */
package com.syrorel.shakeit.core.admob

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardedAdShowTest {
    /** An ad that shows, grants the reward or not, and is closed by the user. */
    private class WatchedAd(private val rewards: Boolean) : RewardedAd() {
        /**
         * Holds the callback that showRewardedAd sets; show needs it set first, since it
         * dereferences it with !!.
         */
        private var callback: FullScreenContentCallback? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
        /**
         * Calls shown, then the reward if enabled, then dismissed, all before returning.
         */
        override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
            callback!!.onAdShowedFullScreenContent()
            if (rewards) listener.onUserEarnedReward(object : RewardItem {
                override fun getAmount() = 1
                override fun getType() = "coin"
            })
            callback!!.onAdDismissedFullScreenContent()
        }
    }

    @Test
    fun showReportsWhetherTheRewardWasEarnedBeforeClosing() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The same activity serves both ads; each call sets its own callback on its own ad.
        assertTrue(WatchedAd(rewards = true).showRewardedAd(activity))
        assertFalse(WatchedAd(rewards = false).showRewardedAd(activity))
    }
}
