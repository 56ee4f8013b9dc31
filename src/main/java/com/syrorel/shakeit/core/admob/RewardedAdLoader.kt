/*
 * Loads a rewarded ad after consent and stores it in Compose state. loadRewardedAdInternal waits
 * on consent.awaitAdAllowed, then suspends until RewardedAdContinuationCallback resumes it with
 * the ad or with a failure. loadAndStoreRewardedAd writes the ad to the holder only while
 * isDisposed reads false. It logs any throwable through AdErrorLogger instead of rethrowing it.
 */
package com.syrorel.shakeit.core.admob

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.awaitAdAllowed
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AdErrorLogger

internal suspend fun loadAndStoreRewardedAd(
    consent: ConsentDependent,
    context: Context,
    id: AdIdSuccess,
    isDisposed: MutableState<Boolean>,
    rewardedAd: MutableState<RewardedAd?>,
) {
    try {
        val ad = loadRewardedAdInternal(consent, context, id.id)
        if (!isDisposed.value) {
            rewardedAd.value = ad
        }
    } catch (t: Throwable) {
        AdErrorLogger.errorThrowable(t)
    }
}

internal suspend fun loadRewardedAdInternal(
    consent: ConsentDependent,
    context: Context,
    adUnitId: String,
): RewardedAd {
    consent.awaitAdAllowed()
    return suspendCancellableCoroutine { continuation ->
        RewardedAd.load(
            context.applicationContext,
            adUnitId,
            AdRequest.Builder().build(),
            RewardedAdContinuationCallback(continuation),
        )
    }
}
