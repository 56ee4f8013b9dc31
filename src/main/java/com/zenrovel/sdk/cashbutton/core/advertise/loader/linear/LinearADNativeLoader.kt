/*
 * Builds a native ad view by inflating the SDK layout without a parent and keeping only its
 * IgawNativeAd. It binds the layout's image, icon, title, description and call-to-action ids to
 * that ad, and reports each load to callback. It offers the same onPause, onResume, requestLoad
 * and stopAd calls as LinearADLoader, so either loader can be driven the same way.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.linear

import android.content.Context
import android.view.LayoutInflater
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.IgawNativeAd
import com.igaworks.ssp.part.nativead.binder.IgawViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * The native fallback of a linear slot, in the SDK's native banner layout; a load hands the ad
 * view to [callback].
 */
internal class LinearADNativeLoader(
    private val context: Context,
    private val nativeAdId: String,
    private val callback: ILinearADCallback
) : INativeAdEventCallbackListener {
    /**
     * The !! throws during construction if the inflated layout has no igawNativeAd view.
     */
    private val nativeAD = LayoutInflater.from(context).inflate(R.layout.component_ad_popup_native_layout, null)
        .findViewById<IgawNativeAd>(R.id.igawNativeAd)!!

    init {
        nativeAD.setPlacementId(nativeAdId)
        nativeAD.setNativeAdEventCallbackListener(this)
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

    /**
     * Empty: this loader has no pause or resume work, and the calls only match LinearADLoader's
     * shape.
     */
    fun onPause() {}

    fun onResume() {}

    /**
     * Unlike LinearADLoader, there is no API-level check before loading.
     */
    fun requestLoad() = nativeAD.loadAd()

    fun stopAd() = nativeAD.destroy()

    override fun onNativeAdLoadFailed(errorCode: SSPErrorCode?) {
        LogTracer.e { "$NAME -> onNativeAdLoadFailed -> { code:${errorCode?.errorCode}, pid:$nativeAdId }" }
        callback.onLoadFailed()
    }

    override fun onNativeAdLoadSuccess() {
        callback.onLoadSuccess(nativeAD)
    }

    override fun onImpression() {}

    override fun onClicked() {}

    companion object {
        const val NAME = "LinearADNativeLoader"
    }
}
