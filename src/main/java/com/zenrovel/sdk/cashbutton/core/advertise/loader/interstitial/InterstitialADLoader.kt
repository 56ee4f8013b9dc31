/*
 * Wraps an SSP InterstitialAd for one placement and forwards its events to an
 * IInterstitialADCallback. The constructor sets the placement, activity and custom extras and
 * registers this object as the SDK listener. Callers then call requestLoad and later show. Both
 * receive and open failures map to ondFailed, and a load that is refused by the API-level gate
 * also reports through ondFailed without ever reaching the SDK.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.interstitial

import android.app.Activity
import android.graphics.Color
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.interstitial.InterstitialAd
import com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener

internal class InterstitialADLoader(
    private val activity: Activity,
    private val placementID: String,
    private val callback: IInterstitialADCallback
) : IInterstitialEventCallbackListener {
    private val interstitialAD = InterstitialAd(activity)

    val isLoaded: Boolean
        get() = interstitialAD.isLoaded

    init {
        interstitialAD.setPlacementId(placementID)
        interstitialAD.setCurrentActivity(activity)
        // Options are passed to the SDK as an untyped map, so a misspelled key or a wrong value
        // type is not caught at compile time.
        interstitialAD.setCustomExtras(
            hashMapOf<String, Any>(
                "cancelableTimeMillis" to 1500,
                "isEndingAd" to false,
                "backgroundColor" to Color.parseColor("#4C000000")
            )
        )
        // Registration runs in the constructor, so it happens before any requestLoad can trigger
        // SDK events.
        interstitialAD.setInterstitialEventCallbackListener(this)
    }

    override fun OnInterstitialReceiveFailed(errorCode: SSPErrorCode?) {
        this.callback.ondFailed()
        LogTracer.e { "$NAME -> OnInterstitialReceiveFailed -> { pid:$placementID, code:${errorCode?.errorCode}, message:${errorCode?.errorMessage} }" }
    }

    override fun OnInterstitialLoaded() {
        this.callback.onLoaded()
        LogTracer.i { "$NAME -> OnInterstitialLoaded" }
    }

    /**
     * The callback gets the same ondFailed for open and receive failures, so only the log tells
     * the two apart.
     */
    override fun OnInterstitialOpenFailed(errorCode: SSPErrorCode?) {
        this.callback.ondFailed()
        LogTracer.e { "$NAME -> OnInterstitialOpenFailed -> { pid:$placementID, code:${errorCode?.errorCode}, message:${errorCode?.errorMessage} }" }
    }

    override fun OnInterstitialOpened() {
        this.callback.onOpened()
        LogTracer.i { "$NAME -> OnInterstitialOpened" }
    }

    /**
     * The close reason is only logged; onClosed carries no argument.
     */
    override fun OnInterstitialClosed(reason: Int) {
        this.callback.onClosed()
        LogTracer.i { "$NAME -> OnInterstitialClosed -> { reason:$reason }" }
    }

    /**
     * If allowAdsApiLevel is false, ondFailed fires synchronously inside this call and no SDK
     * request is made.
     */
    fun requestLoad() {
        when {
            AppConstants.Device.allowAdsApiLevel -> this.interstitialAD.loadAd()
            else -> {
                LogTracer.e { "$NAME -> OnInterstitialOpenFailed -> apiLevelLimited" }
                this.callback.ondFailed()
            }
        }
    }

    /**
     * When nothing is loaded this does nothing, and no callback fires.
     */
    fun show() {
        if (this.interstitialAD.isLoaded) {
            this.interstitialAD.showAd()
        }
    }

    companion object {
        const val NAME = "InterstitialADLoader"
    }
}
