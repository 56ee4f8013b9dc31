/*
 * Builds the log line for the cash box available action. It reads whether the bottom sheet is
 * expanded and the stored show-tips preference at the moment the logger invokes it.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CashBoxAvailableLog(private val flower: MainFlower): () -> String {
    override fun invoke(): String {
        // Only STATE_EXPANDED counts as true; collapsed, dragging, settling and hidden all log
        // false.
        val expanded = flower.cashButtonLayout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        return "CashBox -> Flower.ACTION_NAME_CASH_BOX_AVAILABLE -> isExpanded -> $expanded -> ${PrefRepository.Tips.showCashBoxTips}"
    }
}
