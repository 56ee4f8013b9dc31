/*
 * Forwards an ad URL to the rewarded activity's result receiver as action 3001 under code 1003, if
 * a receiver is set.
 */
package io.adrop.ads

import android.os.Bundle
import io.adrop.ads.rewardedAd.AdropRewardedAdActivity

fun LambdaRewardedOpenUrlInvoke(activity: AdropRewardedAdActivity): (String) -> Unit = { adUrl ->
    val b = Bundle()
    b.putInt("adrop_rewarded_action", 3001)
    b.putString("adrop_rewarded_open_url", adUrl)
    activity.resultReceiver?.send(1003, b)
}
