/*
 * Loads a native ad and stores it in Compose state, unless the owner was disposed while the load
 * was suspended. Any failure is caught rather than thrown.
 */
package com.syrorel.shakeit.v8.core.ad

import android.content.Context

import androidx.compose.runtime.MutableState

import com.google.android.gms.ads.nativead.NativeAd
import com.syrorel.shakeit.v7.analytics.AnalyticsClient
import com.syrorel.shakeit.v7.ump.ConsentManager

internal suspend fun loadNativeAdIntoState(
    consentManager: ConsentManager,
    context: Context,
    adUnitId: AdUnitId,
    analyticsClient: AnalyticsClient,
    isDisposed: MutableState<Boolean>,
    nativeAd: MutableState<NativeAd?>
) {
    try {
        val loadedNativeAd =
            loadNativeAdInternal(
                consentManager = consentManager,
                context = context,
                adUnitId = adUnitId.value,
                analyticsClient = analyticsClient
            )

        // Checked after the suspend returns, so a late result is dropped rather than written into
        // state whose owner is gone.
        if (!isDisposed.value) {
            nativeAd.value = loadedNativeAd
        }
    } catch (e: Throwable) {
        // Catching Throwable also catches cancellation, so the function returns normally when its
        // coroutine is cancelled.
        u9.c_2.a.d(e)
    }
}
