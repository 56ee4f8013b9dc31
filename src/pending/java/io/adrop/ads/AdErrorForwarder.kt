package io.adrop.ads

import ad.banner.NativeAdWebView
import entity.AdCreative
import io.adrop.ads.model.AdropErrorCode

/**
 * Forwards ad load result to the listener.
 */
internal class AdErrorForwarder(
    private val errorListener: NativeAdWebView,
) {
    /**
     * Delegates directly with no filtering; null ad and null error are forwarded as is.
     */
    operator fun invoke(ad: AdCreative?, error: AdropErrorCode?) {
        errorListener.applyAd(ad, error)
    }
}
