/*
 * Reports an impression by sending action 4001 with the shown creative's id under result code
 * 1004. It does nothing when there are no creatives.
 */
package io.adrop.ads

import android.os.Bundle

import io.adrop.ads.popupAd.AdropPopupAdActivity

class PopupImpressionAction(private val activity: AdropPopupAdActivity) : () -> Unit {
    override fun invoke() {
        if (activity.creatives.isNotEmpty()) {
            val sel = activity.currentPosition()
            // A negative position falls back to the first creative. Otherwise the position wraps,
            // e.g. position 7 with 3 creatives gives index 1.
            val idx = if (sel >= 0) sel % activity.creatives.size else 0
            val txId = activity.creatives[idx].id
            val b = Bundle().apply {
                putInt("Adrop_popup_Ad_Action", 4001)
                putString("popup_ad_tx_id", txId)
            }
            activity.resultReceiver?.send(1004, b)
        }
    }
}
