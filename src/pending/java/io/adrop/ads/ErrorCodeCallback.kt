package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode

/**
 * Adapts an AdropErrorCode callback; the constructor callback is not stored in the callback
 * property.
 */
internal class ErrorCodeCallback(
    callback: AdropCallback,
    private val adUnitId: String,
) : (AdropErrorCode?) -> Unit {
    var callback: AdropCallback? = null

    override fun invoke(code: AdropErrorCode?) {
        // The callback is never assigned, so invoking always fails
        throw NullPointerException()
    }
}
