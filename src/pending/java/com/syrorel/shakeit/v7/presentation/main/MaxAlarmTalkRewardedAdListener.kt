/*
 * Bridges AppLovin MAX rewarded ad callbacks to a suspended caller and to the activity's reward
 * state. A load resumes the continuation with the activity's maxRewardedAd, if it is set. Load or
 * display failures drop the ad and resume the continuation with an IllegalStateException. The
 * reward is kept in pendingState, and hiding the ad launches onAlarmTalkRewarded.
 */
package com.syrorel.shakeit.v7.presentation.main

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

class MaxAlarmTalkRewardedAdListener(private val activity: MainActivity, private val continuation: CancellableContinuation<MaxRewardedAd>) :
    MaxRewardedAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        activity.maxRewardedAd?.let { continuation.resume(it) }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        activity.maxRewardedAd = null
        activity.pendingState = null
        activity.getLoadingViewModel().setLoading(false)
    }

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {
        // Because onAdDisplayed clears pendingState, only a reward given during this display
        // triggers the grant.
        if (activity.pendingState != null) { // 보상을 받은 경우에만 처리
            activity.activityScope.launch {
                activity.onAlarmTalkRewarded()
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String, e: MaxError) {
        activity.maxRewardedAd = null
        continuation.resumeWithException(IllegalStateException(e.toString()))
    }

    override fun onAdDisplayFailed(ad: MaxAd, e: MaxError) {
        activity.maxRewardedAd = null
        // The check is needed because onAdLoaded may already have resumed the continuation.
        if (continuation.isActive) continuation.resumeWithException(IllegalStateException(e.toString()))
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        activity.pendingState = reward
    }
}
