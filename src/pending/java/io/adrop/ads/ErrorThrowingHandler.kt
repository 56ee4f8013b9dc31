/*
 * One-argument handler that throws NullPointerException for a null argument and ClassCastException
 * for any other value, so no call returns normally.
 */
package io.adrop.ads

import creative.AdResult

import fallback.AdFallback

import io.adrop.ads.model.AdropErrorCode

class ErrorThrowingHandler(
    fallback: AdFallback?,
    private val callback: (AdResult?, AdropErrorCode?) -> Unit
) : (Any?) -> Unit {
    private var source: AdFallback? = null
    override fun invoke(argument: Any?) {
        if (argument == null) {
            throw NullPointerException()
        }
        throw ClassCastException()
    }
}
