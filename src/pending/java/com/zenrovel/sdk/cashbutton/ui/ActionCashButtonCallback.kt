/*
 * Handles the result of a login flow started for the cash button layout. On failure it shows a
 * toast and closes the loading dialog. FORBIDDEN gets a fixed message, and every other failure
 * type gets a shared error string resource. On success it marks login as verified and synchronizes
 * the layout. One second later it closes the dialog and runs the cash button action again.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.os.Handler
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin

internal class ActionCashButtonCallback(private val layout: CashButtonLayout) : FlowLogin.IFlowCallback {
    override fun onFailure(type: FlowLogin.FlowLoginFailureType) {
        when (type) {
            FlowLogin.FlowLoginFailureType.FORBIDDEN -> {
                layout.activity.showToast("서비스가 불가한 지역 이거나 접근입니다.\n고객센터에 문의해 주세요.")
                layout.loadingDialog.dismiss()
            }
            else -> {
                layout.activity.showToast(R.string.zenrovel_string_message_error_common)
                layout.loadingDialog.dismiss()
            }
        }
    }

    override fun onSuccess() {
        CashButtonConfig.loginVerify = true
        layout.synchronization()
        // The no-argument Handler uses the calling thread's Looper, so the delayed block runs on
        // that same thread.
        Handler().postDelayed({
            layout.loadingDialog.dismiss()
            layout.actionCashButton()
        }, 1000)
    }
}
