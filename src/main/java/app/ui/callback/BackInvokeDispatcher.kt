package app.ui.callback

import android.os.Bundle
import android.window.OnBackInvokedCallback

import com.inmobi.ads.rendering.InMobiAdActivity

import delegate.BackPressDelegate

import io.adrop.ads.banner.AdropQuestActivity
import io.adrop.ads.interstitial.AdropInterstitialAdActivity
import io.adrop.ads.popupAd.AdropPopupAdActivity
import io.adrop.ads.rewardedAd.AdropRewardedAdActivity

import ad.banner.WeakCacheHelper
import ad.banner.WebViewLoader

/**
 * Back-invocation callback shared by several screens.
 * kind selects the navigation action; target is the component whose method runs.
 */
class BackInvokeDispatcher(
    val target: Any?,
    val kind: Int,
) : OnBackInvokedCallback {
    /**
     * Each kind casts target to a different type, so a target that does not match its kind fails
     * with ClassCastException only when back is invoked.
     */
    override fun onBackInvoked() {
        when (kind) {
            0 -> InMobiAdActivity.a(target as InMobiAdActivity)
            1 -> (target as BackPressDelegate).handleBackInvoked()

            2 -> {
                val activity = target as AdropQuestActivity
                // Back first walks the web view's history; the activity finishes only when there
                // is no earlier page.
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack()
                } else {
                    activity.finish()
                }
            }

            3 -> (target as Runnable).run()
            4 -> {
                val activity = target as AdropInterstitialAdActivity
                val defaultFlag = AdropInterstitialAdActivity.DEFAULT
                activity.sendAction(2005)

                val webViewCache = WebViewLoader.webViews
                val webView = WebViewLoader.getWebView(activity.transactionId)
                val currentTime = System.currentTimeMillis()
                val prefs = activity.getPreferences(0)
                // A missing preference defaults to currentTime, so elapsed is 0 and only a missing
                // web view can close the screen.
                val elapsed = currentTime - prefs.getLong(
                    "interstitial_activity_foreground",
                    currentTime,
                )

                // Closing is allowed once 30000 ms have passed since the stored foreground time,
                // or when no web view is cached for transactionId; finishRequested limits it to one close.
                if ((elapsed >= 30000L || webView == null) && !activity.finishRequested) {
                    activity.finishRequested = true
                    activity.sendAction(2002)
                    activity.finish()

                    WebViewLoader.logLoad(activity.transactionId)
                }
            }

            5 -> {
                val activity = target as AdropPopupAdActivity
                activity.dismiss()
            }

            else -> {
                val activity = target as AdropRewardedAdActivity
                val defaultValue = AdropRewardedAdActivity.DEFAULT

                val webViewCache = WebViewLoader.webViews
                val webView = WebViewLoader.getWebView(activity.txId)

                // The closeSent flag keeps repeated back presses from sending the result, finishing and
                // logging more than once.
                if (!activity.closeSent) {
                    activity.closeSent = true

                    val bundle = Bundle()
                    bundle.putInt("adrop_rewarded_action", 3002)
                    val receiver = activity.resultReceiver
                    // With a null receiver, code 1003 with action 3002 is not sent, but the
                    // activity still finishes and logs.
                    receiver?.send(1003, bundle)

                    activity.finish()

                    WebViewLoader.logLoad(activity.txId)
                    WeakCacheHelper.submitTask(activity.txId)
                }
            }
        }
    }
}
