/*
 * Wraps a result callback so that only an ad with a non-empty url counts as success. Anything else
 * is passed on as an error, and a null error code defaults to ERROR_CODE_AD_NO_FILL.
 */
package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode

import fallback.AdFallback

import creative.AdResult

class AdResultCallback(
    private val callback: (AdResult?, AdropErrorCode?) -> Unit,
    fallback: AdFallback?,
    private val fallbackKey: String
) : (AdResult?, AdropErrorCode?) -> Unit {
    private var source: AdFallback? = null
    override fun invoke(ad: AdResult?, errorCode: AdropErrorCode?) {
        // A null ad or url counts as length 0, so an ad whose url is "" also takes the error
        // branch.
        if (ad?.url?.length ?: 0 > 0) {
            callback.invoke(ad, null)
        } else {
            callback.invoke(null, errorCode ?: AdropErrorCode.ERROR_CODE_AD_NO_FILL)
        }
    }
}
