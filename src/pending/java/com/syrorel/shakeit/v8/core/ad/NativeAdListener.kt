/*
 * Links native ad events to a waiting coroutine and to analytics. A load failure resumes the held
 * continuation with an exception. Each click or impression sends an event tagged with the ad unit
 * id, the unit name looked up from the analytics client, its ad source and the native format.
 */
package com.syrorel.shakeit.v8.core.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.syrorel.shakeit.v7.analytics.AnalyticsClient
import com.syrorel.shakeit.v7.analytics.AnalyticsEvent

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class NativeAdListener(
    private val continuation: CancellableContinuation<NativeAd>,
    private val analyticsClient: AnalyticsClient,
    private val adUnitId: String
) : AdListener() {
    override fun onAdClicked() {
        // The event is built inside the lambda given to track, using the same id for both adUnitId
        // and the name lookup.
        analyticsClient.track {
            AnalyticsEvent.AdClick(
                adUnitId = adUnitId,
                adUnitName = analyticsClient.adUnitName(adUnitId),
                adSource = analyticsClient.adSource,
                adFormat = AnalyticsEvent.ADMOB_NATIVE_FORMAT
            )
        }
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        u9.c_2.a.c(e.message)
        // Only the error message is kept here, not the full error string as in the rewarded
        // listener. The caller receives it as an IllegalStateException.
        continuation.resumeWithException(IllegalStateException(e.message))
    }

    override fun onAdImpression() {
        analyticsClient.track {
            // The fields match the click event, so clicks and impressions can be joined by ad unit
            // id.
            AnalyticsEvent.AdImpression(
                adUnitId = adUnitId,
                adUnitName = analyticsClient.adUnitName(adUnitId),
                adSource = analyticsClient.adSource,
                adFormat = AnalyticsEvent.ADMOB_NATIVE_FORMAT
            )
        }
    }
}
