/*
 * Loads one Adrop native ad for the given id and stores it in nativeAdDelegate. If the owner was
 * disposed while the load was suspended, the ad is released instead of stored. Any throwable from
 * the load is logged, and the previously held ad is released and cleared; because the catch takes
 * Throwable, coroutine cancellation also ends here.
 */
package com.syrorel.shakeit.core.adrop

import adloader.loadNativeAdInternal
import com.syrorel.shakeit.analytics.AnalyticsClient
import android.content.Context
import androidx.compose.runtime.MutableState
import io.adrop.ads.model.AdropErrorCode
import logging.AdErrorLogger
import app.ads.NativeAd2 as LoadedNativeAd

class NativeAdLoadAction(
    private val id: AdIdSuccess,
    private val context: Context,
    private val onAdClick: (() -> Unit)?,
    private val onAdFailedToReceive: ((AdropErrorCode) -> Unit)?,
    private val analyticsClient: AnalyticsClient,
    private val isDisposedDelegate: MutableState<Boolean>,
    private val nativeAdDelegate: MutableState<LoadedNativeAd?>
) {
    suspend fun run() {
        try {
            val loadedAd = loadNativeAdInternal(
                context,
                id.id,
                onAdClick,
                onAdFailedToReceive,
                analyticsClient
            )

            // Disposal can happen while the load is suspended, so the check comes after the await.
            // A fresh ad that no screen will show is released rather than kept.
            if (isDisposedDelegate.value) {
                loadedAd.release()
                return
            }

            nativeAdDelegate.value = loadedAd
        } catch (throwable: Throwable) {
            AdErrorLogger.errorThrowable(throwable)
            // The prior ad is released before the reference is dropped, so a failed load leaves
            // the state empty.
            nativeAdDelegate.value?.release()
            nativeAdDelegate.value = null
        }
    }
}
