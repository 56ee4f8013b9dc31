/*
 * Starts a banner load for a Compose effect and stores the resulting AdView in shared state.
 * disposeBannerEffect launches loadBannerAdAndStore in the caller's scope only when the load state
 * is AdIdSuccess. It wraps that job in a LoadJobDisposable, so disposing the effect cancels it.
 * The result lands in rewardedAd only while isDisposed still reads false. Any throwable from
 * loading goes to AdErrorLogger and is not rethrown.
 */
package com.syrorel.shakeit.core.admob

import com.syrorel.shakeit.analytics.AnalyticsClient
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.core.consent.ConsentDependent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AdErrorLogger

internal fun disposeBannerEffect(
    loader: AdLoadState,
    scope: CoroutineScope,
    context: Context,
    consent: ConsentDependent,
    adSize: AdSize,
    onAdClick: (() -> Unit)?,
    analyticsClient: AnalyticsClient,
    isDisposed: MutableState<Boolean>,
    rewardedAd: MutableState<AdView?>,
): LoadJobDisposable {
    // Any other AdLoadState gives a null job, so no request is made and the returned disposable
    // does nothing on dispose.
    val job = (loader as? AdIdSuccess)?.let { id ->
        scope.launch {
            loadBannerAdAndStore(
                context,
                id,
                consent,
                adSize,
                onAdClick,
                analyticsClient,
                isDisposed,
                rewardedAd,
            )
        }
    }
    return LoadJobDisposable(0, job)
}

private suspend fun loadBannerAdAndStore(
    context: Context,
    id: AdIdSuccess,
    consent: ConsentDependent,
    adSize: AdSize,
    onAdClick: (() -> Unit)?,
    analyticsClient: AnalyticsClient,
    isDisposed: MutableState<Boolean>,
    rewardedAd: MutableState<AdView?>,
) {
    try {
        val result = loadBannerAdInternal(
            consent,
            context,
            id.id,
            adSize,
            onAdClick,
            analyticsClient,
        )
        if (!isDisposed.value) {
            rewardedAd.value = result
        }
    } catch (t: Throwable) {
        AdErrorLogger.errorThrowable(t)
    }
}
