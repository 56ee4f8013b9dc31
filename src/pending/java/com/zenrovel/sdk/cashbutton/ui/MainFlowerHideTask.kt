/*
 * Runnable that hides the cash button. It deactivates the cash button view and sets it to GONE, so
 * the view takes no layout space. It then passes STATE_HIDDEN to the bottom sheet behavior's M.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class MainFlowerHideTask(val flower: CashButtonLayout.MainFlower) : Runnable {
    override fun run() {
        flower.layout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.setActive(false)
        flower.layout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.visibility = View.GONE
        flower.layout.bottomSheetBehavior.M(BottomSheetBehavior.STATE_HIDDEN)
    }
}
