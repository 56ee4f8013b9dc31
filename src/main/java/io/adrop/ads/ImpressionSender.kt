package io.adrop.ads

import ad.banner.AdropSdk
import ad.banner.NativeAdWebView

/**
 * Reports an ad impression for the ad unit.
 */
internal class ImpressionSender(
    private val state: AdropSdk,
    private val adUnitId: String,
    private val tracker: NativeAdWebView,
) {
    /**
     * The tracking key comes from the tracker's unit id, not from adUnitId.
     */
    suspend fun send() {
        state.storage.reportPlacement(TrackingEvent.AD_IMPR, adUnitId, tracker.unitId)
    }
}
