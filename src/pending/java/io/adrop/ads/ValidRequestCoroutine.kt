package io.adrop.ads

import ad.banner.AdropSdk

/**
 * Fetches the ad service, then always fails with a NullPointerException.
 */
internal class ValidRequestCoroutine(
    private val state: AdropSdk,
    session: AdSession?,
    private val adUnitId: String,
) {
    /**
     * Always throws after fetching the ad service, so nothing after this call runs.
     */
    suspend fun run() {
        state.adService()
        throw NullPointerException()
    }
}
