/*
 * Shows a loaded rewarded ad for a trigger and enters chat once the reward is earned. Loading is
 * set first. Loading returns to Idle when no reward is earned, on cancellation and on error. With
 * no loaded ad, chat is entered anyway after a wait.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import android.app.Activity
import androidx.compose.runtime.State as V0_2
import androidx.compose.runtime.MutableState as b0_2
import app.chat.RewardedAdTrigger
import com.google.android.gms.ads.rewarded.RewardedAd as RewardedAdUiState
import com.syrorel.shakeit.core.admob.showRewardedAd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import logging.AdErrorLogger

/** AlarmTalk 접속 트리거-광고시청 */
internal suspend fun handleRewardedAdTrigger(
    rewardedAdTrigger: RewardedAdTrigger?,
    activity: Activity?,
    loadingUiState: b0_2<LoadingState>,
    viewModel: EnterChatViewModel,
    rewardAdUiState: V0_2<RewardedAdUiState?>,
) {
    if (rewardedAdTrigger == null) return
    // This is set before the activity check, so a null activity returns with loading still
    // Loading.
    loadingUiState.value = LoadingState.Loading
    if (activity == null) return // 불가능한 예외 무시

    try {
        when (rewardAdUiState.value) {
            is RewardedAdUiState -> {
                val rewardedAd = rewardAdUiState.value as RewardedAdUiState

                // 리워드 아이템 콜백 처리
                val earnedRewardItem = rewardedAd.showRewardedAd(activity)
                // Only an exact true counts as earned. False and null both return loading to Idle
                // without entering chat.
                if (earnedRewardItem == true) {// 보상 받음
                    viewModel.enterChat(true, true)
                } else {// 광고노출 실패
                    loadingUiState.value = LoadingState.Idle
                }
                // Cleared after both shown-ad outcomes.
                viewModel.navigationEvent.value = null
            }

            else -> {
                // 광고로드 실패, 광고도 뜨지않아 시청완료처리
                delay(5000)
                // Entered with rewarded true after the five-second wait. The navigation event is
                // left as it is on this path.
                viewModel.enterChat(true, true)
            }
        }
    } catch (e: CancellationException) {
        // Coroutine cancellation lands here, because kotlinx's CancellationException is this type.
        // Loading is reset without logging.
        loadingUiState.value = LoadingState.Idle
    } catch (e: Throwable) {
        // Any other failure, including one from showRewardedAd or enterChat, is logged. Navigation
        // and loading are then reset.
        AdErrorLogger.errorThrowable(e)
        // 광고 처리 중 오류
        viewModel.navigationEvent.value = null
        loadingUiState.value = LoadingState.Idle
    }
}
