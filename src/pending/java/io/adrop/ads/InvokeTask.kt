package io.adrop.ads

import ad.banner.AdCreativeAdapter

/**
 * Passes the ad to the adapter's callback.
 */
internal class InvokeTask(
    private val adView: AdCreativeAdapter,
    private val listener: AdPayload,
) {
    operator fun invoke() {
        // Runs on the caller's thread with no null check on the adapter callback.
        adView.callback(listener)
    }
}
