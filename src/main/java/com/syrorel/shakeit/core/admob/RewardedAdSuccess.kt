/*
 * Wraps a loaded rewarded ad as the successful AdLoadable outcome.
 */
package com.syrorel.shakeit.core.admob

import com.google.android.gms.ads.rewarded.RewardedAd

data class RewardedAdSuccess(val rewardedAd: RewardedAd) : AdLoadable {
    override fun toString(): String = "Success(rewardedAd=$rewardedAd)"
}
