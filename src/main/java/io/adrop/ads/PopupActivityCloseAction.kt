/*
 * When invoked as a no-argument function, closes the popup ad activity through its finishActivity.
 */
package io.adrop.ads

import io.adrop.ads.popupAd.AdropPopupAdActivity

internal class PopupActivityCloseAction(
    private val activity: AdropPopupAdActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finishActivity()
    }
}
