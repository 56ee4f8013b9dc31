/*
 * Inflates a native-ad layout, takes its IgawNativeAd view, binds the layout's image, icon, title,
 * description and call-to-action views to it, and reports load results through IPopupADCallback.
 * Unlike PopupADLoader, requestLoad has no API-level check, onPause and onResume do nothing, and
 * stopAd calls destroy rather than a stop. Impression and click events are only logged and never
 * reach the callback.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.IgawNativeAd
import com.igaworks.ssp.part.nativead.binder.IgawViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener

@SuppressLint("InflateParams")
internal class PopupADNativeLoader(
    private val context: Context,
    private val placementID: String,
    val callback: IPopupADCallback
) : INativeAdEventCallbackListener {
    companion object {
        const val NAME = "PopupADNativeLoader"
    }

    /**
     * Inflating with a null root leaves the view without a parent and ignores the root's XML
     * layout params, hence the InflateParams suppression; the !! throws at construction if the
     * layout has no igawNativeAd view.
     */
    private val nativeAD = LayoutInflater.from(context).inflate(R.layout.component_ad_popup_native_layout, null).findViewById<IgawNativeAd>(R.id.igawNativeAd)!!

    init {
        nativeAD.setPlacementId(placementID)
        nativeAD.setNativeAdEventCallbackListener(this)
        // Maps the inflated layout's view ids onto the ad's parts, with ly_native_ad_view given as
        // the containing view.
        nativeAD.setIgawViewBinder(
            IgawViewBinder.Builder(R.id.ly_native_ad_view)
                .mainImageViewId(R.id.iv_native_ad_content)
                .iconImageViewId(R.id.iv_native_ad_icon)
                .titleViewId(R.id.tv_native_ad_title)
                .descViewId(R.id.tv_native_ad_description)
                .callToActionId(R.id.tv_native_ad_cta)
                .build()
        )
    }

    fun onPause() {
    }

    fun onResume() {
    }

    fun requestLoad() {
        LogTracer.i { "$NAME -> requestAds" }
        this.nativeAD.loadAd()
    }

    fun stopAd() {
        // Ends the ad with destroy; the view itself is created only once, when the loader is
        // constructed.
        this.nativeAD.destroy()
    }

    //region INativeAdEventCallbackListener

    override fun onImpression() {
        LogTracer.i { "$NAME -> onImpression" }
    }

    override fun onClicked() {
        LogTracer.i { "$NAME -> onClicked" }
    }

    override fun onNativeAdLoadFailed(code: SSPErrorCode?) {
        LogTracer.e { "$NAME -> onNativeAdLoadFailed -> { code:${code?.errorCode}, message:${code?.errorMessage}, pid:${this.placementID} }" }
        this.callback.onLoadFailed()
    }

    override fun onNativeAdLoadSuccess() {
        LogTracer.i { "$NAME -> onNativeAdLoadSuccess" }
        // Passes the IgawNativeAd view, not the parent layout it was inflated from.
        this.callback.onLoadSuccess(this.nativeAD)
    }

    //endregion INativeAdEventCallbackListener

}
