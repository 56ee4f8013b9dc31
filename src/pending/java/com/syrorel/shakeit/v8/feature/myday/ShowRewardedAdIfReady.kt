/*
 * Shows a pending rewarded ad when both a trigger and an activity exist, grants the trigger's
 * reward when the ad reports it was earned, and clears the trigger after every outcome except
 * cancellation and a missing trigger or activity.
 */
package com.syrorel.shakeit.v8.feature.myday

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import logging.AdErrorLogger
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.core.admob.RewardedAdSuccess
import com.syrorel.shakeit.core.admob.showRewardedAd
import java.util.concurrent.CancellationException

suspend fun showRewardedAdIfReady(
    rewardedAdTrigger: MutableState<RewardedAdTrigger?>,
    activity: Activity?,
    adViewModel: MyDayAdViewModel,
    viewModel: MyDayViewModel,
    rewardedAdUiState: State<AdLoadable>,
    rewardedAdLoading: MutableState<Boolean>,
    rewardTaken: MutableState<Int?>,
) {
    // With no trigger or no activity, returns without touching the loading flag or the trigger.
    val trigger = rewardedAdTrigger.value ?: return
    activity ?: return

    try {
        // An ad that is not loaded yet drops the trigger instead of waiting for it.
        if (rewardedAdUiState.value !is RewardedAdSuccess) {
            adViewModel.setRewardedAdTrigger(null)
            return
        }
        rewardedAdLoading.value = true
        val adState = rewardedAdUiState.value as? RewardedAdSuccess
        val isRewardEarned = adState?.rewardedAd?.showRewardedAd(activity)

        if (isRewardEarned == true) {
            val category = trigger.category
            viewModel.performTakeReward(category)
            rewardTaken.value = trigger.rewardQuantity
        }

        rewardedAdLoading.value = false
        adViewModel.setRewardedAdTrigger(null)
    } catch (e: CancellationException) {
        rewardedAdLoading.value = false
    } catch (e: Throwable) {
        // Any other failure is logged and then treated like a finished attempt.
        AdErrorLogger.log(e)
        rewardedAdLoading.value = false
        adViewModel.setRewardedAdTrigger(null)
    }
}
