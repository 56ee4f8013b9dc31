/*
 * Lets the user pick a won amount to transfer in steps of 1000 and shows the cash it costs under
 * the configured exchange rate and commission. The rate, limit, commission and cash balance are
 * read once when the fragment is built, and the largest amount the balance can cover is derived
 * from them. Plus and minus clicks go through setCurrentAmount, which applies a change only when
 * the cash needed stays within the one-time limit, then refreshes the button states and the cost
 * breakdown. Next runs the account verification helper, whose callback writes the chosen won and
 * the total cash into the parent activity's transfer entity and moves to step 1.
 */
package com.zenrovel.sdk.cashbutton.ui.banking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toInVisible
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView

internal class BankingAmountFragment : BankingBaseFragment(), View.OnClickListener {
    override fun receiveBalanceUpdate() {
        requireView().findViewById<HeaderBaseView>(R.id.avt_cp_baf_header)?.refreshBalance()
    }

    /**
     * Snapshot of the balance taken at construction; later balance updates refresh only the
     * header, not this value or anything derived from it.
     */
    private val currentBalance: Int = AppDataStore.Cash.balance
    private val transferExchangeRate: Float = AppConstants.Setting.App.cashWithdraw.exchangeRate
    private val transferOnetimeLimitCash: Int = AppConstants.Setting.App.cashWithdraw.onetimeLimit
    private val transferCommissionCash: Int = AppConstants.Setting.App.cashWithdraw.commission
    private val transferStepValue: Int = 1000
    /**
     * Smallest balance that can pay for one step: one step converted to cash, plus commission.
     * With rate 1.1 and commission 500, that is 1100 + 500 = 1600.
     */
    private val transferMinValue: Int = ((transferStepValue * transferExchangeRate).toInt() + transferCommissionCash)
    /**
     * Cash cost of one step without commission, e.g. 1100 at rate 1.1.
     */
    private val transferUnit: Int = (transferExchangeRate * transferStepValue).toInt()

    private fun calcRequiredAmount(amount: Int): Int {
        // Cash for a won amount, truncated toward zero by toInt(); zero or negative amounts cost
        // nothing.
        return if (amount > 0) (amount * transferExchangeRate).toInt() else 0
    }

    private fun calcRequiredAmountWithCommission(amount: Int): Int {
        return if (amount > 0) (amount * transferExchangeRate).toInt() + transferCommissionCash else 0
    }

    /**
     * Counts the whole steps the balance covers after reserving one commission. Balance 5000,
     * commission 500, unit 1100: (5000 - 500) / 1100 = 4 by integer division, so 4000 won. Below
     * the minimum the result is 0.
     */
    private fun calcTransferableAmount(): Int {
        return if (currentBalance >= transferMinValue) {
            ((currentBalance - transferCommissionCash) / transferUnit) * transferStepValue
        } else {
            0
        }
    }

    /**
     * Stores the cash including commission, so later steps see the full deduction.
     */
    private fun executeNext() {
        parentActivity.updateTransferEntity(
            won = currentAmount,
            cash = calcRequiredAmountWithCommission(currentAmount)
        )
        parentActivity.moveFragment(1)
    }

    private fun setCurrentAmount(amount: Int) {
        // When the limit check fails, onConfirm never runs, so currentAmount and the bindings keep
        // the previous amount.
        checkOnetimeLimitOverMessage(amount) {
            currentAmount = amount
            bindTransferButton(amount)
            bindTransferInfo(amount)
        }
    }

    private fun setTransferableAmount(amount: Int) {
        transferableAmount = amount
        requireView().findViewById<TextView>(R.id.avt_cp_baf_tv_hint)!!.text = String.format(
            getString(R.string.zenrovel_string_banking_transferable_amount),
            transferableAmount
        )

        // toInVisible is passed true when nothing is transferable.
        requireView().findViewById<TextView>(R.id.avt_cp_baf_tv_warning)!!.toInVisible(transferableAmount <= 0)
    }

