// Stand-in for the Adrop SDK's interstitial ad (interstitialad.AdFallback, the type that
// io.adrop.ads.interstitial.AdropInterstitialAdListener hands to its click callback; the tree holds
// none of its code). It loads as the SDK loads every ad: AdropSdk.enqueue asks the ad server
// (AdropApiClient, at the adrop.server setting) for the unit's creative, whose web view is kept under
// its transaction id (WebViewLoader), where AdropInterstitialAdActivity finds it. show() starts that
// activity with the extras it reads; a tap on the creative goes to the shown activity's open-url
// action, and the activity's report of it (action 2001) reaches the listener.
package interstitialad

import ad.banner.AdropSdk
import ad.banner.ConcurrentMapHolder
import ad.banner.ProviderFactory
import ad.banner.WebViewLoader
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import app.callbacks.TouchDispatcher
import functions.Callback
import io.adrop.ads.InterstitialOpenUrlAction
import io.adrop.ads.interstitial.AdropInterstitialAdActivity
import io.adrop.ads.interstitial.AdropInterstitialAdListener
import java.lang.ref.WeakReference
import java.util.UUID

class AdFallback(private val context: Context, val unitId: String) {
    var listener: AdropInterstitialAdListener? = null
    var txId = ""
        private set
    var destinationUrl = ""
        private set

    val isLoaded: Boolean get() = WebViewLoader.getWebView(txId) != null

    private val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == 1002 && resultData?.getInt("Adrop_Interstitial_Action") == 2001) {
                listener?.onAdClicked(this@AdFallback)
            }
        }
    }

    fun load() {
        val sdk = AdropSdk.holder.getInstance()
        sdk.enqueue(unitId, UUID.randomUUID().toString()) { creative, _ ->
            val id = creative?.adId
            if (id != null) {
                sdk.settings.execute {
                    txId = id
                    destinationUrl = creative.destinationURL ?: ""
                    val view = ProviderFactory(context)
                    view.setOnTouchListener(TouchDispatcher(4))
                    view.setOnClickListener { openShownAd() }
                    WebViewLoader.loadHtml(id, view, creative.creative, object : Callback {
                        override fun invoke(error: Any?): Any? = null
                    })
                }
            }
        }
    }

    fun show(activity: Activity) {
        activity.startActivity(
            Intent(activity, AdropInterstitialAdActivity::class.java)
                .putExtra("interstitial_result_receiver", receiver)
                .putExtra("interstitial_unit_id", unitId)
                .putExtra("interstitial_tx_id", txId)
        )
    }

    private fun openShownAd() {
        val shown = (ConcurrentMapHolder.cache[txId] as? WeakReference<*>)?.get() as? AdropInterstitialAdActivity ?: return
        InterstitialOpenUrlAction(shown).invoke(destinationUrl)
    }
}
