/*
 * Reports banner load failures to the listener: invoking the handler with an error code hands the
 * onAdFailed call to the SDK's UI executor.
 */
package io.adrop.ads.banner

import ad.banner.AdropSdk
import io.adrop.ads.model.AdropErrorCode

class BannerErrorHandler(
    private val sdk: AdropSdk,
    private val listener: AdropBannerListener,
) : (AdropErrorCode) -> Unit {
    override fun invoke(errorCode: AdropErrorCode) {
        // The listener is not called directly here; the call is queued on the UI executor.
        sdk.uiExecutor().execute { notifyListener(listener, errorCode) }
    }

    companion object {
        fun notifyListener(
            listener: AdropBannerListener,
            errorCode: AdropErrorCode?,
        ) {
            listener.onAdFailed(errorCode)
        }
    }
}
