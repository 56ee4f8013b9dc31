/*
 * Exposes a rewarded ad to Compose and shows one as a suspend call. rememberRewardedAd starts a
 * load whenever the ad-id state is AdIdSuccess and returns a read-only view of the result.
 * showRewardedAd suspends until the full-screen callback resumes it with a Boolean.
 */
package com.syrorel.shakeit.core.admob

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.awaitAdAllowed
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AdErrorLogger

@Composable
fun rememberRewardedAd(consentManager: ConsentDependent, state: AdLoadState): State<RewardedAd?> {
    val scope = rememberCoroutineScope()
    val rewardedAdState: MutableState<RewardedAd?> = remember { mutableStateOf(null) }
    val context = LocalContext.current
    // Set only in onDispose and read after the load resumes, so a load that finishes after the
    // composable leaves never publishes its ad.
    val isDisposedState = remember { mutableStateOf(false) }

    // Keyed on Unit, so it lasts the whole composition. The state-keyed effect below restarts on
    // every change with an empty onDispose, so a state change does not mark the ad as disposed.
    DisposableEffect(Unit) {
        onDispose {
            isDisposedState.value = true
        }
    }

    DisposableEffect(state) {
        when (state) {
            // While no id is available nothing loads, and any ad already held stays in place.
            AdMobConfig, AdIdEmpty -> {
                // do nothing
            }

            is AdIdSuccess -> {
                // The load runs in the composition's scope and is cancelled when the composable
                // leaves. A state change does not cancel an earlier load still in flight.
                scope.launch {
                    try {
                        val adIdResult: AdLoadState = state
                        if (adIdResult !is AdIdSuccess) {
                            AdErrorLogger.error("Failed to load rewarded ad id: $adIdResult")
                            return@launch
                        }

                        val result = RewardedAdSuccess(loadRewardedAdInternal(
                            consent = consentManager,
                            context = context,
                            adUnitId = adIdResult.id,
                        ))

                        // A disposed owner gets null instead of the loaded ad.
                        rewardedAdState.value = if (isDisposedState.value) {
                            null
                        } else if (result !is RewardedAdSuccess) {
                            AdErrorLogger.error("Failed to load rewarded ad: $result")
                            null
                        } else {
                            result.rewardedAd
                        }
                    } catch (e: Throwable) {
                        AdErrorLogger.errorThrowable(e)
                        // Any failure, including coroutine cancellation caught as Throwable,
                        // clears the ad.
                        rewardedAdState.value = null
                    }
                }
            }
        }
        onDispose { }
    }

    // The State is rebuilt when state changes but always reads the same rewardedAdState, so
    // callers see each value a load writes.
    return remember(state) { derivedStateOf { rewardedAdState.value } }
}

suspend fun RewardedAd.showRewardedAd(activity: Activity) =
    suspendCancellableCoroutine<Boolean> { continuation ->
        // Filled by the reward listener and read by the callback once the ad closes
        val rewardRef = Ref.ObjectRef<Any?>()
        // The callback is installed before show so it receives every full-screen event that show
        // triggers. The reward listener stores the RewardItem in rewardRef.
        fullScreenContentCallback = FullScreenAdCallback(continuation, rewardRef)
        show(activity) { rewardRef.element = it }
    }
