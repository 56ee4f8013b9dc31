package io.adrop.ads

import ad.banner.NativeAdWebView
import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode

/**
 * Routes ad load result to the WebView ad handler.
 */
internal class AdErrorHandler(
    private val errorListener: NativeAdWebView,
) {
    /**
     * Both the ad and the error may be null; both are passed on unchanged.
     */
    operator fun invoke(ad: AdCreative?, error: AdropErrorCode?) {
        errorListener.onAdResponse(ad, error)
    }
}
