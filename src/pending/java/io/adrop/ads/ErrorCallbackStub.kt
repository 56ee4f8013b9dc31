package io.adrop.ads

import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode

/**
 * Result callback that always fails with a NullPointerException.
 */
internal class ErrorCallbackStub(
    private val request: AdSession?,
) {
    /**
     * Throws on every result, whatever the ad or error values are.
     */
    operator fun invoke(ad: AdCreative?, error: AdropErrorCode?) {
        throw NullPointerException()
    }
}
