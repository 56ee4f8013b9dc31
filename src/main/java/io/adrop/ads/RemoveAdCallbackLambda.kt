/*
 * Builds a success handler that removes the request from the shared weak map before passing the
 * creative to the callback with no error.
 */
package io.adrop.ads

import ad.banner.WeakMapHolder
import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode
import app.ads.NativeAd2

fun RemoveAdCallbackLambda(request: NativeAd2, callback: (AdCreative?, AdropErrorCode?) -> Unit): (AdCreative) -> Unit {
    return { creative ->
        WeakMapHolder.synchronizedWeakMap.remove(request)
        callback(creative, null)
    }
}
