/*
 * Bridges a suspending banner load into Compose state for a caller that tracks its own disposal in
 * isDisposedState. No exception escapes, because every Throwable is logged and the state is reset.
 */
package com.syrorel.shakeit.core.admob

import com.syrorel.shakeit.analytics.AnalyticsClient
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.core.consent.ConsentDependent
import logging.AdErrorLogger

// Loads the banner into the state and destroys it again if its owner was disposed meanwhile
internal suspend fun loadBannerAdIntoState(
    context: Context,
    adIdResult: AdIdSuccess,
    consentManager: ConsentDependent,
    adSize: AdSize,
    onAdClick: (() -> Unit)?,
    analyticsClient: AnalyticsClient,
    adViewState: MutableState<AdView?>,
    isDisposedState: MutableState<Boolean>,
) {
    try {
        // The view is built from the application context, not the caller's context.
        val adView = loadBannerAdInternal(
            consent = consentManager,
            context = context.applicationContext,
            adUnitId = adIdResult.id,
            adSize = adSize,
            onAdClick = onAdClick,
            analyticsClient = analyticsClient
        )

        // The view is stored before the disposal check, so the destroy below acts on this same
        // view and a disposed owner ends with null.
        adViewState.value = adView

        if (isDisposedState.value) {
            adViewState.value?.destroy()
            adViewState.value = null
        }
    } catch (e: Throwable) {
        AdErrorLogger.errorThrowable(e)
        // Any failure, including one thrown by destroy, ends with the state cleared.
        adViewState.value?.destroy()
        adViewState.value = null
    }
}
