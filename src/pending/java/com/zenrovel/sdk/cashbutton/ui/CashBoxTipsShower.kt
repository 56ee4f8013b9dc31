/*
 * Shows the cash box tips only while the bottom sheet is fully expanded. In any other sheet state
 * the run does nothing and nothing is queued for later.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CashBoxTipsShower(private val flower: MainFlower): Runnable {
    override fun run() {
        if (flower.cashButtonLayout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            flower.cashButtonLayout.showNotifyCashBoxTips()
        }
    }
}
