package io.adrop.ads

import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode

/**
 * Result callback that always fails with a NullPointerException.
 */
internal class ErrorCallbackStub2(
    private val callback: AdSession?,
) {
    operator fun invoke(ad: AdCreative?, error: AdropErrorCode?) {
        // Every invocation throws, whatever the ad or error values are.
        throw NullPointerException()
    }
}
