/*
 * Tears down the cash button session when the account is unauthorized. It shows a long toast,
 * deactivates and hides the cash button, and hides the bottom sheet. It then stops
 * FlowEventDispatcher, clears the stored accounts and stops CashNotifyService. Every UI step
 * reaches the views and activity through the MainFlower's cashButtonLayout.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.flow.FlowEventDispatcher
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class AccountUnauthorizedHandler(private val flower: MainFlower): Runnable {
    override fun run() {
        flower.cashButtonLayout.activity.showToast(R.string.zenrovel_string_account_unauthorized_message, Toast.LENGTH_LONG)
        // The apply block looks the view up again instead of using its receiver. Both lookups are
        // non-null asserted, so a layout without this id throws.
        flower.cashButtonLayout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.setActive(false).apply {
            flower.cashButtonLayout.findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.visibility = View.GONE
        }
        flower.cashButtonLayout.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        FlowEventDispatcher.stop()
        PrefRepository.Companion.instance.clearAccounts()
        // The service is stopped with an explicit intent, and stopping a service that is not
        // running has no effect.
        flower.cashButtonLayout.activity.stopService(Intent(flower.cashButtonLayout.activity, CashNotifyService::class.java))
    }
}
