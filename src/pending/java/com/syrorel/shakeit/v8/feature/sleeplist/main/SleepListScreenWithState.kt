/*
 * Builds the sleep list screen state from navigation callbacks and drives the screen's side
 * effects around it. These are screen-view logging, resetting the sleep date when the date-change
 * flow emits, and showing rewarded ads. The content requests an ad by writing a trigger into
 * adViewModel.rewardedAdRequest. The effect keyed on that trigger shows the ad, grants the reward
 * and sets rewardTaken, which feeds the snackbar effect. It then clears the request back to null.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.core.admob.AdLoadable
import com.syrorel.shakeit.core.admob.RewardedAdSuccess
import com.syrorel.shakeit.core.admob.showRewardedAd
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import dates.today
import logging.AdErrorLogger
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.LocalDate

@Composable
fun rememberSleepListScreenState(
    snackbarHostState: SnackbarHostState? = null,
    toEditScreen: (position: Int, sleepId: Long) -> Unit,
    toAddScreen: (sleepDate: LocalDate) -> Unit,
    toSettingScreen: () -> Unit
): SleepListScreenState {
    return SleepListScreenState(
        snackbarHostState = snackbarHostState ?: remember { SnackbarHostState() },
        toEditScreen = toEditScreen,
        toAddScreen = toAddScreen,
        toSettingScreen = toSettingScreen
    )
}

@Composable
fun SleepListScreen(
    activity: Activity?,
    state: SleepListScreenState
) {
    // True whenever the rewarded ad is not in RewardedAdSuccess or is currently being shown.
    var isRewardedAdLoading by remember { mutableStateOf(false) }
    val rewardedAdUiState by state.rewardedAdLoad
    val rewardedAdTrigger by state.adViewModel.rewardedAdRequest.collectAsState()
    var rewardTaken by remember { mutableStateOf<Int?>(null) }

    LaunchedEffect(Unit) {
        state.analyticsClient.logScreenView(ScreenName.SleepList.value)
    }
    LaunchedEffect(Unit) {
        // collectLatest sets sleepDate to LocalDate.today() on every emission.
        state.context.getDateChangedFlow().collectLatest {
            state.viewModel.sleepDate.value = LocalDate.today()
        }
    }
    LaunchedEffect(rewardTaken) {
        if (rewardTaken != null && activity != null) {
            state.snackbarHostState.showSnackbar(
                message = activity.getString(
                    R.string.sleep_list_reward_snackbar_message_template,
                    NumberFormat.getInstance().format(rewardTaken)
                )
            )
            rewardTaken = null
        }
    }
    LaunchedEffect(rewardedAdUiState) {
        isRewardedAdLoading = rewardedAdUiState !is RewardedAdSuccess
    }

    // Shows the requested rewarded ad and grants the reward once it has been earned.
    LaunchedEffect(rewardedAdTrigger) {
        val trigger = rewardedAdTrigger ?: return@LaunchedEffect
        if (activity == null) return@LaunchedEffect

        try {
            // An ad that has not loaded yet drops the request instead of waiting, so the user has
            // to ask again.
            if (rewardedAdUiState !is RewardedAdSuccess) {
                state.adViewModel.rewardedAdRequest.value = null
                return@LaunchedEffect
            }
            isRewardedAdLoading = true
            val ad = rewardedAdUiState as? RewardedAdSuccess
            val result = ad?.let { showRewardedAd(it.rewardedAd, activity) }
            // The result is a nullable Boolean, and only an explicit true grants the reward. A
            // false or null result just ends the request.
            if (true == result) {
                state.viewModel.performTakeReward(trigger.category)
                rewardTaken = trigger.amount
            }
            isRewardedAdLoading = false
            // StateFlow ignores a value equal to its current one, so resetting to null lets an
            // identical later request relaunch this effect.
            state.adViewModel.rewardedAdRequest.value = null
        } catch (e: CancellationException) {
            // Cancellation of the effect, for example by a new trigger or by leaving composition,
            // only clears the loading flag and leaves the request as it is.
            isRewardedAdLoading = false
        } catch (t: Throwable) {
            AdErrorLogger.log(t)
            isRewardedAdLoading = false
            state.adViewModel.rewardedAdRequest.value = null
        }
    }

    // showRewardedAd only stores the trigger, and the effect above does the actual showing. New
    // entries are added for the current state.sleepDate.
    SleepListLoadedContent(
        isRewardedAdLoading = isRewardedAdLoading,
        rewardedAdLoad = state.rewardedAdLoad,
        toEditScreen = { position, sleepId -> state.toEditScreen(position, sleepId) },
        toAddScreen = { state.toAddScreen(state.sleepDate) },
        toSettingScreen = { state.toSettingScreen() },
        showRewardedAd = { state.adViewModel.rewardedAdRequest.value = it },
        setRewardTaken = { rewardTaken = it },
        state = state
    )
}
