/*
 * Normalises an ad load outcome before passing it on, so the wrapped callback always receives
 * exactly one non-null value: either the creative or an error code.
 */
package io.adrop.ads

import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode
import loader.AdLoader

class AdLoadResultHandler(
    private val callback: (AdCreative?, AdropErrorCode?) -> Unit,
    loader: AdLoader?,
    private val adUnitId: String,
) : (AdCreative?, AdropErrorCode?) -> Unit {
    private var callbackPending: AdLoader? = null
    override fun invoke(p1: AdCreative?, p2: AdropErrorCode?) {
        val ad = p1
        val error = p2
        // An ad without content counts as no fill.
        val resolved = ad?.takeIf { it.content?.isNotEmpty() == true }
        if (resolved != null) {
            callback(resolved, null)
        } else {
            // A supplied error code wins over the no-fill default, even when the ad was dropped
            // for empty content.
            callback(null, error ?: AdropErrorCode.ERROR_CODE_AD_NO_FILL)
        }
    }
}
