/*
 * Turns Adrop's listener-based native ad load into one suspending call: the listener gets the
 * continuation to resume or fail, and cancelling the caller's coroutine releases the ad.
 */
package adloader

import android.content.Context
import app.ads.NativeAd2
import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.core.adrop.NativeAdInternalListener
import io.adrop.ads.model.AdropErrorCode
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads one Adrop native ad for the unit and suspends until the ad server's creative has rendered
 * (the ad) or the load failed (an IllegalStateException named after the error code). A cancelled
 * load releases the ad.
 */
suspend fun loadNativeAdInternal(
    context: Context,
    unitId: String,
    onAdClick: (() -> Unit)?,
    onAdFailedToReceive: ((AdropErrorCode) -> Unit)?,
    analyticsClient: AnalyticsClient,
): NativeAd2 = suspendCancellableCoroutine { continuation ->
    val nativeAd = NativeAd2(context, unitId, null)
    nativeAd.adListener =
        NativeAdInternalListener(continuation, onAdFailedToReceive, analyticsClient, unitId, onAdClick)
    continuation.invokeOnCancellation { nativeAd.release() }
    // The load starts last, so a reply that arrives at once already finds the listener and the
    // cancellation hook in place.
    nativeAd.loader.loadAd()
}
