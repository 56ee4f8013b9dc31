/*
 * Runs a two-step popup ad request. The SSP loader goes first, and the native loader is asked only
 * when SSP fails. Whichever loader succeeds hands its view to callback.oSuccess, and onFailure
 * fires only after the native loader has also failed. The placement type chooses which configured
 * pair of ad IDs the two loaders get, and that pair is read once, when the coordinator is built.
 * Stop, pause and resume calls go to both loaders, SSP first and then native.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.popup

import android.app.Activity
import android.view.View
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.loader.popup.IPopupADCallback
import com.zenrovel.sdk.cashbutton.core.advertise.loader.popup.PopupADLoader
import com.zenrovel.sdk.cashbutton.core.advertise.loader.popup.PopupADNativeLoader
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * Shows one popup ad for a placement, as the linear coordinator does: SSP first, native only when
 * SSP fails, and one failure to the caller when both have.
 */
internal class PopupADCoordinator(
    private val activity: Activity,
    private val placementType: PlacementType,
    private val callback: IPopupADCoordinatorCallback
) {
    enum class PlacementType {
        CASH_BUTTON, TICKET, CASH_BOX
    }

    /**
     * A placement with no config block gives the empty ID rather than null. The ID is read only
     * here, during construction, so a later config change needs a new coordinator.
     */
    private fun getSspID(): String = when (placementType) {
        PlacementType.CASH_BUTTON -> AppConstants.Setting.Advertise.placement.cashButton?.popupSSP ?: ""
        PlacementType.TICKET -> AppConstants.Setting.Advertise.placement.cashTicket?.popupSSP ?: ""
        PlacementType.CASH_BOX -> AppConstants.Setting.Advertise.placement.cashBox?.popupSSP ?: ""
    }

    private fun getNativeID(): String = when (placementType) {
        PlacementType.CASH_BUTTON -> AppConstants.Setting.Advertise.placement.cashButton?.popupNative ?: ""
        PlacementType.TICKET -> AppConstants.Setting.Advertise.placement.cashTicket?.popupNative ?: ""
        PlacementType.CASH_BOX -> AppConstants.Setting.Advertise.placement.cashBox?.popupNative ?: ""
    }

    private val sspLoader = PopupADLoader(activity, getSspID(), object : IPopupADCallback {
        override fun onLoadSuccess(adView: View) = callback.oSuccess(adView)

        override fun onLoadFailed() {
            LogTracer.i { "$NAME -> SSP -> onLoadFailed -> Native -> requestLoad" }
            // nativeLoader is declared below, but this reference is read when onLoadFailed runs,
            // not while the object is being built.
            nativeLoader.requestLoad()
        }
    })

    private val nativeLoader = PopupADNativeLoader(activity, getNativeID(), object : IPopupADCallback {
        override fun onLoadSuccess(adView: View) = callback.oSuccess(adView)

        override fun onLoadFailed() {
            LogTracer.i { "$NAME -> Native -> onLoadFailed" }
            callback.onFailure()
        }
    })

    fun requestAD() = sspLoader.requestLoad()

    /**
     * Stops both loaders, including a native loader that was never requested.
     */
    fun stopAd() {
        sspLoader.stopAd()
        nativeLoader.stopAd()
    }

    fun onPause() {
        sspLoader.onPause()
        nativeLoader.onPause()
    }

    fun onResume() {
        sspLoader.onResume()
        nativeLoader.onResume()
    }

    companion object {
        const val NAME = "PopupADCoordinator"
    }
}
