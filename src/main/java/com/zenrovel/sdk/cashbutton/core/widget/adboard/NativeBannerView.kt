/*
 * Loads one native ad for the native unit ID in the zenvitec network settings and, when the ad
 * carries a reward, binds it into the inflated layout's native container. NativeAdLoader's load
 * and error results go straight to the listener field. Events raised after binding come through
 * the wrapper passed to BuzzFeedHelper.viewBind. isLoaded tracks whether a rewardable ad is bound,
 * so setEventListener needs to run before load or early callbacks are simply skipped.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.BuzzFeedHelper
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

/**
 * Banner that loads one Zenvitec native ad and forwards its load, error and reward events to the
 * listener set through setEventListener.
 */
internal class NativeBannerView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        const val NAME = "NativeBannerView"
    }

    /**
     * Every call site uses a safe call, so while this is null the forwarded events are dropped
     * without error.
     */
    var buzzNativeAdEvent: BuzzFeedHelper.IBuzzNativeAdEvent? = null
    /**
     * Set from the ad's reward on load, and cleared on a load error or once the reward has been
     * granted.
     */
    var isLoaded: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.component_banner_native_ad, this)
    }

    /**
     * Renders the ad into avt_cp_cbna_ly_native and wraps the outer listener so that a reward also
     * clears isLoaded.
     */
    private fun bindNativeAd(ad: NativeAd) {

        BuzzFeedHelper.viewBind(
            context = context,
            view = findViewById(R.id.avt_cp_cbna_ly_native)!!,
            ad = ad,
            object : BuzzFeedHelper.IBuzzNativeAdEvent {
                override fun onAdLoaded() {
                    buzzNativeAdEvent?.onAdLoaded()
                }

                override fun onLoadError() {
                    buzzNativeAdEvent?.onLoadError()
                }

                override fun onRewarded() {
                    // Cleared before forwarding, so a listener that checks isLoaded inside
                    // onRewarded already sees the ad as used.
                    isLoaded = false
                    buzzNativeAdEvent?.onRewarded()
                }
            })
    }

    fun load() {
        // The !! throws if the zenvitec network entry is null, before any loader is created.
        LogTracer.i { "$NAME -> benefit -> load -> ${AppConstants.Setting.Advertise.network.zenvitec!!.nativeUnitID}" }
        NativeAdLoader(AppConstants.Setting.Advertise.network.zenvitec!!.nativeUnitID).loadAd(object :
            NativeAdLoader.OnAdLoadedListener {
            override fun onAdLoaded(ad: NativeAd) {
                LogTracer.i { "$NAME -> benefit -> load -> onAdLoaded -> ${ad.ad.title}, ${ad.ad.reward}" }
                // For example, reward 0 gives false and takes the error branch below, while reward
                // 50 gives true and binds the ad.
                isLoaded = ad.ad.reward > 0
                // an ad without a reward is reported as a load failure
                when {
                    ad.ad.reward == 0 -> {
                        buzzNativeAdEvent?.onLoadError()
                    }
                    else -> {
                        // The listener hears onAdLoaded before bindNativeAd runs, so the container
                        // is not yet filled when it reacts.
                        buzzNativeAdEvent?.onAdLoaded()
                        bindNativeAd(ad)
                    }
                }
            }

            override fun onLoadError(e: AdError) {
                LogTracer.i { "$NAME -> benefit -> load -> onLoadError { message: ${e.message} }" }
                isLoaded = false
                buzzNativeAdEvent?.onLoadError()
            }
        })
    }

    fun setEventListener(eventListener: BuzzFeedHelper.IBuzzNativeAdEvent?) {
        buzzNativeAdEvent = eventListener
    }

    fun dismiss() {

    }

    /**
     * Pause and resume only write a log line and leave the ad and isLoaded untouched.
     */
    fun onPause() {
        LogTracer.i { "$NAME -> onPause()" }
    }

    fun onResume() {
        LogTracer.i { "$NAME -> onResume()" }
    }

}
