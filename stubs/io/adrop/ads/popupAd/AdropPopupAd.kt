// Stand-in for the Adrop SDK's popup ad, named after its listener and screen (AdropPopupAdListener,
// AdropPopupAdActivity); the tree holds none of its code. It loads as the SDK loads every ad:
// AdropSdk.enqueue asks the ad server (AdropApiClient, at the adrop.server setting) for the unit's
// creative, whose web view is kept under its id (WebViewLoader), where the popup's creative adapter
// finds it. show() starts AdropPopupAdActivity with the extras it reads, and the screen's report of
// a click on a creative (action 4001) reaches the listener with that creative.
package io.adrop.ads.popupAd

import ad.banner.AdropSdk
import ad.banner.ProviderFactory
import ad.banner.WebViewLoader
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import functions.Callback
import io.adrop.ads.AdType
import io.adrop.ads.PopupAd
import java.util.UUID

class AdropPopupAd(private val context: Context, val unitId: String) {
    var listener: AdropPopupAdListener? = null
    val creatives = ArrayList<PopupAd>()

    val isLoaded: Boolean get() = creatives.any { WebViewLoader.getWebView(it.id) != null }

    private val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode != 1004 || resultData?.getInt("Adrop_popup_Ad_Action") != 4001) return
            val txId = resultData.getString("popup_ad_tx_id")
            creatives.firstOrNull { it.id == txId }?.let { listener?.onAdClicked(it) }
        }
    }

    fun load() {
        val sdk = AdropSdk.holder.getInstance()
        sdk.enqueue(unitId, UUID.randomUUID().toString()) { creative, _ ->
            val id = creative?.adId
            if (id != null) {
                sdk.settings.execute {
                    creatives += PopupAd(
                        id, creative.creative ?: "", AdType.values().getOrNull(creative.format ?: -1) ?: AdType.POPUP_CENTER,
                        creative.callToAction ?: "", creative.destinationURL ?: "", creative.creativeWidth ?: 0.0,
                        creative.creativeHeight ?: 0.0, null, creative.cpId, creative.browserTarget ?: 0, creative.type,
                        creative.campaignStartTime, creative.campaignEndTime,
                    )
                    WebViewLoader.loadHtml(id, ProviderFactory(context), creative.creative, object : Callback {
                        override fun invoke(error: Any?): Any? = null
                    })
                }
            }
        }
    }

    fun show(activity: Activity) {
        activity.startActivity(
            Intent(activity, AdropPopupAdActivity::class.java)
                .putExtra("popup_ad_result_receiver", receiver)
                .putParcelableArrayListExtra("popup_ad_creatives", creatives)
                .putExtra("popup_ad_unit_id", unitId)
        )
    }
}
