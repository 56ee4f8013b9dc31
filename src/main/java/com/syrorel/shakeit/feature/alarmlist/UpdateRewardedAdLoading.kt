/*
 * Mirrors the rewarded ad's state into a loading flag.
 */
package com.syrorel.shakeit.feature.alarmlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.core.admob.RewardedAdSuccess

// Rewarded 광고의 로딩 상태를 실시간으로 반영함
internal fun updateRewardedAdLoading(
    rewardedAdUiState: State<AdLoadable>,
    rewardedAdLoading: MutableState<Boolean>
) {
    // Loading stays true for every AdLoadable state except RewardedAdSuccess, which sets it false.
    rewardedAdLoading.value = rewardedAdUiState.value !is RewardedAdSuccess
}
