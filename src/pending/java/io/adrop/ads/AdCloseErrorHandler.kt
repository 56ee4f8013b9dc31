/*
 * Adapts a two-argument error callback to the listener's onAdReceiveFailed, passing the possibly
 * null creative and the error code through unchanged.
 */
package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode
import ad.AdCreative

class AdCloseErrorHandler(
    private val listener: AdRenderListener,
) : Function2<AdCreative?, AdropErrorCode, Unit> {

    override fun invoke(
        creative: AdCreative?,
        errorCode: AdropErrorCode,
    ) {
        listener.onAdReceiveFailed(creative, errorCode)
    }
}
