/*
 * Does the same as the native loader for rewarded ads: it awaits the load and stores the ad only
 * while isDisposed is false.
 */
package com.syrorel.shakeit.v8.core.ad

import android.content.Context

import androidx.compose.runtime.MutableState

import com.google.android.gms.ads.rewarded.RewardedAd
import com.syrorel.shakeit.v7.ump.ConsentManager

internal suspend fun loadRewardedAdIntoState(
    consentManager: ConsentManager,
    context: Context,
    adUnitId: AdUnitId,
    isDisposed: MutableState<Boolean>,
    rewardedAd: MutableState<RewardedAd?>
) {
    try {
        val ad = loadRewardedAdInternal(consentManager, context, adUnitId.value)
        if (!isDisposed.value) {
            rewardedAd.value = ad
        }
    } catch (e: Throwable) {
        // Any failure, including a load error or cancellation, ends here and leaves rewardedAd at
        // its previous value.
        u9.c_2.a.d(e)
    }
}
