/*
 * Routes a render error, with its possibly null creative and error code, straight to the
 * listener's onAdReceiveFailed.
 */
package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode
import ad.AdCreative

class AdRenderErrorHandler(
    private val listener: AdRenderListener,
) : Function2<AdCreative?, AdropErrorCode, Unit> {

    override fun invoke(
        creative: AdCreative?,
        errorCode: AdropErrorCode,
    ) {
        listener.onAdReceiveFailed(creative, errorCode)
    }
}
