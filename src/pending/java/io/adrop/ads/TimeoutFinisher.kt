/*
 * Completes an AdImageLoader unless its snooze flag is set: it delivers the chosen campaign, marks
 * the loader finished, then cancels and clears its timer.
 */
package io.adrop.ads

import core.AdCampaign
import ad.banner.AdImageLoader

class TimeoutFinisher(
    private val state: AdImageLoader,
    private val onFinished: ((AdCampaign?) -> Unit)?,
    private val result: AdCampaign?
) : () -> Unit {
    override fun invoke() {
        if (!state.snooze) {
            onFinished?.invoke(result)
            state.finished = true
            state.timer?.cancel()
            state.timer = null
        }
    }
}
