/*
 * Closes the popup ad screen by calling finishActivity on the held activity when invoked.
 */
package io.adrop.ads

import io.adrop.ads.popupAd.AdropPopupAdActivity

class PopupDismissAction(
    private val activity: AdropPopupAdActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.finishActivity()
    }
}