    /**
     * Declared after the rate, commission and unit fields, so Kotlin's in-order initialization
     * gives calcTransferableAmount their real values; moving this above them would read zeros.
     */
    private var transferableAmount: Int = calcTransferableAmount()
    private var currentAmount: Int = 0

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_baf_button_plus -> {
                // Plus is disabled once the amount reaches transferableAmount, which is a multiple
                // of the step, so stepping up stops exactly there.
                setCurrentAmount(currentAmount + transferStepValue)
            }
            R.id.avt_cp_baf_button_minus -> {
                // Minus is disabled below one step, so the button cannot drive the amount
                // negative.
                setCurrentAmount(currentAmount - transferStepValue)
            }
            R.id.avt_cp_baf_button_next -> {
                VerifyAccountLinkHelper.verifyAccount(parentActivity, VerifyAccountActionType.BANKING) {
                    executeNext()
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.banking_amount_fragment, null)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<HeaderBaseView>(R.id.avt_cp_baf_header)!!.actionClose { parentActivity.close() }

        // Clears any won and cash left in the transfer entity from an earlier pass, matching the
        // zero amount set below.
        parentActivity.updateTransferEntity(won = 0, cash = 0)

        setTransferableAmount(calcTransferableAmount())
        // Binds zero: plus is enabled only if something is transferable, while minus and next are
        // disabled.
        setCurrentAmount(0)

        requireView().findViewById<Button>(R.id.avt_cp_baf_button_next)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.avt_cp_baf_button_plus)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.avt_cp_baf_button_minus)!!.setOnClickListener(this)
        // Shows how much cash buys 1000 won, e.g. 1100 for 1000 at rate 1.1, with both numbers
        // formatted by toLocale.
        requireView().findViewById<TextView>(R.id.avt_cp_baf_tv_transfer_ratio)!!.text =
            String.format(
                getString(R.string.zenrovel_string_banking_transfer_ratio),
                (1000 * transferExchangeRate).toInt().toLocale,
                1000.toLocale
            ).toHtml
        requireView().findViewById<TextView>(R.id.avt_cp_baf_tv_warning)!!.text =
            String.format(
                getString(R.string.zenrovel_string_banking_warning_need_more_cash),
                transferMinValue.toLocale
            )
    }

    // helper methods
    private fun bindTransferButton(amount: Int) {
        // total required amount
        val requiredAmountWithCommission: Int = calcRequiredAmountWithCommission(amount)
        requireView().findViewById<Button>(R.id.avt_cp_baf_button_plus)!!.isEnabled =
            (amount < transferableAmount)
        requireView().findViewById<Button>(R.id.avt_cp_baf_button_minus)!!.isEnabled =
            (amount >= transferStepValue)
        // Next also requires the balance to cover cash plus commission, not only a positive
        // amount.
        requireView().findViewById<Button>(R.id.avt_cp_baf_button_next)!!.isEnabled =
            (amount > 0 && currentBalance >= requiredAmountWithCommission)
        // A positive amount is prefixed to the label; at zero only the plain label shows.
        requireView().findViewById<Button>(R.id.avt_cp_baf_button_next)!!.text = if (requiredAmountWithCommission > 0) {
            "${amount.toLocale}\uc6d0 " + getString(R.string.zenrovel_string_button_bank_transfer_with_cash)
        } else {
            getString(R.string.zenrovel_string_button_bank_transfer_with_cash)
        }
    }

    private fun bindTransferInfo(amount: Int) {
        val requiredAmount: Int = calcRequiredAmount(amount)
        val requiredAmountWithCommission: Int = calcRequiredAmountWithCommission(amount)

        requireView().findViewById<TextView>(R.id.avt_cp_baf_tv_transfer_amount)!!.text = String.format(getString(R.string.zenrovel_string_unit_won), amount)
        requireView().findViewById<TextView>(R.id.avt_cp_baf_tv_transfer_cash_info)!!.text = String.format(getString(R.string.zenrovel_string_unit_cash_space), requiredAmount)
        // The fee line reads 0 until an amount is chosen, matching
        // calcRequiredAmountWithCommission.
        requireView().findViewById<TextView>(R.id.avt_cp_baf_tv_transfer_fee_info)!!.text = String.format(getString(R.string.zenrovel_string_unit_cash_space), (if (amount > 0) transferCommissionCash else 0))
        requireView().findViewById<TextView>(R.id.avt_cp_baf_tv_transfer_total_info)!!.text = String.format(getString(R.string.zenrovel_string_unit_cash_space), requiredAmountWithCommission)
    }

    @SuppressLint("SetTextI18n")
    private fun checkOnetimeLimitOverMessage(amount: Int, onConfirm: () -> Unit) {
        val requiredAmount: Int = calcRequiredAmount(amount)
        // The limit is compared with the cash before commission. With rate 1.1 and limit 50000,
        // 46000 won needs 50600 and raises the dialog, while 45000 needs 49500 and passes.
        if (requiredAmount > transferOnetimeLimitCash) {
            val message = String.format(
                getString(R.string.zenrovel_string_banking_transfer_message_over_limit),
                transferOnetimeLimitCash
            ).toHtml
            MessageDialogHelper.confirm(
                parentActivity,
                message
            ) {
                // Confirming disables plus, so the user cannot keep stepping into the limit; minus
                // keeps its previous state.
                requireView().findViewById<Button>(R.id.avt_cp_baf_button_plus)!!.isEnabled = false
            }.show()
        } else {
            onConfirm()
        }
    }

    companion object {
        internal const val NAME = "BankingAmountFragment"
        internal const val INDEX = 0
        internal const val CODE = "00000"

        fun createInstance() = BankingAmountFragment()
    }
}
