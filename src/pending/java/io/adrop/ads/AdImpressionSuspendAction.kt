/*
 * Records an ad impression by marking AD_IMPR as tracked in local data, keyed by base URL and unit
 * id.
 */
package io.adrop.ads

import ad.banner.AdWebView
import ad.banner.AdropSdk

internal class AdImpressionSuspendAction(
    private val sdk: AdropSdk,
    private val webViewClient: AdWebView,
    private val baseUrl: String
) {
    suspend operator fun invoke() {
        sdk.localData.markTracked(TrackingEvent.AD_IMPR, baseUrl, webViewClient.unitId())
    }
}
