/*
 * Reports action 4001, with the ad's id as the tx id, to the activity's result receiver under code
 * 1004, if a receiver is set.
 */
package io.adrop.ads

import android.os.Bundle
import io.adrop.ads.popupAd.AdropPopupAdActivity

fun LambdaPopupTxIdInvoke(activity: AdropPopupAdActivity): (PopupAd) -> Unit = { ad ->
    val txId = ad.id
    val b = Bundle()
    b.putInt("Adrop_popup_Ad_Action", 4001)
    b.putString("popup_ad_tx_id", txId)
    activity.resultReceiver?.send(1004, b)
}
