/*
 * Wraps a single IgawBannerAd set up as a 300x250 popup banner for one placement, and turns its
 * receive events into IPopupADCallback calls. The constructor configures the banner and registers
 * this object as its listener, so requestLoad can be called right after construction. The load
 * result comes back through OnBannerAdReceiveSuccess or OnBannerAdReceiveFailed. If the device API
 * gate is off, the result is an immediate onLoadFailed instead. onPause, onResume and stopAd pass
 * lifecycle calls straight to the banner.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.popup

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.AdSize
import com.igaworks.ssp.BannerAnimType
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.IgawBannerAd
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener

internal class PopupADLoader(
    private val context: Context,
    private val placementID: String,
    val callback: IPopupADCallback

) : IBannerEventCallbackListener {
    companion object {
        const val NAME = "PopupADLoader"
    }

    private val popupAD = IgawBannerAd(context)
    init {
        this.popupAD.setAutoBgColor(false)
        this.popupAD.setPlacementId(placementID)
        this.popupAD.setAdSize(AdSize.BANNER_300x250)
        this.popupAD.setBannerAnimType(BannerAnimType.NONE)
        this.popupAD.setRefreshTime(-1)
        this.popupAD.setNetworkScheduleTimeout(3)
        this.popupAD.setBannerEventCallbackListener(this)
    }

    fun onPause() {
        this.popupAD.onPause()
    }
    fun onResume() {
        this.popupAD.onResume()
    }
    fun requestLoad() {
        // When ads are not allowed on this device, loadAd is never called and failure is reported
        // directly, so callers get onLoadFailed on both failure paths.
        if (AppConstants.Device.allowAdsApiLevel) {
            LogTracer.i { "$NAME -> requestAds" }
            this.popupAD.loadAd()
        } else {
            LogTracer.e { "$NAME -> OnBannerAdReceiveFailed -> apiLevelLimited" }
            this.callback.onLoadFailed()
        }
    }
    fun stopAd() {
        this.popupAD.stopAd()
    }

    override fun OnBannerAdReceiveFailed(code: SSPErrorCode?) {
        // The error code is nullable, so safe calls log null fields instead of throwing; the
        // placement ID tells loaders apart in the log.
        LogTracer.e { "$NAME -> OnBannerAdReceiveFailed -> { code:${code?.errorCode}, message:${code?.errorMessage}, pid:${this.placementID} }" }
        this.callback.onLoadFailed()
    }
    override fun OnBannerAdReceiveSuccess() {
        LogTracer.i { "$NAME -> OnBannerAdReceiveSuccess" }
        // Hands over the banner view itself, which is the same instance for every load by this
        // loader.
        this.callback.onLoadSuccess(this.popupAD)
    }

}
