/*
 * Keeps an ad source, an error code and a callback, but invoke uses none of them and throws
 * NullPointerException.
 */
package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode
import source.AdSource

class AdErrorReporter(
    private val reporter: AdSource,
    private val errorCode: AdropErrorCode,
    private val callback: (AdropErrorCode?, String?) -> Unit
) : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
        throw NullPointerException()
    }
}
