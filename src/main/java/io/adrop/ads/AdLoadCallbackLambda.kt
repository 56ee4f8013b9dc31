/*
 * Wraps a load callback so only results with a non-empty adId pass through as success.
 */
package io.adrop.ads

import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode
import app.ads.NativeAd2

fun AlphaAdLoadCallbackInvoke(
    callback: (AdCreative?, AdropErrorCode?) -> Unit,
    request: NativeAd2,
    unitId: String
): (AdCreative?, AdropErrorCode?) -> Unit = { value, error ->
    if (value?.adId.isNullOrEmpty()) {
        // A null value, or an empty adId, with no error is reported as ERROR_CODE_AD_NO_FILL.
        callback(null, error ?: AdropErrorCode.ERROR_CODE_AD_NO_FILL)
    } else {
        callback(value, null)
    }
}
