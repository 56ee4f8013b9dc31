/*
 * Last check before a bank withdrawal. It shows the pending transfer held in
 * parentActivity.transferEntity and, on the next button, posts that transfer to ApiBanking. The
 * same entity is read when the view is bound, when the request is built, when the account is saved
 * as recent, and again in onClick. The next button is enabled only after a 1500 ms loading pause.
 * On success the new balance is stored, the account is added to the recent list and the activity
 * moves to page 5. Each asynchronous callback first checks isAvailable, so a fragment that has
 * already closed is left untouched.
 */
package com.zenrovel.sdk.cashbutton.ui.banking

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingRecentlyEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqTransfer
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResTransferEntity
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiBanking
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView

/*
* 출금 확인
* */

internal class BankingConfirmFragment : BankingBaseFragment(), View.OnClickListener {

    companion object {
        const val INDEX = 3
        const val NAME = "BankingConfirmFragment"
        const val CODE = "00000"

        fun createInstance(): BankingConfirmFragment {
            return BankingConfirmFragment()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent the root's parent-dependent layout attributes are ignored; the lint
        // warning for that is suppressed above.
        return inflater.inflate(R.layout.banking_confirm_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the entity is invalid, only the error dialog is set up, and confirming it returns
        // to page 0. The header, texts and button listener are then never bound.
        if (!this.parentActivity.transferEntity.isValid()) {
            MessageDialogHelper.confirm(
                parentActivity,
                R.string.zenrovel_string_message_error_common
            ) {
                parentActivity.moveFragment(0)
            }.show()
        } else {
            // The back target and title follow referrerIndex: 1 goes back to page 1 with the
            // amount title, and any other value goes back to page 2 with the account-number title.
            if (parentActivity.referrerIndex == 1) {
                this.requireView().findViewById<HeaderSmallView>(R.id.avt_cp_bcff_header)!!.actionBack {
                    parentActivity.moveFragment(1)
                }
                this.requireView().findViewById<HeaderSmallView>(R.id.avt_cp_bcff_header)!!
                    .updateTitleResource(R.string.zenrovel_string_banking_enter_your_amount)
            } else {
                this.requireView().findViewById<HeaderSmallView>(R.id.avt_cp_bcff_header)!!.actionBack {
                    parentActivity.moveFragment(2)
                }
                this.requireView().findViewById<HeaderSmallView>(R.id.avt_cp_bcff_header)!!
                    .updateTitleResource(R.string.zenrovel_string_enter_your_bank_account_number)
            }

            // Each line fills a format string from the entity. The name, amount and fee lines are
            // parsed as HTML, while the bank name and account number are shown as plain text.
            this.requireView().findViewById<TextView>(R.id.avt_cp_bcff_tv_transfer_target_name)!!.text =
                this.getString(R.string.zenrovel_string_banking_transfer_target_account_name)
                    .format(this.parentActivity.transferEntity.accountName)
                    .toHtml
            this.requireView().findViewById<TextView>(R.id.avt_cp_bcff_tv_transfer_target_amount)!!.text =
                this.getString(R.string.zenrovel_string_banking_transfer_target_amount)
                    .format(this.parentActivity.transferEntity.won)
                    .toHtml
            this.requireView().findViewById<TextView>(R.id.avt_cp_bcff_tv_transfer_target_bank_name)!!.text =
                this.getString(R.string.zenrovel_string_banking_transfer_target_bank_name)
                    .format(this.parentActivity.transferEntity.bankName)
            this.requireView().findViewById<TextView>(R.id.avt_cp_bcff_tv_transfer_target_account_number)!!.text =
                this.getString(R.string.zenrovel_string_banking_transfer_target_account_number)
                    .format(this.parentActivity.transferEntity.accountNumber)
            this.requireView().findViewById<TextView>(R.id.avt_cp_bcff_tv_transfer_fee_description)!!.text =
                this.getString(R.string.zenrovel_string_banking_transfer_fee_description_1)
                    .format(this.parentActivity.transferEntity.cash)
                    .toHtml

            this.requireView().findViewById<Button>(R.id.avt_cp_bcff_button_next)!!.setOnClickListener(this)

            // The dialog is dismissed after 1500 ms in both branches. The button is enabled only
            // if the fragment is still available, which keeps requireView from being called on a
            // detached view.
            this.loadingDialog.show()
            Handler().postDelayed({
                if (!isAvailable()) {
                    loadingDialog.dismiss()
                } else {
                    loadingDialog.dismiss()
                    this.requireView().findViewById<Button>(R.id.avt_cp_bcff_button_next)!!.isEnabled = true
                }
            }, 1500)
        }
    }

    override fun receiveBalanceUpdate() {
        // The header lookup is null-checked, so a layout without this header simply skips the
        // refresh.
        if (requireView().findViewById<HeaderSmallView>(R.id.avt_cp_bcff_header) != null) {
            requireView().findViewById<HeaderSmallView>(R.id.avt_cp_bcff_header)!!.refreshBalance()
        }
    }

    private fun requestTransfer() {
        this.loadingDialog.show()

        // The request takes bank code, account number, account name, won and cash from the entity,
        // in that order.
        val requestEntity = ReqTransfer(
            this.parentActivity.transferEntity.bankCode,
            this.parentActivity.transferEntity.accountNumber,
            this.parentActivity.transferEntity.accountName,
            this.parentActivity.transferEntity.won,
            this.parentActivity.transferEntity.cash,
        )

        // Both callbacks act only while the fragment is available. A late response is therefore
        // dropped, and in that case neither the stored balance nor the recent list changes.
        ApiBanking.postTransfer(requestEntity, object : IEnvelopeCallback<ResTransferEntity> {
            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    failure.showDialog(parentActivity)
                }
            }

            override fun onSuccess(entity: ResTransferEntity) {
                if (isAvailable()) {
                    loadingDialog.dismiss()

                    // The balance from the response is stored first, then the recent account is
                    // saved, and only then does the activity move to page 5.
                    AppDataStore.Cash.updateValue(entity.balance)
                    updateRecentlyAccount()
                    parentActivity.moveFragment(5)
                }

            }
        })
    }

    private fun updateRecentlyAccount() {
        // Only the account identity is saved here (bank code, name, icon, account name and
        // number), never the amounts.
        PrefRepository.BankTransfer.addRecentlyAccount(
            BankingRecentlyEntity(
                this.parentActivity.transferEntity.bankCode,
                this.parentActivity.transferEntity.bankName,
                this.parentActivity.transferEntity.bankIcon,
                this.parentActivity.transferEntity.accountName,
                this.parentActivity.transferEntity.accountNumber
            )
        )
    }

    override fun onClick(v: View?) {
        // A null view or any other id falls through with no effect.
        when (v?.id) {
            R.id.avt_cp_bcff_button_next -> {
                // Validity is checked again at press time. If the entity is invalid, a toast is
                // shown and no request is sent.
                if (this.parentActivity.transferEntity.isValid()) {
                    requestTransfer()
                } else {
                    parentActivity.showToast(R.string.zenrovel_string_message_error_common)
                }
            }
        }
    }
}
