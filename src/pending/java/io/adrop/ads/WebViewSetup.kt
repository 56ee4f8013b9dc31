package io.adrop.ads

import ad.banner.NativeAdWebView
import ad.banner.WebViewLoader
import handlers.WebViewCallback
import io.adrop.ads.model.AdropErrorCode
import webclient.AdWebViewClient

/**
 * If the web view is not ready to show, installs a web view client and posts VALID;
 * otherwise passes the content to WebViewLoader.
 */
internal class WebViewSetup(
    private val webView: NativeAdWebView,
    private val content: String,
) {
    operator fun invoke(code: AdropErrorCode?) {
        // When ready, only the content is logged here; the client and event setup below are
        // skipped.
        if (webView.isReadyToShow()) {
            WebViewLoader.logLoad(content)
        } else {
            // The callback is attached before the client is installed so that no page event
            // arrives without a handler.
            webView.webViewClient = AdWebViewClient().also {
                it.callback = WebViewCallback(webView, 3)
            }
            // Posted with a null payload right after the client swap, whatever code was received.
            webView.postEvent(TrackingEvent.VALID, null)
        }
    }
}
