/*
 * Collects a phone number for account recovery and asks the server to send a verification code to
 * it. Typing in the phone field turns the next button on or off, and the keyboard's Done action
 * presses that button. On success, the number and the returned verification ID go to the hosting
 * AccountRegisterActivity, which then moves to the code-entry step. On failure, an error dialog is
 * shown and focus goes back to the field. parentActivity and loadingDialog are set in onCreate and
 * must exist before any view callback uses them.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.recovery

import android.graphics.Color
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
import android.widget.ImageView
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

/**
 * The fragment itself is the text watcher and editor-action listener for the phone field;
 * onViewCreated registers both.
 */
internal class RecoveryPhoneVerifyFragment : AppBaseFragment(), TextWatcher, TextView.OnEditorActionListener {

    companion object {
        const val CODE = "00000"
        const val NAME = "RecoveryPhoneVerifyFragment"

        fun createInstance(): RecoveryPhoneVerifyFragment {
            return RecoveryPhoneVerifyFragment()
        }
    }

    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity, so it can only live
        // inside AccountRegisterActivity.
        parentActivity = (activity as AccountRegisterActivity)
        loadingDialog = LoadingDialog(parentActivity)
    }

    /**
     * Inflating with a null parent means the layout_* attributes on the layout's root are not
     * applied.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.account_recovery_phone_verify_fragment, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EditText>(R.id.avt_cp_arpvf_et_phone_number)!!.setOnEditorActionListener(this)
        requireView().findViewById<EditText>(R.id.avt_cp_arpvf_et_phone_number)!!.addTextChangedListener(this)

        // The button starts disabled and only onTextChanged turns it on.
        requireView().findViewById<Button>(R.id.avt_cp_arpvf_button_next)!!.isEnabled = false
        requireView().findViewById<Button>(R.id.avt_cp_arpvf_button_next)!!.setOnClickListener {
            this.requestVerifyCode()
        }

        requireView().findViewById<ImageView>(R.id.avt_cp_arpvf_iv_action_back)!!.setOnClickListener {
            parentActivity.moveRecovery(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissal is wrapped in try so an error is logged rather than thrown. onDestroy repeats
        // this, so the dialog may already be dismissed by then.
        try { loadingDialog.dismiss(); LogTracer.i {"$NAME -> LifeCycle -> onStop -> loadingDialog:dismiss"} } catch (e: Exception) {LogTracer.e {"$NAME -> onStop -> dismiss -> error -> $e"} }
    }

    override fun onDestroy() {
        super.onDestroy()
        try { loadingDialog.dismiss(); LogTracer.i {"$NAME -> LifeCycle -> onDestroy -> loadingDialog:dismiss"} } catch (e: Exception) {LogTracer.e {"$NAME -> onDestroy -> dismiss -> error -> $e"} }
    }

    /**
     * Returning false leaves the IME's default handling in place. Done triggers the request only
     * when the button is enabled, so pressing Done with an incomplete number does nothing.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (requireView().findViewById<Button>(R.id.avt_cp_arpvf_button_next)!!.isEnabled) {
                requireView().findViewById<Button>(R.id.avt_cp_arpvf_button_next)!!.performClick()
            }
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Characters at or below a space are trimmed from both ends before counting. For example,
        // " 01234567890 " counts as 11 and enables the button, while 10 digits disable it and
        // switch the underline to the other color.
        if (s.toString().trim { it <= ' ' }.length == 11) {
            requireView().findViewById<Button>(R.id.avt_cp_arpvf_button_next)!!.isEnabled = true
            requireView().findViewById<View>(R.id.avt_cp_arpvf_line_verify)!!.setBackgroundColor(Color.parseColor("#212121"))
        } else {
            requireView().findViewById<Button>(R.id.avt_cp_arpvf_button_next)!!.isEnabled = false
            requireView().findViewById<View>(R.id.avt_cp_arpvf_line_verify)!!.setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }


    // -------------------------------- Request -------------------------------------------------------

    private fun requestVerifyCode() {
        loadingDialog.show()
        // The raw field text is sent, not the trimmed value used for the length check.
        val phoneNumber = requireView().findViewById<EditText>(R.id.avt_cp_arpvf_et_phone_number)!!.text.toString()
        ApiVerification.postVerification(VerificationPurposeType.DEFALUT, phoneNumber, object :
            IEnvelopeCallback<ResVerificationCode> {
            override fun onSuccess(data: ResVerificationCode) {
                // When isAvailable() is false, the result is dropped, so no view or activity work
                // happens after the fragment is gone.
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    // The phone number and verification ID are stored before navigating, so the
                    // next step can read both.
                    parentActivity.updatePhoneNumber(phoneNumber)
                    parentActivity.updateVerificationID(data.verificationID)
                    parentActivity.moveRecoveryPhoneVerifyCode(true)
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    // The callback passed here puts focus back on the phone field so the user can
                    // correct the number.
                    failure.showDialog(parentActivity) {
                        requireView().findViewById<EditText>(R.id.avt_cp_arpvf_et_phone_number)!!.requestFocus()
                    }
                }
            }
        })
    }
}
