/*
 * Loads a native ad and writes it into Compose state unless the owner was disposed during the
 * suspension. Every Throwable is logged and swallowed, which leaves the state unchanged.
 */
package com.syrorel.shakeit.core.admob

import com.syrorel.shakeit.analytics.AnalyticsClient
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.nativead.NativeAd
import com.syrorel.shakeit.core.consent.ConsentDependent
import logging.AdErrorLogger

internal suspend fun loadNativeAdIntoState(
    consentManager: ConsentDependent,
    context: Context,
    adIdResult: AdIdSuccess,
    analyticsClient: AnalyticsClient,
    isDisposedState: MutableState<Boolean>,
    nativeAdState: MutableState<NativeAd?>
) {
    try {
        val nativeAd: NativeAd = loadNativeAdInternal(
            consent = consentManager,
            context = context,
            adUnitId = adIdResult.id,
            analyticsClient = analyticsClient
        )

        // When the owner is disposed, the loaded ad is dropped and the state keeps whatever it
        // already held.
        if (!isDisposedState.value) {
            nativeAdState.value = nativeAd
        }
    } catch (e: Throwable) {
        AdErrorLogger.errorThrowable(e)
    }
}
