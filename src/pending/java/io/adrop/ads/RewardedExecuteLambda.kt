/*
 * Builds a handler that runs an a_2 task, made from the activity and the completion flag, on the
 * service locator's executor.
 */
package io.adrop.ads

import com.applovin.adview.a_2
import core.ServiceLocator
import io.adrop.ads.rewardedAd.AdropRewardedAdActivity

fun LambdaRewardedExecuteInvoke(activity: AdropRewardedAdActivity): (Boolean) -> Unit = { completed ->
    ServiceLocator.getInstance().getExecutor().execute(a_2(activity, completed))
}
