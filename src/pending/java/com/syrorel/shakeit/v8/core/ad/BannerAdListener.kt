/*
 * Turns AdMob banner callbacks into the result of a suspended load. A successful load resumes the
 * waiting continuation with the banner view, and a failed load resumes it with an exception.
 * Impressions and clicks are logged to analytics under the ad unit id, and clicks also run an
 * optional caller callback.
 */
package com.syrorel.shakeit.v8.core.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.syrorel.shakeit.v7.analytics.AnalyticsClient
import com.syrorel.shakeit.v7.analytics.AnalyticsEvent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class BannerAdListener(
    private val continuation: CancellableContinuation<AdView>,
    private val adView: AdView,
    private val analyticsClient: AnalyticsClient,
    private val adUnitId: String,
    private val onAdClick: (() -> Unit)?,
) : AdListener() {
    override fun onAdLoaded() {
        // AdView can report later loads, and resuming a continuation twice throws, so only the
        // first outcome reaches the caller.
        if (!continuation.isActive) return
        continuation.resume(adView)
    }
    override fun onAdImpression() {
        analyticsClient.log(
            AnalyticsEvent.AdImpression(
                analyticsClient = analyticsClient,
                adUnitId = adUnitId,
            )
        )
    }
    override fun onAdFailedToLoad(adError: LoadAdError) {
        u9.c_2.a.c(adError.message)
        if (!continuation.isActive) return
        // Wraps the SDK's error message in an IllegalStateException, which the awaiting caller
        // receives as a thrown exception.
        continuation.resumeWithException(IllegalStateException(adError.message))
    }
    override fun onAdClicked() {
        analyticsClient.log(
            AnalyticsEvent.AdClick(
                analyticsClient = analyticsClient,
                adUnitId = adUnitId,
            )
        )
        onAdClick?.invoke()
    }
}
