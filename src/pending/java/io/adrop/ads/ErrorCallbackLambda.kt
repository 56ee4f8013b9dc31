package io.adrop.ads

import io.adrop.ads.model.AdropErrorCode
import mediation.AdSource

/**
 * Both arguments of the returned callback are ignored.
 */
fun LambdaErrorCallbackInvoke(
    adapter: AdSource,
    errorCode: AdropErrorCode,
    callback: (Any?, Any?) -> Unit
): (Int, String) -> Unit = { _, _ ->
    // This callback always ends in an exception.
    throw NullPointerException()
}
