package io.adrop.ads

import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode
import loader.AdLoader

/**
 * loader and callback are accepted but never read.
 */
class UnexpectedResultThrower(
    loader: AdLoader?,
    private val callback: ((AdCreative?, AdropErrorCode?) -> Unit)?
) : (Any?) -> Unit {
    // Always fails: null throws NullPointerException, anything else ClassCastException.
    override fun invoke(p1: Any?) {
        p1!!
        throw ClassCastException()
    }
}
