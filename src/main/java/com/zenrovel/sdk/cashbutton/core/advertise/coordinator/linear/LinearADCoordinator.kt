/*
 * Loads one linear ad for the ticket or in-app placement, trying the SSP loader first and the
 * native loader as a fallback. requestAD starts only the SSP load. If that fails, CallbackSSPAD
 * starts the native load, and whichever loader succeeds hands its View to callback.oSuccess.
 * callback.onFailure fires only when the native fallback also fails. Pause, resume and stop are
 * forwarded to both loaders.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.linear

import android.content.Context
import android.view.View
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.loader.linear.ILinearADCallback
import com.zenrovel.sdk.cashbutton.core.advertise.loader.linear.LinearADLoader
import com.zenrovel.sdk.cashbutton.core.advertise.loader.linear.LinearADNativeLoader
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal class LinearADCoordinator(
    internal val context: Context,
    private val placementType: PlacementType,
    val callback: ILinearADCoordinatorCallback
) {
    enum class PlacementType {
        TICKET, INAPP
    }

    /**
     * Chooses the native fallback id for the placement. A missing placement config gives an empty
     * id instead of null.
     */
    private fun getNativeID(): String {
        return when (placementType) {
            PlacementType.TICKET -> AppConstants.Setting.Advertise.placement.cashTicket?.popupNative ?: ""
            PlacementType.INAPP -> AppConstants.Setting.Advertise.placement.inApp?.linearNative ?: ""
        }
    }

    /**
     * Same selection as getNativeID but for the SSP id. For example, INAPP reads inApp.linearSSP.
     */
    private fun getSspID(): String {
        return when (placementType) {
            PlacementType.TICKET -> AppConstants.Setting.Advertise.placement.cashTicket?.linearSSP ?: ""
            PlacementType.INAPP -> AppConstants.Setting.Advertise.placement.inApp?.linearSSP ?: ""
        }
    }

    // Publics
    // -------------------------------------------------------------------------------------------------
    fun isLoaded(): Boolean {
        // Checks only the SSP loader, so an ad delivered by the native fallback is not consulted
        // here.
        return this.sspLoader.isLoaded()
    }

    fun onPause() {
        this.sspLoader.onPause()
        this.nativeLoader.onPause()
    }

    fun onResume() {
        this.sspLoader.onResume()
        this.nativeLoader.onResume()
    }

    fun requestAD() {
        this.sspLoader.requestLoad()
    }

    fun stopAd() {
        this.sspLoader.stopAd()
        this.nativeLoader.stopAd()
    }

    // Advertise
    // -------------------------------------------------------------------------------------------------
    private val sspLoader = LinearADLoader(
        context = context,
        linearAdId = getSspID(),
        callback = CallbackSSPAD()
    )

    /**
     * Both loaders are created during construction, so their ids are read from AppConstants only
     * once. Settings changed later do not reach this coordinator.
     */
    private val nativeLoader = LinearADNativeLoader(
        context = context,
        nativeAdId = getNativeID(),
        callback = CallbackNativeAD()
    )

    inner class CallbackSSPAD : ILinearADCallback {
        // This is the only place the native loader is asked to load, so native is tried only after
        // an SSP failure.
        override fun onLoadFailed() {
            nativeLoader.requestLoad()
            LogTracer.i { "$NAME -> SSP -> onLoadFailed -> Native -> requestLoad" }
        }

        override fun onLoadSuccess(view: View) {
            callback.oSuccess(view)
            LogTracer.i { "$NAME -> SSP -> onLoadSuccess" }
        }
    }

    inner class CallbackNativeAD : ILinearADCallback {
        override fun onLoadFailed() {
            // Reached only when the native fallback has also failed, so the caller gets one
            // failure for the whole SSP-then-native chain.
            callback.onFailure()
            LogTracer.i { "$NAME -> Native -> onLoadFailed" }
        }

        override fun onLoadSuccess(view: View) {
            callback.oSuccess(view)
            LogTracer.i { "$NAME -> Native -> onLoadSuccess" }
        }
    }

    // Helpers
    // -------------------------------------------------------------------------------------------------
    companion object {
        const val NAME = "LinearADCoordinator"
    }

}
