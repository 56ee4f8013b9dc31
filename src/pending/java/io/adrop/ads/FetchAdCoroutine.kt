/*
 * Suspend callback that asks the listener to load an ad for the stored unit id, using the SDK's
 * network monitor and the VALID event.
 */
package io.adrop.ads

import ad.banner.AdropSdk

class FetchAdCoroutine(
    private val client: AdropSdk,
    private val listener: AdRenderListener,
    private val adUnitId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        listener.loadAd(client.networkMonitor, TrackingEvent.VALID, adUnitId)
    }
}
