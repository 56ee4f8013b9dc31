/*
 * Shows an SSP native ad as a full-screen overlay on the activity's content view and forwards its
 * events to an IInterstitialADCallback. The constructor inflates the ad layout, wires the close
 * button, and binds the layout's view ids to the ad's image, icon, title, description and
 * call-to-action. Callers call requestLoad and then show. show does not check isLoaded. An
 * impression is reported as onOpened, and a close-button tap hides the overlay and calls onClosed.
 * Clicks are only logged.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.interstitial

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.IgawNativeAd
import com.igaworks.ssp.part.nativead.binder.IgawViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener

internal class InterstitialNativeADLoader(
    private val activity: Activity,
    private val placementID: String,
    private val callback: IInterstitialADCallback
) : INativeAdEventCallbackListener {
    /**
     * The layout is inflated with no parent and is attached only when show adds it to the content
     * view.
     */
    private val layout: View =
        LayoutInflater.from(activity)
            .inflate(R.layout.component_ad_interstitial_native_layout, null)
    private val igawNativeAd: IgawNativeAd

    init {
        // Closing sets the layout to GONE but leaves it attached. The !! throws if the id is
        // missing from the layout.
        this.layout.findViewById<View>(R.id.iv_native_ad_close)!!.setOnClickListener {
            this.layout.visibility = View.GONE
            this.callback.onClosed()
        }
        this.igawNativeAd = this.layout.findViewById(R.id.igawNativeAd)!!
        // The binder maps ids inside the inflated layout, with ly_native_ad_view as the container,
        // so these ids must exist in that layout file.
        this.igawNativeAd.setIgawViewBinder(
            IgawViewBinder.Builder(R.id.ly_native_ad_view)
                .mainImageViewId(R.id.iv_native_ad_content)
                .iconImageViewId(R.id.iv_native_ad_icon)
                .titleViewId(R.id.tv_native_ad_title)
                .descViewId(R.id.tv_native_ad_description)
                .callToActionId(R.id.tv_native_ad_cta)
                .build()
        )
        this.igawNativeAd.setPlacementId(this.placementID)
        this.igawNativeAd.setNativeAdEventCallbackListener(this)
    }

    val isLoaded: Boolean get() {
        return this.igawNativeAd.isLoaded
    }

    override fun onNativeAdLoadFailed(errorCode: SSPErrorCode?) {
        this.callback.ondFailed()
        LogTracer.e { "$NAME -> onNativeAdLoadFailed -> { pid:$placementID, code:${errorCode?.errorCode}, message:${errorCode?.errorMessage} }" }
    }

    override fun onNativeAdLoadSuccess() {
        this.callback.onLoaded()
    }

    /**
     * An impression is treated as the interstitial having opened.
     */
    override fun onImpression() {
        this.callback.onOpened()
        LogTracer.i { "$NAME -> onImpression" }
    }

    override fun onClicked() {
        LogTracer.i { "$NAME -> onClicked" }
    }

    /**
     * Unlike InterstitialADLoader.requestLoad, there is no API-level check here.
     */
    fun requestLoad() {
        this.igawNativeAd.loadAd()
    }

    fun show() {
        val viewGroup = this.activity.findViewById<ViewGroup>(android.R.id.content)!!
        // keep only the first child of the content view before attaching the ad layout
        for (i in 0 until viewGroup.childCount) {
            if (i == 0) continue
            viewGroup.removeViewAt(viewGroup.childCount - 1)
        }
        // This is needed because the close button leaves the layout GONE.
        this.layout.visibility = View.VISIBLE
        viewGroup.addView(layout)
    }

    companion object {
        const val NAME = "InterstitialNativeADLoader"
    }
}
