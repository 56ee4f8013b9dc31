/*
 * Starts a native ad load for a Compose effect and stores the NativeAd in shared state.
 * disposeNativeEffect launches loadNativeAdAndStore only for an AdIdSuccess load state. It returns
 * a LoadJobDisposable whose dispose cancels that job. The result is written to the holder only
 * while isDisposed reads false. Any throwable from loading is logged through AdErrorLogger instead
 * of propagating.
 */
package com.syrorel.shakeit.core.admob

import com.syrorel.shakeit.analytics.AnalyticsClient
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd
import com.syrorel.shakeit.core.consent.ConsentDependent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AdErrorLogger

internal fun disposeNativeEffect(
    loader: AdLoadState,
    scope: CoroutineScope,
    consent: ConsentDependent,
    context: Context,
    analyticsClient: AnalyticsClient,
    isDisposed: MutableState<Boolean>,
    nativeAd: MutableState<NativeAd?>,
): LoadJobDisposable {
    val job = (loader as? AdIdSuccess)?.let { id ->
        scope.launch {
            loadNativeAdAndStore(
                consent,
                context,
                id,
                analyticsClient,
                isDisposed,
                nativeAd,
            )
        }
    }
    return LoadJobDisposable(1, job)
}

private suspend fun loadNativeAdAndStore(
    consent: ConsentDependent,
    context: Context,
    id: AdIdSuccess,
    analyticsClient: AnalyticsClient,
    isDisposed: MutableState<Boolean>,
    rewardedAd: MutableState<NativeAd?>,
) {
    try {
        val result = loadNativeAdInternal(
            consent,
            context,
            id.id,
            analyticsClient,
        )
        // The parameter named rewardedAd here is the nativeAd holder passed in by
        // disposeNativeEffect.
        if (!isDisposed.value) {
            rewardedAd.value = result
        }
    } catch (t: Throwable) {
        AdErrorLogger.errorThrowable(t)
    }
}
