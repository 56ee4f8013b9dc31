/*
 * Runs one rewarded-ad request through the shared rewardFromAd routine, wrapping each input in a
 * fresh state holder with the ad-shown flag starting false. It then reads back whatever reward the
 * routine took.
 */
package com.syrorel.shakeit.feature.alarmlist

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.RewardedAdTrigger

/**
 * The alarm list's rewarded-ad request ([trigger], set by the reward item): shows the loaded ad
 * through [rewardFromAd], which takes the reward and clears the trigger, and hands the quantity
 * rewarded to [onRewarded]. A null trigger, an ad not loaded or an ad closed early rewards nothing.
 */
internal suspend fun AlarmListAdViewModel.onRewardedAdTrigger(
    activity: Activity,
    viewModel: AlarmListViewModel,
    trigger: RewardedAdTrigger?,
    rewardedAd: AdLoadable,
    onRewarded: (Int) -> Unit,
) {
    // Starting at null means a run that rewards nothing leaves no quantity, so onRewarded is not
    // called.
    val rewardTaken = mutableStateOf<Int?>(null)
    rewardFromAd(mutableStateOf(trigger), this, activity, viewModel, mutableStateOf(rewardedAd), mutableStateOf(false), rewardTaken)
    rewardTaken.value?.let(onRewarded)
}
