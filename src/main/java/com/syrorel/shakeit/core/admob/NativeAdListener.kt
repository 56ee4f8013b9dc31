/*
 * Forwards native ad impressions and clicks to analytics and turns a load failure into an
 * exception on the waiting continuation. There is no onAdLoaded override, so only failures resume
 * the continuation here.
 */
package com.syrorel.shakeit.core.admob

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.syrorel.shakeit.analytics.AdEventLogger
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import logging.AdErrorLogger

class NativeAdListener(
    private val continuation: CancellableContinuation<NativeAd>,
    private val analyticsClient: AnalyticsClient,
    private val adUnitId: String,
) : AdListener() {
    /**
     * As in the banner listener, the two events pass different codes to AdEventLogger, and the
     * cast requires a ShakeItAnalyticsClient.
     */
    override fun onAdImpression() {
        val client = analyticsClient as ShakeItAnalyticsClient
        client.runWithConsent(AdEventLogger(client, adUnitId, 1))
    }

    override fun onAdClicked() {
        val client = analyticsClient as ShakeItAnalyticsClient
        client.runWithConsent(AdEventLogger(client, adUnitId, 0))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdErrorLogger.error(error.message)
        // The SDK message is logged and carried in the exception that the suspended load rethrows.
        continuation.resumeWithException(IllegalStateException(error.message))
    }
}
