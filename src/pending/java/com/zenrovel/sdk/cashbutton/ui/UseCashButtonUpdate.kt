/*
 * Applies the stored useCashButton preference to the cash button, setting both its active state
 * and its visibility from it. When the preference is off, it also hides the bottom sheet.
 */
package com.zenrovel.sdk.cashbutton.ui

import androidx.core.view.isVisible
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class UseCashButtonUpdate(private val flower: MainFlower): Runnable {
    override fun run() {
        flower.cashButtonLayout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.setActive(PrefRepository.Config.useCashButton).apply {
            // Through isVisible, true shows the view and false sets it to GONE.
            flower.cashButtonLayout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.isVisible = PrefRepository.Config.useCashButton
        }
        // Enabling does not reopen the sheet; only the disabled case changes its state.
        if (!PrefRepository.Config.useCashButton) {
            flower.cashButtonLayout.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
