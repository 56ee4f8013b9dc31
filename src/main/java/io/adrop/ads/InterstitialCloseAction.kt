/*
 * Closes an interstitial activity: once finishRequested is set, later calls do nothing; the first
 * call sends action 2002, finishes the activity, then logs its transaction id.
 */
package io.adrop.ads

import io.adrop.ads.interstitial.AdropInterstitialAdActivity
import ad.banner.WebViewLoader

internal class InterstitialCloseAction(
    private val activity: AdropInterstitialAdActivity
) : () -> Unit {

    override fun invoke() {
        if (!activity.finishRequested) {
            activity.finishRequested = true
            activity.sendAction(2002)
            activity.finish()

            WebViewLoader.logLoad(activity.transactionId)
        }
    }
}
