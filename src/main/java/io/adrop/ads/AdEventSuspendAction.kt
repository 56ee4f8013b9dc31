/*
 * A callable suspend action bound to an SDK instance and placement id; invoke evaluates the
 * session and TrackingEvent.VALID and discards both.
 */
package io.adrop.ads

import ad.banner.AdropSdk

internal class AdEventSuspendAction(
    private val sdk: AdropSdk,
    private val placementId: String,
    resultReceiver: EventResultReceiver?
) {
    suspend operator fun invoke() {
        sdk.session
        TrackingEvent.VALID
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }
}
