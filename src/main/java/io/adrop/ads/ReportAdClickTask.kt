/*
 * Records an AD_CLICK tracking event for the ad id and the web view's unit id through the SDK
 * storage, from a coroutine.
 */
package io.adrop.ads

import ad.banner.AdropSdk
import ad.banner.NativeAdWebView

class ReportAdClickTask(
    private val provider: AdropSdk,
    private val adId: String,
    private val eventData: NativeAdWebView
) {
    suspend operator fun invoke() {
        provider.storage.reportPlacement(TrackingEvent.AD_CLICK, adId, eventData.unitId)
    }
}
