/*
 * Bridges Adrop native ad callbacks into a suspended load. A load success or failure resumes the
 * continuation, while clicks and impressions are logged under consent through the analytics
 * client. Both resume paths first check isActive, so a cancelled wait or a callback after the
 * continuation is already settled does not resume it again.
 */
package com.syrorel.shakeit.core.adrop

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.analytics.AdEventLogger
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import io.adrop.ads.model.AdropErrorCode
import io.adrop.ads.nativeAd.AdropNativeAdListener
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation as n_2
import logging.AdErrorLogger
import app.ads.NativeAd2 as LoadedNativeAd

class NativeAdInternalListener(
    private val continuation: n_2<LoadedNativeAd>,
    private val onFailure: ((AdropErrorCode) -> Unit)?,
    private val analyticsClient: AnalyticsClient,
    private val adUnitId: String,
    private val onAdClick: (() -> Unit)?
) : AdropNativeAdListener {
    override fun onAdFailed(errorCode: AdropErrorCode) {
        AdErrorLogger.error("Adrop native failed: $errorCode")
        // The optional failure callback and the error log run before the isActive check, so a
        // failure is reported even when nobody is still waiting.
        onFailure?.invoke(errorCode)
        if (!continuation.isActive) return
        // The error code's name becomes the exception message seen by the suspended caller.
        continuation.resumeWith(Result.failure(IllegalStateException(errorCode.name)))
    }

    override fun onAdLoaded(nativeAd: LoadedNativeAd) {
        if (!continuation.isActive) return
        continuation.resumeWith(Result.success(nativeAd))
    }

    override fun onAdClicked(ad: LoadedNativeAd) {
        // The cast throws ClassCastException when the client is any other AnalyticsClient.
        val client = analyticsClient as ShakeItAnalyticsClient
        // Event kind 0 is a click.
        client.runWithConsent(AdEventLogger(client, adUnitId, 0))
        // The caller's click handler runs after logging is handed to runWithConsent.
        onAdClick?.invoke()
    }

    override fun onAdImpression() {
        val client = analyticsClient as ShakeItAnalyticsClient
        // Event kind 1 is an impression.
        client.runWithConsent(AdEventLogger(client, adUnitId, 1))
    }
}
