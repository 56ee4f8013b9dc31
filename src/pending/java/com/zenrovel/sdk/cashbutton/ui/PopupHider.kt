/*
 * Closes the cash button overlay without signing the user out: hides the popup ad and bubble tips,
 * hides the bottom sheet, then stops FlowEventDispatcher and CashNotifyService. Each view lookup
 * uses !!, so a missing id throws NullPointerException before the later steps run.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.content.Intent
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.FlowEventDispatcher
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.core.widget.popup.PopupADView
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Hides the popup ad and bubble tips, hides the sheet, stops event dispatch and stops the notify
 * service.
 */
internal class PopupHider(private val flower: MainFlower): Runnable {
    override fun run() {
        flower.cashButtonLayout.findViewById<PopupADView>(R.id.avt_cp_base_popupAdsView)!!.toVisible(false)
        flower.cashButtonLayout.findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.toVisible(false)
        flower.cashButtonLayout.findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.toVisible(false)

        // Unlike AccountUnauthorizedHandler, stored accounts are left untouched.
        flower.cashButtonLayout.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Dispatch stops before the service, in the same order AccountUnauthorizedHandler uses.
        FlowEventDispatcher.stop()
        // The explicit Intent names CashNotifyService, and the layout's activity is the context
        // that stops it.
        flower.cashButtonLayout.activity.stopService(Intent(flower.cashButtonLayout.activity, CashNotifyService::class.java))
    }
}
