/*
 * Has the listener validate the ad unit with the SDK's network monitor and the VALID event. Once
 * validation returns, it reports the boolean result through onAdValidated for the same unit id.
 */
package io.adrop.ads

import ad.banner.AdropSdk

class ValidateAdCoroutine(
    private val client: AdropSdk,
    private val listener: AdRenderListener,
    private val adUnitId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val isValid: Boolean = listener.validateAd(client.networkMonitor, TrackingEvent.VALID, adUnitId)
        listener.onAdValidated(adUnitId, isValid)
    }
}
