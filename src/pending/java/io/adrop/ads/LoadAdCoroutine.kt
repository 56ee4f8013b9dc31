/*
 * Suspend callback that makes the AdLoader load the stored unit id with the SDK's network monitor
 * and the VALID event.
 */
package io.adrop.ads

import ad.banner.AdropSdk

class LoadAdCoroutine(
    private val client: AdropSdk,
    private val adUnitId: String,
    private val loader: AdLoader,
) : suspend () -> Unit {

    override suspend fun invoke() {
        loader.loadAd(client.networkMonitor, TrackingEvent.VALID, adUnitId)
    }
}
