/*
 * Turns login flow results into a CashButtonLayout handed to the SDK callback. Each outcome, every
 * failure type included, ends in onSuccess. Failures differ only in whether the layout is built
 * with false as its second argument and whether a message is shown.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

internal class LoginFlowCallback(
    private val cashButtonCallback: ICashButtonCallback,
    private val activity: Activity,
): FlowLogin.IFlowCallback {

    override fun onFailure(failureType: FlowLogin.FlowLoginFailureType) {
        when (failureType) {
            FlowLogin.FlowLoginFailureType.ERROR -> {
                cashButtonCallback.onSuccess(CashButtonLayout(activity, false))
            }

            // Inspection builds the layout with the same constructor as a successful login, not
            // the false variant.
            FlowLogin.FlowLoginFailureType.INSPECTION -> {
                cashButtonCallback.onSuccess(CashButtonLayout(activity))
            }

            // This is the only branch that logs and shows a toast before handing over the layout.
            FlowLogin.FlowLoginFailureType.FORBIDDEN -> {
                LogTracer.e { LoginForbiddenLog() }
                activity.showToast(
                    message = "서비스가 불가한 지역 이거나 접근입니다.\n고객센터에 문의해 주세요."
                )
                cashButtonCallback.onSuccess(CashButtonLayout(activity, false))
            }
        }
    }

    override fun onSuccess() {
        cashButtonCallback.onSuccess(CashButtonLayout(activity))
    }
}
