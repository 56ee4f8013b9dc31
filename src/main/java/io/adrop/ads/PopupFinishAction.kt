/*
 * Reports result code 4008 to the popup ad activity, then dismisses it.
 */
package io.adrop.ads

import io.adrop.ads.popupAd.AdropPopupAdActivity

internal class PopupFinishAction(
    private val activity: AdropPopupAdActivity,
) : () -> Unit {
    override fun invoke() {
        activity.sendResult(4008)
        activity.dismiss()
    }
}
