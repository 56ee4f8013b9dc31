/*
 * Builds a no-argument action that makes the popup activity send result 4009.
 */
package io.adrop.ads

import io.adrop.ads.popupAd.AdropPopupAdActivity

fun PopupAction4009Invoke(activity: AdropPopupAdActivity): () -> Unit = {
    activity.sendResult(4009)
}
