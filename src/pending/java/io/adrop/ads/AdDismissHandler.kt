/*
 * Forwards a dismiss callback's tracking event, error code and success flag unchanged, and in the
 * same order, to the listener's onAdDismiss.
 */
package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode
import listeners.AdDismissListener

class AdDismissHandler(
    private val listener: AdDismissListener,
) : Function3<TrackingEvent, AdropErrorCode, Boolean, Unit> {
    override fun invoke(event: TrackingEvent, errorCode: AdropErrorCode, success: Boolean) {
        listener.onAdDismiss(event, errorCode, success)
    }
}
