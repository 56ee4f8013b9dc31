/*
 * Side effects that the sleep list screen runs on its view models: logging the screen view,
 * following date changes so the shown night stays on today, taking the reward after a watched ad,
 * and consuming a pending rewarded-ad request. The request travels one way: the reward card sets
 * rewardedAdRequest, then handleAdEvent shows the ad, calls its onRewarded callback on success and
 * clears the request. SleepListViewModel.onRewarded then launches takeReward for the offer's
 * category.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import android.app.Activity
import android.content.Context
import com.syrorel.shakeit.R
import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.core.admob.RewardedAdSuccess
import com.syrorel.shakeit.core.admob.showRewardedAd
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AdErrorLogger
import util.AttributeUtils

// The members SleepListScreen calls on its view models, analytics and ads that the built classes
// lack, written over what they hold.

/** The sleep list's screen view. */
fun AnalyticsClient.logSleepListShown() = logScreenView(ScreenName.SleepList.value)

/** Keeps the list's night on today while the screen is composed: each date change moves it to the new day. */
suspend fun SleepListViewModel.refresh(context: Context) {
    // This runs until the calling coroutine is cancelled, and sleepDate changes only when the
    // date-changed flow emits.
    context.getDateChangedFlow().collectLatest {
        sleepDate.value = AttributeUtils.currentDate()
    }
}

/** The rewarded ad was watched to its end: the offered reward is taken (its tickets are added). */
fun SleepListViewModel.onRewarded() {
    // Only a RewardGrant offer can be taken. With no offer, or any other reward state, the call
    // does nothing.
    val offer = rewardUiState.value as? RewardGrant ?: return
    // The reward is taken in the view model scope, so the work continues after this call returns.
    // The cast requires the held repository to be a RewardRepositoryImpl.
    getViewModelScope().launch { (preferences.a as RewardRepositoryImpl).takeReward(offer.category) }
}

/**
 * A pending rewarded ad request ([event], a RewardedAdTrigger): shows the loaded ad and, once it
 * is watched, calls [onRewarded]; without a loaded ad or when showing fails, [onFailed] gets the
 * message to show. The request is cleared either way, so a later tap asks again.
 */
suspend fun SleepListAdViewModel.handleAdEvent(
    event: Any?,
    activity: Activity?,
    rewardedAd: AdLoadable,
    onRewarded: () -> Unit,
    onFailed: (Int) -> Unit,
) {
    // Any event other than a RewardedAdTrigger, or a missing activity, returns before the request
    // is touched, so it stays pending.
    if (event !is RewardedAdTrigger || activity == null) return
    try {
        if (rewardedAd !is RewardedAdSuccess) {
            // With no loaded ad, the failure message is sent, and the request is still cleared
            // below.
            onFailed(R.string.message_error_unexpect)
        } else if (rewardedAd.rewardedAd.showRewardedAd(activity)) {
            // onRewarded runs only when showRewardedAd returns true. A false result clears the
            // request without any message.
            onRewarded()
        }
        rewardedAdRequest.value = null
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the request is cleared, so a cancelled show leaves the
        // request set.
        throw e
    } catch (t: Throwable) {
        // Any other failure is logged, then the request is cleared, then the error message is
        // shown.
        AdErrorLogger.errorThrowable(t)
        rewardedAdRequest.value = null
        onFailed(R.string.message_error_unexpect)
    }
}
