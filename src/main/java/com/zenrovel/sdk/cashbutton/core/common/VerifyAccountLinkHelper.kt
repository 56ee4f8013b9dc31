/*
 * Gates account-dependent actions: users whose provider type is not GUEST have the callback run at
 * once, while guests get a dialog offering to create an account. verifyAccount decides, and
 * showLinkDialog builds the dialog with a per-action message from makeDialogMessage. The decision
 * reads shared state in PrefRepository.Account.providerType and AppDataStore.Cash.balance.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity

object VerifyAccountLinkHelper {

    /**
     * The when has no else branch, so it must stay exhaustive over VerifyAccountActionType, and a
     * new constant will not compile until it gets a message here.
     */
    private fun makeDialogMessage(activity: Activity, type: VerifyAccountActionType): String {
        return when (type) {
            VerifyAccountActionType.PICK -> activity.getString(R.string.zenrovel_string_verify_account_action_pick)
            VerifyAccountActionType.PURCHASE -> activity.getString(R.string.zenrovel_string_verify_account_action_purchase)
            VerifyAccountActionType.BARCODE -> activity.getString(R.string.zenrovel_string_verify_account_action_barcode)
            VerifyAccountActionType.BANKING -> activity.getString(R.string.zenrovel_string_verify_account_action_banking)
            VerifyAccountActionType.CONTACT_REWARD -> activity.getString(R.string.zenrovel_string_verify_account_action_contact_reward)
            VerifyAccountActionType.ACQUIRE_CASH -> {
                // Integer division floors the balance to whole thousands, e.g. 2750 / 1000 * 1000
                // = 2000. When reached through verifyAccount, a guest's balance is already a
                // multiple of 1000 here, so this equals the balance.
                val enableTransferCash: Int = AppDataStore.Cash.balance / 1000 * 1000
                activity.getString(R.string.zenrovel_string_verify_account_action_acquire_1000_cash)
                    .format(enableTransferCash)
            }
            VerifyAccountActionType.INVITE_FRIEND -> activity.getString(R.string.zenrovel_string_verify_account_action_invite_friend)
            VerifyAccountActionType.INPUT_INVITE_CODE -> activity.getString(R.string.zenrovel_string_verify_account_action_invite_input_code)
            VerifyAccountActionType.COPY_INVITE_CODE -> activity.getString(R.string.zenrovel_string_verify_account_action_copy_invite_code)
        }
    }

    /**
     * Shows the dialog at once; the positive button opens account registration and the negative
     * button runs no action.
     */
    private fun showLinkDialog(activity: Activity, type: VerifyAccountActionType) {
        MessageDialogHelper.determine(
            activity = activity,
            message = makeDialogMessage(activity, type),
            positive = R.string.zenrovel_string_button_create,
            negative = R.string.zenrovel_string_button_cancel,
            positiveBlock = {
                AccountRegisterActivity.start(activity, false)
            },
            negativeBlock = {
                // Do nothing
            }
        ).show()
    }

    /**
     * onVerified runs synchronously only when the check passes; if the dialog is shown instead, it
     * is not called.
     */
    fun verifyAccount(
        activity: Activity,
        type: VerifyAccountActionType,
        onVerified: () -> Unit = { /* Nothing */ }
    ) {
        // Guests get the register dialog, except for cash acquisition when the balance is not a multiple of 1000
        val verified = if (PrefRepository.Account.providerType != UserProviderType.GUEST) {
            true
        } else {
            // For example, a guest balance of 2500 gives 2500 % 1000 = 500, so the callback runs,
            // while 3000 gives 0 and shows the dialog.
            if (type == VerifyAccountActionType.ACQUIRE_CASH) {
                (AppDataStore.Cash.balance % 1000 != 0)
            } else {
                false
            }
        }
        if (verified) { onVerified() } else { showLinkDialog(activity, type) }
    }
}
