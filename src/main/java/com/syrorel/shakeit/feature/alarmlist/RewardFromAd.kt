package com.syrorel.shakeit.feature.alarmlist

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.core.admob.RewardedAdSuccess
import com.syrorel.shakeit.core.admob.showRewardedAd
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListAdViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListViewModel
import com.syrorel.shakeit.feature.alarmlist.presentation.RewardedAdTrigger
import logging.AdErrorLogger
import java.util.concurrent.CancellationException

/**
 * 광고 시청을 통해 사용자에게 리워드를 지급하고 관련 상태를 업데이트하는 로직
 *
 * @param rewardedAdTrigger 리워드 광고를 트리거한 상태 값. null일 경우 아무 작업도 하지 않음.
 * @param adViewModel 광고 트리거 상태 초기화를 위한 [AlarmListAdViewModel]
 * @param activity 광고 표시를 위해 필요한 [Activity]
 * @param viewModel 보상 처리를 위한 [AlarmListViewModel]
 * @param rewardedAdUiState 현재 리워드 광고의 상태 값
 * @param rewardedAdLoading 광고 로딩 상태를 업데이트하기 위한 상태
 * @param rewardTaken 리워드로 획득한 수량을 저장하기 위한 상태
 */
internal suspend fun rewardFromAd(
    rewardedAdTrigger: State<RewardedAdTrigger?>,
    adViewModel: AlarmListAdViewModel,
    activity: Activity,
    viewModel: AlarmListViewModel,
    rewardedAdUiState: State<AdLoadable>,
    rewardedAdLoading: MutableState<Boolean>,
    rewardTaken: MutableState<Int?>
) {
    // With no trigger there is nothing to show, and the trigger flow is left as it is.
    val trigger = rewardedAdTrigger.value ?: return

    try {
        // Without a loaded ad the trigger is cleared at once, so the request is dropped rather
        // than retried.
        if (rewardedAdUiState.value !is RewardedAdSuccess) {
            adViewModel._preloadNativeBulbAd.value = null
            return
        }

        rewardedAdLoading.value = true
        val result = with(rewardedAdUiState.value as? RewardedAdSuccess) {
            this?.rewardedAd?.showRewardedAd(activity)
        }

        // A null result (no ad object) and false are treated alike: no reward is granted.
        if (result == true) {
            viewModel.performTakeReward(trigger.category)
            // The stored quantity is what showRewardSnackbar later formats and then clears.
            rewardTaken.value = trigger.rewardQuantity
        }

        rewardedAdLoading.value = false
        adViewModel._preloadNativeBulbAd.value = null
    } catch (e: CancellationException) {
        // On cancellation the trigger is kept, so the request can be handled again when collection
        // restarts.
        rewardedAdLoading.value = false
    } catch (e: Throwable) {
        AdErrorLogger.errorThrowable(e)
        rewardedAdLoading.value = false
        adViewModel._preloadNativeBulbAd.value = null
    }
}
