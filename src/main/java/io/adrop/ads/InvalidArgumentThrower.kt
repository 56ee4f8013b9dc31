package io.adrop.ads

import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode
import app.ads.NativeAd2

/**
 * The callback argument is never read or invoked.
 */
object InvalidArgumentThrower : (NativeAd2?, ((AdCreative?, AdropErrorCode?) -> Unit)?) -> Unit {
    // Always fails: null throws NullPointerException, anything else ClassCastException.
    override fun invoke(p1: NativeAd2?, p2: ((AdCreative?, AdropErrorCode?) -> Unit)?) {
        p1!!
        throw ClassCastException()
    }
}
