/*
 * Builds a close handler that reports action 3002, finishes the rewarded activity and passes its
 * txId to two helpers.
 */
package io.adrop.ads

import android.os.Bundle
import ad.banner.WeakCacheHelper
import ad.banner.WebViewLoader
import io.adrop.ads.rewardedAd.AdropRewardedAdActivity

fun LambdaRewardedCloseInvoke(activity: AdropRewardedAdActivity): () -> Unit = {
    if (!activity.closeSent) {
        // The flag is set first, so repeated calls do nothing.
        activity.closeSent = true

        val b = Bundle()
        b.putInt("adrop_rewarded_action", 3002)
        activity.resultReceiver?.send(1003, b)

        activity.finish()
        WebViewLoader.logLoad(activity.txId)
        WeakCacheHelper.submitTask(activity.txId)
    }
}
