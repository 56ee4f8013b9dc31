/*
 * A registration screen that takes a phone number and asks the server to send a verification code
 * to it. Each edit of the phone field goes through onTextChanged, which enables the next button
 * only at 11 trimmed characters. The keyboard done action and the button both lead to
 * requestVerifyCode. That call shows the shared loading dialog and posts the number. On success it
 * passes the number and the returned verification ID to the host activity and moves to the next
 * step; on failure it shows an error dialog and refocuses the field.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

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

internal class JoinPhoneVerifyFragment() : AppBaseFragment(), TextView.OnEditorActionListener,
    TextWatcher {
    companion object {
        const val CODE = "00000"
        const val NAME = "JoinPhoneVerifyFragment"

        fun createInstance(): JoinPhoneVerifyFragment {
            return JoinPhoneVerifyFragment()
        }
    }

    /**
     * Set in onCreate by casting the host activity, so this fragment can only be hosted by
     * AccountRegisterActivity; any other host makes the cast throw.
     */
    private lateinit var parentActivity: AccountRegisterActivity
    /**
     * Built once in onCreate. It is shown when a request starts and dismissed by either request
     * callback and again in onStop and onDestroy.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parentActivity = (activity as AccountRegisterActivity)
        loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //setting layout
        return inflater.inflate(R.layout.account_join_phone_verify_fragment, null)
    }

    /**
     * The length is checked after trimming, so 11 digits followed by a space still count as 11 and
     * enable the button. Any other length, including an empty field, disables the button and
     * switches the underline to the other color.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val authValue = s.toString().trim()
        if (authValue.length == 11) {
            requireView().findViewById<Button>(R.id.avt_cp_ajpvf_button_next)!!.isEnabled = true
            requireView().findViewById<View>(R.id.avt_cp_ajpvf_line_verify)!!
                .setBackgroundColor(Color.parseColor("#212121"))
        } else {
            requireView().findViewById<Button>(R.id.avt_cp_ajpvf_button_next)!!.isEnabled = false
            requireView().findViewById<View>(R.id.avt_cp_ajpvf_line_verify)!!
                .setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EditText>(R.id.avt_cp_ajpvf_et_phone_number)!!
            .setOnEditorActionListener(this)
        requireView().findViewById<EditText>(R.id.avt_cp_ajpvf_et_phone_number)!!
            .addTextChangedListener(this)


        // verify next state
        requireView().findViewById<Button>(R.id.avt_cp_ajpvf_button_next)!!.isEnabled = false

        // request verification
        requireView().findViewById<Button>(R.id.avt_cp_ajpvf_button_next)!!.setOnClickListener {
            requestVerifyCode()
        }

        // back button
        requireView().findViewById<ImageView>(R.id.avt_cp_ajpvf_iv_action_back)!!
            .setOnClickListener {
                parentActivity.moveLobby(false)
            }
    }

    /**
     * The field's raw text is read once here, without trimming. The callbacks use this captured
     * value, not whatever the field holds when the response arrives.
     */
    private fun requestVerifyCode() {
        loadingDialog.show()
        val phoneNumber =
            requireView().findViewById<EditText>(R.id.avt_cp_ajpvf_et_phone_number)!!.text.toString()

        ApiVerification.postVerification(
            VerificationPurposeType.DEFALUT,
            phoneNumber,
            object : IEnvelopeCallback<ResVerificationCode> {
                override fun onFailure(failure: EnvelopeFailure) {
                    // When isAvailable() is false, the callback returns without dismissing the
                    // dialog or touching the view or the host.
                    if (!isAvailable())
                        return
                    loadingDialog.dismiss()
                    // The lambda puts focus back on the phone field after the error dialog, so the
                    // user can correct the number.
                    showDialog(failure, parentActivity) {
                        requireView().findViewById<EditText>(R.id.avt_cp_ajpvf_et_phone_number)!!
                            .requestFocus()
                    }
                }

                override fun onSuccess(datum: ResVerificationCode) {
                    if (!isAvailable())
                        return
                    loadingDialog.dismiss()
                    // The number and verification ID are stored on the host before it is asked to
                    // move to the code-entry step.
                    parentActivity.updatePhoneNumber(phoneNumber)
                    parentActivity.updateVerificationID(verificationID = datum.verificationID)
                    parentActivity.moveJoinPhoneVerifyCode(true)
                }
            }
        )
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The done key takes the same path as tapping next, and only while the button is enabled,
        // so a number of the wrong length is never sent this way. Returning false leaves the
        // action unconsumed, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (requireView().findViewById<Button>(R.id.avt_cp_ajpvf_button_next)!!.isEnabled) {
                requireView().findViewById<Button>(R.id.avt_cp_ajpvf_button_next)!!.performClick()
            }
        }
        return false
    }

    override fun onStop() {
        super.onStop()
        // Any exception from dismiss is caught and only logged, so stopping the fragment is not
        // interrupted.
        try {
            loadingDialog.dismiss()
            LogTracer.i {
                "JoinPhoneVerifyFragment -> LifeCycle -> onStop -> loadingDialog:dismiss"
            }
        } catch (e: Exception) {
            LogTracer.e {
                "JoinPhoneVerifyFragment -> onStop -> dismiss -> error -> $e"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed here as well as in onStop, with the same error handling.
        try {
            loadingDialog.dismiss()
            LogTracer.i {
                "JoinPhoneVerifyFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss"
            }
        } catch (e: Exception) {
            LogTracer.e {
                "JoinPhoneVerifyFragment -> onDestroy -> dismiss -> error -> $e"
            }
        }
    }
}
