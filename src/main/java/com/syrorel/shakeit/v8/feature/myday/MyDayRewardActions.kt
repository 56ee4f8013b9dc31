/*
 * Two extension functions carry one rewarded ad claim. showRewardedAd runs on the ad view model
 * with the pending trigger and the current ad, and reports through its return value.
 * onCompleteReward runs on the screen's view model and only acts while its reward state is a
 * RewardSuccess.
 */
package com.syrorel.shakeit.v8.feature.myday

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.core.admob.RewardedAdLoading
import com.syrorel.shakeit.core.admob.RewardedAdSuccess
import com.syrorel.shakeit.core.admob.showRewardedAd
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import logging.AdErrorLogger

// The my-day screen's reward steps: the claim sets a RewardedAdTrigger in rewardAdUnitIdState
// (the reward card), the screen shows the rewarded ad for it, and the offered reward is taken.

/**
 * Shows the rewarded ad for the pending [trigger]. Null when the ad ran to its reward; else the
 * code of what went wrong: AdRequest.ERROR_CODE_NO_FILL when no ad is there to show,
 * ERROR_CODE_INTERNAL_ERROR when it could not be shown or was closed before its reward. While the
 * ad is still loading this waits: the screen's effect is keyed on the ad, so the loaded ad runs it
 * again. Either way the trigger is cleared, so the same claim is not shown twice.
 */
suspend fun MyDayAdViewModel.showRewardedAd(activity: Activity, trigger: Any?, rewardedAd: AdLoadable): Int? {
    // With no pending claim, the function returns before the try, so the finally block is not
    // reached and the trigger is left as it is.
    if (trigger == null) return null
    // awaitCancellation only ends by cancelling the coroutine. The code below therefore never runs
    // for a loading ad, and because this sits before the try, the trigger stays set for the next
    // run.
    if (rewardedAd == RewardedAdLoading) awaitCancellation()
    try {
        if (rewardedAd !is RewardedAdSuccess) return AdRequest.ERROR_CODE_NO_FILL
        val earned = try {
            rewardedAd.rewardedAd.showRewardedAd(activity)
        } catch (e: IllegalStateException) {
            AdErrorLogger.errorThrowable(e)
            false
        }
        return if (earned) null else AdRequest.ERROR_CODE_INTERNAL_ERROR
    } finally {
        // This also runs when another kind of exception escapes the show call, so the pending
        // claim is dropped on every path past the loading check.
        rewardAdUnitIdState.value = null
    }
}

/** The reward on offer (the view model's RewardSuccess) is taken: its tickets are added for today. */
fun MyDayViewModel.onCompleteReward() {
    // Any reward state other than RewardSuccess makes this call do nothing.
    val reward = rewardUiState.value as? RewardSuccess ?: return
    val rewardRepository = dataStore.a as RewardRepositoryImpl
    // The reward is read before launching, so a later change of rewardUiState does not change
    // which category is taken.
    scope().launch { rewardRepository.takeReward(reward.category) }
}
