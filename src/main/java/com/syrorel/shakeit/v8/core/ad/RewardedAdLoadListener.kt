/*
 * Bridges the rewarded-ad load callback to a suspended coroutine by resuming the held continuation
 * with the loaded ad or with an exception. A continuation can be resumed only once.
 */
package com.syrorel.shakeit.v8.core.ad

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class RewardedAdLoadListener(
    private val continuation: CancellableContinuation<RewardedAd>
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        continuation.resume(ad)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // The whole LoadAdError text is wrapped in an IllegalStateException, so the awaiting
        // caller gets a thrown failure rather than a null ad.
        continuation.resumeWithException(IllegalStateException(adError.toString()))
    }
}
