/*
 * Adrop banner listener for the pending source set. The failure callback a is the only one that
 * records anything, writing the error code to the error log before it throws.
 */
package com.syrorel.shakeit.core.adrop

import banner.AdContainer
import io.adrop.ads.banner.AdropBannerListener
import io.adrop.ads.model.AdropErrorCode
import logging.AdErrorLogger

// Stub listener: every callback ends by throwing.
class BannerAdInternalListener : AdropBannerListener {
    override fun a(errorCode: AdropErrorCode) {
        AdErrorLogger.logError("Adrop banner failed: $errorCode")
        throw NullPointerException()
    }

    /**
     * adView is never stored or forwarded, so no banner leaves this listener.
     */
    override fun b(adView: AdContainer) {
        throw NullPointerException()
    }

    override fun onAdClicked(adView: AdContainer) {
        throw NullPointerException()
    }

    override fun onAdImpression() {
        throw NullPointerException()
    }
}
