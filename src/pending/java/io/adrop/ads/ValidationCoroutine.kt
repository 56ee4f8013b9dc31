package io.adrop.ads

import ad.banner.AdropSdk

/**
 * Fetches the ad service, then always fails with a NullPointerException.
 */
internal class ValidationCoroutine(
    private val repository: AdropSdk,
    session: AdSession?,
    private val adUnitId: String,
) {
    /**
     * Every call throws after fetching the service, so callers never see a normal return.
     */
    suspend fun validate() {
        repository.adService()
        throw NullPointerException()
    }
}
