/*
 * Binds the creative and error code to the owning AdWebView as non-fallback. It then loads the
 * creative's HTML only when both the creative and its html are non-null.
 */
package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode
import ad.banner.AdWebView
import ad.AdCreative

class AdLoadErrorReporter(
    private val owner: AdWebView,
) : Function2<AdCreative?, AdropErrorCode, Unit> {

    override fun invoke(creative: AdCreative?, errorCode: AdropErrorCode) {
        owner.bindCreative(creative, errorCode, isFallback = false)
        creative?.html?.let { html ->
            owner.loadCreativeHtml(html)
        }
    }
}
