/*
 * Marks the rewarded ad as loading whenever its UI state is anything other than a loaded rewarded
 * ad, and as not loading otherwise.
 */
package com.syrorel.shakeit.v8.feature.myday

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.core.admob.RewardedAdSuccess

internal fun updateRewardedAdLoading(
    rewardedAdUiState: State<AdLoadable>,
    rewardedAdLoading: MutableState<Boolean>,
) {
    rewardedAdLoading.value = rewardedAdUiState.value !is RewardedAdSuccess
}
