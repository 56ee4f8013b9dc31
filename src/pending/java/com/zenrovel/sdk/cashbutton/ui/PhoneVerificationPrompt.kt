/*
 * Shows a phone verification dialog built by MessageDialogHelper.determine. Its lambda opens
 * VerifyPhoneNumberActivity from the layout's activity.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout.MainFlower
import com.zenrovel.sdk.cashbutton.ui.account.verify.VerifyPhoneNumberActivity

internal class PhoneVerificationPrompt(private val flower: MainFlower): Runnable {
    override fun run() {
        // The dialog is shown as soon as it is created, and determine decides when the
        // verification lambda fires.
        MessageDialogHelper.determine(
            flower.cashButtonLayout.activity,
            R.string.zenrovel_string_message_need_phone_verification,
            { VerifyPhoneNumberActivity.start(flower.cashButtonLayout.activity) }
        ).show()
    }
}
