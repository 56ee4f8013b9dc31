/*
 * Wraps the NativeAdWebView as a (AdCreative?, AdropErrorCode?) -> Unit function, passing both
 * values unchanged to its onAdResponse.
 */
package io.adrop.ads

import ad.banner.NativeAdWebView
import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode

/**
 * Forwards ad load result to the listener.
 */
internal class AdErrorForwarder(
    private val errorListener: NativeAdWebView,
) : (AdCreative?, AdropErrorCode?) -> Unit {
    override fun invoke(ad: AdCreative?, error: AdropErrorCode?) {
        errorListener.onAdResponse(ad, error)
    }
}
