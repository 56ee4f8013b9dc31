package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode
import ad.banner.AdWebView
import ad.AdCreative

class AdLoadFailureHandler(
    private val owner: AdWebView,
) : Function2<AdCreative?, AdropErrorCode, Unit> {

    /**
     * Binding always runs first, even for a null creative. The HTML load follows only if the
     * creative carries html.
     */
    override fun invoke(creative: AdCreative?, errorCode: AdropErrorCode) {
        owner.bindCreative(creative, errorCode, isFallback = false)
        creative?.html?.let { html ->
            owner.loadCreativeHtml(html)
        }
    }
}
