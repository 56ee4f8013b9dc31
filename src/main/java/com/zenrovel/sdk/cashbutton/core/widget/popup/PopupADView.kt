/*
 * Each request discards the previous ad coordinator and builds a new one. Its callback swaps the
 * single child view and shows or hides the frame. The host must forward onPause, onResume and
 * stopAd from its lifecycle.
 */
package com.zenrovel.sdk.cashbutton.core.widget.popup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.popup.IPopupADCoordinatorCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.popup.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.extension.toVisible

/**
 * The cash button's popup ad, asked for after cash is acquired: it shows the ad that the cash
 * button's placement fills and stays hidden when none fills. Tapping outside the ad closes it.
 */
internal class PopupADView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var coordinator: PopupADCoordinator? = null

    init {
        setOnClickListener { toVisible(false) }
    }

    fun requestPopupAds(cash: Int) {
        coordinator?.stopAd()
        // The view must sit in an Activity context; any other context makes this cast throw.
        coordinator = PopupADCoordinator(
            activity = context as Activity,
            placementType = PopupADCoordinator.PlacementType.CASH_BUTTON,
            callback = object : IPopupADCoordinatorCallback {
                override fun oSuccess(view: View) {
                    // Old ad views are removed so the frame holds only the latest ad.
                    removeAllViews()
                    addView(view)
                    toVisible(true)
                }

                override fun onFailure() {
                    toVisible(false)
                }
            }
        ).also { it.requestAD() }
    }

    fun onPause() {
        coordinator?.onPause()
    }

    fun onResume() {
        coordinator?.onResume()
    }

    fun stopAd() {
        coordinator?.stopAd()
    }
}
