/*
 * Reports an earned reward as action 3005, with its type and amount, to the activity's result
 * receiver under code 1003, if a receiver is set.
 */
package io.adrop.ads

import android.os.Bundle
import io.adrop.ads.rewardedAd.AdropRewardedAdActivity

fun LambdaRewardEarnedInvoke(activity: AdropRewardedAdActivity): (Int, Int) -> Unit = { type, amount ->
    val b = Bundle()
    b.putInt("adrop_rewarded_action", 3005)
    b.putInt("adrop_rewarded_earn_type", type)
    b.putInt("adrop_rewarded_earn_amount", amount)
    activity.resultReceiver?.send(1003, b)
}
