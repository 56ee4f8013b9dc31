/*
 * Sends AD_CLICK only on the first track call per ad unit, setting the web view's loading flag
 * before reporting, so later calls skip the report.
 */
package io.adrop.ads

import ad.banner.AdWebView
import ad.banner.AdropSdk

/**
 * Reports an ad click once per ad unit.
 */
internal class ClickTracker(
    private val repository: AdropSdk,
    private val state: AdWebView,
    private val adUnitId: String,
) {
    suspend fun track() {
        if (state.loading[adUnitId] != true) {
            state.loading[adUnitId] = true
            repository.adService().reportPlacement(
                TrackingEvent.AD_CLICK, adUnitId, AdWebView.txIdOf(state)
            )
        }
    }
}
