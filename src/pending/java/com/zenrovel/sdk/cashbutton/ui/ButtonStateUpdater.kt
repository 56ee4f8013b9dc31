/*
 * Refreshes the cash button state, then branches on the global inspection flag. While inspecting,
 * it hides the bottom sheet and shows a toast whose action opens InspectionActivity. Otherwise it
 * asks the layout to synchronize.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower
import com.zenrovel.sdk.cashbutton.ui.inspection.InspectionActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ButtonStateUpdater(private val flower: MainFlower): Runnable {
    override fun run() {
        // This update runs before the flag is checked, so it happens in both branches. The
        // non-null assertion throws if the view id is absent.
        flower.cashButtonLayout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.updateButtonState()
        // The flag is read once, so both branch tests see the same value.
        val inspecting = CashButtonConfig.inspecting
            if (inspecting) {
                flower.cashButtonLayout.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                // The trailing lambda starts InspectionActivity from the layout's activity, and
                // showToast decides when it runs.
                flower.cashButtonLayout.activity.showToast(message = R.string.zenrovel_string_message_inspection_toast) {
                    InspectionActivity.start(flower.cashButtonLayout.activity)
                }
            } else if (!inspecting) {
                flower.cashButtonLayout.synchronization()
            }
    }
}
