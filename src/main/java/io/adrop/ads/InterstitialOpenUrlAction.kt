/*
 * Forwards an open-URL request from the interstitial: packs action 2001 and the URL into a Bundle
 * and sends it with code 1002.
 */
package io.adrop.ads

import android.os.Bundle
import io.adrop.ads.interstitial.AdropInterstitialAdActivity

internal class InterstitialOpenUrlAction(
    private val activity: AdropInterstitialAdActivity
) : (String) -> Unit {

    override fun invoke(url: String) {
        val bundle = Bundle()
        bundle.putInt("Adrop_Interstitial_Action", 2001)
        bundle.putString("Adrop_Interstitial_Open_Url", url)
        // If resultReceiver is null, nothing is sent.
        activity.resultReceiver?.send(1002, bundle)
    }
}
