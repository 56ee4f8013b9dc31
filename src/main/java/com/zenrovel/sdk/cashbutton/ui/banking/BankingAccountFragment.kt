/*
 * Collects the destination account number for a bank transfer and has the server confirm it before
 * moving on. The next button is enabled once the trimmed text is longer than six characters, and
 * the keyboard's done action clicks that button when it is enabled. A click stores the trimmed
 * number in the parent activity's transfer entity. It then sends that entity's bank code and
 * number to ApiBanking.getRealName. On success the server's bank code, number and holder name are
 * written back into the entity and the flow moves to step 3; on failure the failure's dialog is
 * shown.
 */
package com.zenrovel.sdk.cashbutton.ui.banking

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.request.banking.ReqRealName
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResRealNameEntity
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiBanking
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView

internal class BankingAccountFragment : BankingBaseFragment(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {
    /**
     * Called on balance updates; the ?. call skips the refresh when the header view is not found.
     */
    override fun receiveBalanceUpdate() {
        requireView().findViewById<HeaderSmallView>(R.id.avt_cp_banf_header)?.refreshBalance()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing to do.
    }

    /**
     * Only trimmed length counts, so spaces at either end are ignored: "123456" keeps next
     * disabled, while "1234567" enables it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().trim().length > 6) {
            requireView().findViewById<Button>(R.id.avt_cp_banf_button_next)!!.isEnabled = true
        } else {
            requireView().findViewById<Button>(R.id.avt_cp_banf_button_next)!!.isEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Nothing to do.
    }

    /**
     * Returning false leaves the event unconsumed, so the keyboard's default handling for the
     * action still runs after the click.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (requireView().findViewById<Button>(R.id.avt_cp_banf_button_next)!!.isEnabled) {
                requireView().findViewById<Button>(R.id.avt_cp_banf_button_next)!!.performClick()
            }
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.banking_account_number_fragment, null)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back goes to step 1 of the parent activity's flow without saving the typed number.
        requireView().findViewById<HeaderSmallView>(R.id.avt_cp_banf_header)!!.actionBack {
            parentActivity.moveFragment(1)
        }

        requireView().findViewById<EditText>(R.id.avt_cp_banf_et_account_number)!!.addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.avt_cp_banf_et_account_number)!!.setOnEditorActionListener(this)
        // setText runs after the watcher is attached, so prefilling a number already stored in the
        // transfer entity also sets the next button's state; reversing the order would leave the
        // button disabled for a valid prefilled number.
        requireView().findViewById<EditText>(R.id.avt_cp_banf_et_account_number)!!.setText(parentActivity.transferEntity.accountNumber)
        requireView().findViewById<Button>(R.id.avt_cp_banf_button_next)!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_banf_button_next -> {
                val accountNumber = requireView().findViewById<EditText>(R.id.avt_cp_banf_et_account_number)!!.text.toString().trim()
                // The entity is updated first because requestAccountRealName reads the bank code
                // and account number back from it, not from the field.
                parentActivity.updateTransferEntity(accountNumber = accountNumber)
                requestAccountRealName()
            }
        }
    }

    private fun requestAccountRealName() {
        val reqRealName = ReqRealName(
            parentActivity.transferEntity.bankCode,
            parentActivity.transferEntity.accountNumber
        )

        // The dialog is dismissed in both callbacks, but only when isAvailable() returns true;
        // otherwise the callback does nothing.
        loadingDialog.show()
        ApiBanking.getRealName(reqRealName, object : IEnvelopeCallback<ResRealNameEntity> {
            override fun onSuccess(entity: ResRealNameEntity) {
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    // The server's values replace what the user typed, so later steps use the
                    // confirmed number and the holder name.
                    parentActivity.updateTransferEntity(
                        bankCode = entity.bankCode,
                        accountNumber = entity.accountNumber,
                        accountName = entity.accountName
                    )
                    parentActivity.moveFragment(3)
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    failure.showDialog(parentActivity)
                }
            }
        })
    }

    companion object {
        internal const val NAME = "BankingAccountFragment"
        /**
         * This step sits between the steps it moves to: 1 on back and 3 on success.
         */
        internal const val INDEX = 2
        internal const val CODE = "00000"

        fun createInstance() = BankingAccountFragment()
    }
}
