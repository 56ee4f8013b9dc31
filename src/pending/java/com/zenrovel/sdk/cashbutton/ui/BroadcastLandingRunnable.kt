/*
 * Opens the landing target carried by a broadcast intent. It passes the parcel's landing type to
 * LandingHelper together with the layout's activity.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.content.Intent
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BroadcastDataParcel
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower

internal class BroadcastLandingRunnable(private val flower: MainFlower, private val intent: Intent): Runnable {
    override fun run() {
        // If the extras or the "parcel:broadcast" parcelable are missing, the run ends silently
        // and nothing is logged or shown.
        intent.extras?.let { extra ->
            (extra.getParcelable<BroadcastDataParcel>("parcel:broadcast"))?.let { parcel ->
                LandingHelper.executeLanding(
                    activity = flower.cashButtonLayout.activity,
                    landingEntity = parcel.landingType
                )
            }
        }
    }
}
