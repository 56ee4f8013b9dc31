/*
 * Builds a no-argument action that makes the popup activity send result 4010.
 */
package io.adrop.ads

import io.adrop.ads.popupAd.AdropPopupAdActivity

fun PopupAction4010Invoke(activity: AdropPopupAdActivity): () -> Unit = {
    activity.sendResult(4010)
}
