/*
 * Ignores the error code it receives: if the native ad is present, it installs an AdWebViewClient
 * whose listener is a WebViewAction; otherwise it logs the URL load. It calls onComplete in both
 * cases.
 */
package io.adrop.ads

import actions.WebViewAction
import ad.banner.NativeAdWebView
import ad.banner.WebViewLoader
import io.adrop.ads.model.AdropErrorCode
import webclient.AdWebViewClient

internal class WebViewSetupAction(
    private val webView: NativeAdWebView,
    private val url: String,
    private val onComplete: () -> Unit
) : (AdropErrorCode) -> Unit {

    override fun invoke(errorCode: AdropErrorCode) {
        if (!webView.isNativeAdMissing) {
            webView.webViewClient = AdWebViewClient().apply { listener = WebViewAction(webView, 3) }
        } else {
            WebViewLoader.logLoad(url)
        }
        onComplete()
    }
}
