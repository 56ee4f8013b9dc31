/*
 * Implements a one-argument function over AdropErrorCode, so an instance can be passed wherever an
 * error callback of that type is expected.
 */
package io.adrop.ads

import android.content.Context
import io.adrop.ads.model.AdropErrorCode

internal class AdErrorHandler2(
    resultReceiver: CallbackResultReceiver,
    private val placementId: String,
    private val context: Context,
    private val webViewClient: String
) : (AdropErrorCode) -> Unit {

    override fun invoke(errorCode: AdropErrorCode) {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }
}
