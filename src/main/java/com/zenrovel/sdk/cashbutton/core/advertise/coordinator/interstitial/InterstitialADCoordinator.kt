/*
 * Wraps three interstitial loaders (SSP, native and video) behind one placement, so the caller
 * sees a single load, show and callback flow. Each loader is built once at construction, using an
 * ID read from the placement settings for the chosen PlacementType. requestAD starts a waterfall
 * whose failures are passed along by the inner callback classes: video falls back to SSP on open
 * placements, SSP falls back to native, and only native's failure reaches the caller's callback.
 * Loaded, opened and closed events from any loader are forwarded unchanged, and showAD picks the
 * first loaded loader in the same priority order.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.interstitial

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.loader.interstitial.IInterstitialADCallback
import com.zenrovel.sdk.cashbutton.core.advertise.loader.interstitial.InterstitialADLoader
import com.zenrovel.sdk.cashbutton.core.advertise.loader.interstitial.InterstitialNativeADLoader
import com.zenrovel.sdk.cashbutton.core.advertise.loader.interstitial.InterstitialVideoADLoader
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * The activity is handed to every loader, and callback receives the forwarded events from
 * whichever of the three loaders is active.
 */
internal class InterstitialADCoordinator(
    private val activity: Activity,
    private val placementType: PlacementType,
    private val callback: IInterstitialADCoordinatorCallback
) {
    internal companion object {
        const val NAME = "InterstitialADCoordinator"
    }

    /**
     * Selects which settings entries supply the IDs and which waterfall order requestAD and showAD
     * follow. The two open values share one path and the two close values share the other.
     */
    internal enum class PlacementType {
        TICKET_OPEN,
        TICKET_CLOSE,
        CASH_BOX_OPEN,
        CAHS_BOX_CLOSE
    }

    /**
     * These initializers call getSspID and its siblings, which read placementType; as a
     * constructor property it is already assigned by then. Each loader gets its own inner callback
     * object, and those objects hold the fallback chain.
     */
    private val sspLoader = InterstitialADLoader(activity, getSspID(), CallbackInterstitial())
    private val nativeLoader = InterstitialNativeADLoader(activity, getNativeID(), CallbackNative())
    private val videoLoader = InterstitialVideoADLoader(activity, getVideoID(), CallbackVideo())

    /**
     * Returns an empty string when the cashTicket or cashBox settings object is null or the needed
     * field in it is null.
     */
    private fun getNativeID(): String {
        return when (placementType) {
            PlacementType.TICKET_OPEN -> AppConstants.Setting.Advertise.placement.cashTicket?.interstitialOpenNative ?: ""
            PlacementType.TICKET_CLOSE -> AppConstants.Setting.Advertise.placement.cashTicket?.interstitialCloseNative ?: ""
            PlacementType.CASH_BOX_OPEN -> AppConstants.Setting.Advertise.placement.cashBox?.interstitialOpenNative ?: ""
            PlacementType.CAHS_BOX_CLOSE -> AppConstants.Setting.Advertise.placement.cashBox?.interstitialCloseNative ?: ""
        }
    }

    private fun getSspID(): String {
        return when (placementType) {
            PlacementType.TICKET_OPEN -> AppConstants.Setting.Advertise.placement.cashTicket?.interstitialOpenSSP ?: ""
            PlacementType.TICKET_CLOSE -> AppConstants.Setting.Advertise.placement.cashTicket?.interstitialCloseSSP ?: ""
            PlacementType.CASH_BOX_OPEN -> AppConstants.Setting.Advertise.placement.cashBox?.interstitialOpenSSP ?: ""
            PlacementType.CAHS_BOX_CLOSE -> AppConstants.Setting.Advertise.placement.cashBox?.interstitialCloseSSP ?: ""
        }
    }

    /**
     * Close placements always get an empty ID here.
     */
    private fun getVideoID(): String {
        return when (placementType) {
            PlacementType.TICKET_OPEN -> AppConstants.Setting.Advertise.placement.cashTicket?.interstitialOpenVideo ?: ""
            PlacementType.TICKET_CLOSE -> ""
            PlacementType.CASH_BOX_OPEN -> AppConstants.Setting.Advertise.placement.cashBox?.interstitialOpenVideo ?: ""
            PlacementType.CAHS_BOX_CLOSE -> ""
        }
    }

    /**
     * True if any one of the three loaders currently holds an ad.
     */
    fun isLoaded(): Boolean {
        return sspLoader.isLoaded || nativeLoader.isLoaded || videoLoader.isLoaded
    }

    // Open placements start with video, close placements with SSP; failures fall back to the next loader.
    fun requestAD() {
        // If any loader already holds an ad, no new request is made and onLoaded is reported at
        // once. Example: on TICKET_OPEN with only the SSP ad loaded, the else branch calls
        // callback.onLoaded without touching the video loader.
        when (placementType) {
            PlacementType.TICKET_OPEN, PlacementType.CASH_BOX_OPEN -> {
                if (
                    !videoLoader.isLoaded &&
                    !sspLoader.isLoaded &&
                    !nativeLoader.isLoaded
                ) {
                    videoLoader.requestLoad()
                } else {
                    this.callback.onLoaded()
                }
            }
            // The video loader is neither checked nor requested for close placements.
            PlacementType.TICKET_CLOSE, PlacementType.CAHS_BOX_CLOSE -> {
                if (
                    !sspLoader.isLoaded &&
                    !nativeLoader.isLoaded
                ) {
                    sspLoader.requestLoad()
                } else {
                    this.callback.onLoaded()
                }
            }
        }
    }

    /**
     * Shows at most one ad: video, then SSP, then native for open placements, and SSP, then native
     * for close ones. If nothing is loaded, no branch matches, nothing is shown and no callback
     * fires.
     */
    fun showAD() {
        when (placementType) {
            PlacementType.TICKET_OPEN, PlacementType.CASH_BOX_OPEN -> {
                when {
                    videoLoader.isLoaded -> videoLoader.show()
                    sspLoader.isLoaded -> sspLoader.show()
                    nativeLoader.isLoaded -> nativeLoader.show()
                }
            }
            PlacementType.TICKET_CLOSE, PlacementType.CAHS_BOX_CLOSE -> {
                when {
                    sspLoader.isLoaded -> sspLoader.show()
                    nativeLoader.isLoaded -> nativeLoader.show()
                }
            }
        }
    }

    private inner class CallbackVideo : IInterstitialADCallback {
        /**
         * Success events from this loader and the two others are forwarded to the caller first,
         * then logged.
         */
        override fun onClosed() {
            this@InterstitialADCoordinator.callback.onClosed()
            LogTracer.i { "$NAME -> Video -> onClosed" }
        }

        override fun onLoaded() {
            this@InterstitialADCoordinator.callback.onLoaded()
            LogTracer.i { "$NAME -> Video -> onLoaded" }
        }

        override fun onOpened() {
            this@InterstitialADCoordinator.callback.onOpened()
            LogTracer.i { "$NAME -> Video -> onOpened" }
        }

        /**
         * Only open placements fall back to SSP. On close placements a video failure is logged and
         * is not passed on to the caller.
         */
        override fun ondFailed() {
            when (placementType) {
                PlacementType.TICKET_OPEN, PlacementType.CASH_BOX_OPEN -> {
                    sspLoader.requestLoad()
                    LogTracer.i { "$NAME -> Video -> ondFailed -> SSP -> requestLoad" }
                }
                PlacementType.TICKET_CLOSE, PlacementType.CAHS_BOX_CLOSE -> {
                    LogTracer.i { "$NAME -> Video -> ondFailed" }
                }
            }
        }
    }

    private inner class CallbackInterstitial : IInterstitialADCallback {

        override fun onClosed() {
            this@InterstitialADCoordinator.callback.onClosed()
            LogTracer.i { "$NAME -> SSP -> onClosed" }
        }

        override fun onLoaded() {
            this@InterstitialADCoordinator.callback.onLoaded()
            LogTracer.i { "$NAME -> SSP -> onLoaded" }
        }

        /**
         * An SSP failure always moves on to native, for any placement, and the caller is not told
         * about it.
         */
        override fun ondFailed() {
            nativeLoader.requestLoad()
            LogTracer.i { "$NAME -> SSP -> ondFailed -> nativeLoader -> requestLoad" }
        }

        override fun onOpened() {
            this@InterstitialADCoordinator.callback.onOpened()
            LogTracer.i { "$NAME -> SSP -> onOpened" }
        }
    }

    private inner class CallbackNative : IInterstitialADCallback {
        override fun onClosed() {
            this@InterstitialADCoordinator.callback.onClosed()
            LogTracer.i { "$NAME -> Native -> onClosed" }
        }

        override fun onLoaded() {
            this@InterstitialADCoordinator.callback.onLoaded()
            LogTracer.i { "$NAME -> Native -> onLoaded" }
        }

        /**
         * Native is the last step, so its failure is the only one forwarded to the caller.
         * Example: on CASH_BOX_OPEN, video fails, then SSP fails, then native fails, and the
         * caller receives a single ondFailed.
         */
        override fun ondFailed() {
            this@InterstitialADCoordinator.callback.ondFailed()
            LogTracer.i { "$NAME -> Native -> ondFailed" }
        }

        override fun onOpened() {
            this@InterstitialADCoordinator.callback.onOpened()
            LogTracer.i { "$NAME -> Native -> onOpened" }
        }
    }
}
