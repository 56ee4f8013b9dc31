/*
 * Loads a banner through loadBannerAdInternal and stores it in Compose state. The state is cleared
 * if the owner was disposed during the suspended load or if the load failed.
 */
package com.syrorel.shakeit.v8.core.ad

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.v7.analytics.AnalyticsClient
import com.syrorel.shakeit.v7.ump.ConsentManager

/**
 * @see loadBannerAd
 * */
internal suspend fun createBannerAdView(
    context: Context,
    adUnitId: AdUnitId,
    consentManager: ConsentManager,
    adSize: AdSize,
    onAdClick: (() -> Unit)?,
    analyticsClient: AnalyticsClient,
    adViewState: MutableState<AdView?>,
    isDisposedState: State<Boolean>,
) {
    try {
        adViewState.value = loadBannerAdInternal(
            consentManager = consentManager,
            applicationContext = context.applicationContext,
            adUnitId = adUnitId.value,
            adSize = adSize,
            onAdClick = onAdClick,
            analyticsClient = analyticsClient,
        )
        // The load suspends, so the owner may have left composition in the meantime. Destroying
        // the view here stops a banner that will never be shown from being kept.
        if (isDisposedState.value) {
            adViewState.value?.destroy()
            adViewState.value = null
        }
    } catch (e: Throwable) {
        u9.c_2.a.d(e)
        // Destroys any view left in the state by an earlier call, then resets the state to null.
        adViewState.value?.destroy()
        adViewState.value = null
    }
}
