/*
 * Pauses the popup's auto-scroll while the flag is true and resumes it when the flag is false.
 */
package io.adrop.ads

import io.adrop.ads.popupAd.AdropPopupAdActivity

fun PopupVisibilityLambda3004Invoke(activity: AdropPopupAdActivity): (Boolean) -> Unit = { visible ->
    if (visible) {
        activity.stopAutoScroll()
    } else {
        activity.startAutoScroll()
    }
}
