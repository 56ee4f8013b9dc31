/*
 * Connects a banner AdView's SDK callbacks to a suspended load and reports impressions and clicks
 * to analytics. A successful load resumes the waiting continuation with the view. A failed load
 * logs the message and resumes it with an IllegalStateException.
 */
package com.syrorel.shakeit.core.admob

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.syrorel.shakeit.analytics.AdEventLogger
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import logging.AdErrorLogger

class BannerAdListener(
    private val continuation: CancellableContinuation<AdView>,
    private val adView: AdView,
    private val analyticsClient: AnalyticsClient,
    private val adUnitId: String,
    private val onAdClick: (() -> Unit)?,
) : AdListener() {
    /**
     * Impressions and clicks pass different numeric codes to AdEventLogger through runWithConsent.
     * The cast requires analyticsClient to be a ShakeItAnalyticsClient, or it throws
     * ClassCastException.
     */
    override fun onAdImpression() {
        val client = analyticsClient as ShakeItAnalyticsClient
        client.runWithConsent(AdEventLogger(client, adUnitId, 1))
    }

    override fun onAdClicked() {
        val client = analyticsClient as ShakeItAnalyticsClient
        client.runWithConsent(AdEventLogger(client, adUnitId, 0))
        // The caller's click hook runs after the event is handed off, and only if one was
        // supplied.
        onAdClick?.invoke()
    }

    override fun onAdLoaded() {
        // The isActive check skips a callback that arrives after cancellation or completion, since
        // resuming twice throws IllegalStateException.
        if (continuation.isActive) {
            continuation.resume(adView)
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdErrorLogger.error(error.message)
        if (continuation.isActive) {
            continuation.resumeWithException(IllegalStateException(error.message))
        }
    }
}
