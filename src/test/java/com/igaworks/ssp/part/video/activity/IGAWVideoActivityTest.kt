/*
 * Starts the video activity through Robolectric with the extras it reads, once as an ordinary
 * interstitial and once as a reward video, and checks what back does in each. The first test
 * registers a listener on a fresh InterstitialAd before building the activity. It then drives the
 * activity through pause, stop and destroy, and only afterwards checks the close reports the
 * listener collected.
 */
package com.igaworks.ssp.part.video.activity

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.interstitial.InterstitialAd
import com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** IGAW's full-screen video screen opens on its extras, closes on back and tells the interstitial's listener; a reward video stays on back. */
@RunWith(RobolectricTestRunner::class)
class IGAWVideoActivityTest {
    /**
     * Both tests share these extras and differ only in the reward flag; the VAST string and the
     * URL must come back unchanged from the activity's fields.
     */
    private fun intent(reward: Boolean) = Intent(ApplicationProvider.getApplicationContext(), IGAWVideoActivity::class.java)
        .putExtra("vast_video_web_data", "<VAST version=\"3.0\"/>")
        .putExtra("is_reward_video_type", reward)
        .putExtra("reward_video_complete_url", "http://127.0.0.1/reward")

    @Test
    fun anInterstitialVideoOpensAndClosesOnBack() {
        val closes = mutableListOf<Int>()
        InterstitialAd(ApplicationProvider.getApplicationContext()).setInterstitialEventCallbackListener(object : IInterstitialEventCallbackListener {
            override fun OnInterstitialLoaded() {}
            override fun OnInterstitialOpened() {}
            override fun OnInterstitialOpenFailed(errorCode: SSPErrorCode?) {}
            override fun OnInterstitialReceiveFailed(errorCode: SSPErrorCode?) {}
            override fun OnInterstitialClosed(closeMode: Int) { closes += closeMode }
        })
        val controller = Robolectric.buildActivity(IGAWVideoActivity::class.java, intent(false)).setup()
        val activity = controller.get()
        assertEquals("<VAST version=\"3.0\"/>", activity.vastWebData)
        // The activity's own layout must be the first child of the content frame, so it is the
        // view set as content.
        assertSame(activity.contentLayout, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        // Exactly one close report with mode 1 is expected; none or a second report fails the
        // comparison.
        assertEquals(listOf(1), closes)
    }

    @Test
    fun aRewardVideoStaysOnBack() {
        val activity = Robolectric.buildActivity(IGAWVideoActivity::class.java, intent(true)).setup().get()
        activity.onBackPressed()
        // A reward video ignores back, so the activity must not be finishing, and its complete URL
        // is the one from the extras.
        assertFalse(activity.isFinishing)
        assertEquals("http://127.0.0.1/reward", activity.rewardCompleteUrl)
    }
}
