/*
 * Adapts a one-argument success callback to the two-argument form, passing a null error code.
 */
package io.adrop.ads

import creative.AdResult

import io.adrop.ads.model.AdropErrorCode

class AdResultForwarder(private val callback: (AdResult?, AdropErrorCode?) -> Unit) :
    (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        callback.invoke(result, null)
    }
}
