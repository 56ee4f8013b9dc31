/*
 * Sets up one SSP banner at construction (placement, 320x50 size, no animation, refresh time and
 * this listener) and reports each load outcome to callback. The loaded flag mirrors the last
 * outcome.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.linear

import android.content.Context
import com.igaworks.ssp.AdSize
import com.igaworks.ssp.BannerAnimType
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.IgawBannerAd
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * One 320x50 SSP banner for a linear slot; a load hands the banner view to [callback].
 */
internal class LinearADLoader(
    private val context: Context,
    private val linearAdId: String,
    private val callback: ILinearADCallback
) : IBannerEventCallbackListener {
    private val linearAD = IgawBannerAd(context)

    private var loaded: Boolean = false

    init {
        linearAD.setPlacementId(linearAdId)
        linearAD.setAdSize(AdSize.BANNER_320x50)
        linearAD.setBannerAnimType(BannerAnimType.NONE)
        linearAD.setRefreshTime(-1)
        linearAD.setBannerEventCallbackListener(this)
    }

    fun isLoaded(): Boolean = loaded

    fun onPause() = linearAD.onPause()

    fun onResume() = linearAD.onResume()

    /**
     * When AppConstants.Device.allowAdsApiLevel is false, no request is made. Failure is reported
     * at once, synchronously inside requestLoad, so the caller's fallback runs just as it would
     * after a real failed load.
     */
    fun requestLoad() {
        if (AppConstants.Device.allowAdsApiLevel) {
            linearAD.loadAd()
        } else {
            callback.onLoadFailed()
        }
    }

    fun stopAd() = linearAD.stopAd()

    override fun OnBannerAdReceiveFailed(code: SSPErrorCode?) {
        loaded = false
        LogTracer.e { "$NAME -> OnBannerAdReceiveFailed -> { code:${code?.errorCode}, pid:$linearAdId }" }
        callback.onLoadFailed()
    }

    /**
     * Passes linearAD itself as the loaded view.
     */
    override fun OnBannerAdReceiveSuccess() {
        loaded = true
        callback.onLoadSuccess(linearAD)
    }

    companion object {
        const val NAME = "LinearADLoader"
    }
}
