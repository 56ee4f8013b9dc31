/*
 * Bridges the rewarded ad load callback to a suspended coroutine. A loaded ad resumes it with the
 * RewardedAd. A load error resumes it with an IllegalStateException whose message is the error's
 * text, which loadAndStoreRewardedAd then catches and logs.
 */
package com.syrorel.shakeit.core.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class RewardedAdContinuationCallback(
    private val continuation: CancellableContinuation<RewardedAd>
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        continuation.resumeWithException(
            IllegalStateException(error.toString())
        )
    }

    override fun onAdLoaded(ad: RewardedAd) {
        continuation.resume(ad)
    }
}
