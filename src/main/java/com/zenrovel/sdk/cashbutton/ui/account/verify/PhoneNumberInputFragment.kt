/*
 * Collects a phone number for a verification flow hosted by VerifyPhoneNumberActivity. The
 * fragment registers itself as both text watcher and editor listener on the number field. Each
 * edit re-checks the trimmed length and toggles the next button, and the keyboard's done action
 * clicks that button while it is enabled. Clicking shows a loading dialog and posts the number to
 * ApiVerification. On success the number and the returned verification ID are stored on the host
 * activity, which then swaps in the code step. The loading dialog is created in onCreate and
 * dismissed on a response, on stop and on destroy.
 */
package com.zenrovel.sdk.cashbutton.ui.account.verify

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
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal class PhoneNumberInputFragment : AppBaseFragment(), TextWatcher, TextView.OnEditorActionListener {

    /**
     * Set in onCreate by casting the host activity, so this fragment must only be attached to a
     * VerifyPhoneNumberActivity or the cast throws.
     */
    private lateinit var parentActivity: VerifyPhoneNumberActivity
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity = activity as VerifyPhoneNumberActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.account_verify_phone_number_input_fragment, null)
    }

    /**
     * Any exception from dismissing is logged and swallowed, so teardown carries on.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "PhoneNumberInputFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "PhoneNumberInputFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    /**
     * Treats the keyboard's done action as a tap on the next button, but only while that button is
     * enabled, which is while the trimmed input has exactly 11 characters. Returning false leaves
     * the default editor handling in place.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE &&
            requireView().findViewById<Button>(R.id.avt_cp_avpnif_button_next)!!.isEnabled
        ) {
            requireView().findViewById<Button>(R.id.avt_cp_avpnif_button_next)!!.performClick()
        }
        return false
    }

    /**
     * Dismissing here as well keeps the dialog from staying up while the fragment is stopped with
     * a request pending. Errors are only logged, as in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "PhoneNumberInputFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "PhoneNumberInputFragment -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs on every edit of the phone field. The loop below trims from both ends any character
     * whose code is at or below the space. For "  12345678901 " it settles on index 2 from the
     * left and 12 from the right, leaving 11 characters. An empty field starts with endIndex at
     * -1, skips the loop and yields an empty string.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val str: String = s.toString()
        val charSequence = str
        val charSequence2 = charSequence
        // trim leading and trailing whitespace/control characters
        var startIndex = 0
        var endIndex = charSequence2.length - 1
        var startFound = false
        while (startIndex <= endIndex) {
            val charAt = if (!startFound) charSequence2[startIndex] else charSequence2[endIndex]
            val isWhitespace = charAt <= ' '
            if (!startFound) {
                if (isWhitespace) {
                    startIndex++
                } else {
                    startFound = true
                }
            } else if (!isWhitespace) {
                break
            } else {
                endIndex--
            }
        }
        val phone = charSequence2.subSequence(startIndex, endIndex + 1).toString()
        // Only the trimmed length is checked, not which characters are typed. Exactly 11 enables
        // the next button and sets the underline to one color. Any other length, including zero,
        // disables it and sets the other color.
        if (phone.length == 11) {
            requireView().findViewById<Button>(R.id.avt_cp_avpnif_button_next)!!.isEnabled = true
            requireView().findViewById<View>(R.id.avt_cp_avpnif_line_verify)!!.setBackgroundColor(Color.parseColor("#212121"))
        } else {
            requireView().findViewById<Button>(R.id.avt_cp_avpnif_button_next)!!.isEnabled = false
            requireView().findViewById<View>(R.id.avt_cp_avpnif_line_verify)!!.setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Listeners are wired here because the views exist only after onCreateView. The next button
     * starts disabled until an edit yields 11 trimmed characters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.avt_cp_avpnif_et_phone_number)!!.apply {
            setOnEditorActionListener(this@PhoneNumberInputFragment)
            addTextChangedListener(this@PhoneNumberInputFragment)
        }
        requireView().findViewById<Button>(R.id.avt_cp_avpnif_button_next)!!.apply {
            isEnabled = false
            setOnClickListener {
                requestVerifyCode()
            }
        }
        requireView().findViewById<ImageView>(R.id.avt_cp_avpnif_iv_action_close)!!.run {
            setOnClickListener {
                parentActivity.closeActivity()
            }
        }
    }

    /**
     * Sends the field's text as typed, without the trim applied in onTextChanged. The same string
     * is later stored on the host as the phone number.
     */
    private fun requestVerifyCode() {
        loadingDialog.show()
        val phone = requireView().findViewById<EditText>(R.id.avt_cp_avpnif_et_phone_number)!!.text.toString()
        ApiVerification.postVerification(
            VerificationPurposeType.DEFALUT,
            phone,
            object : IEnvelopeCallback<ResVerificationCode> {
                override fun onFailure(failure: EnvelopeFailure) {
                    // Responses are handled only when isAvailable() returns true; otherwise the
                    // result is dropped and the dialog is left to onStop or onDestroy. The lambda
                    // passed to showDialog puts focus back on the phone field.
                    if (isAvailable()) {
                        loadingDialog.dismiss()
                        failure.showDialog(parentActivity) {
                            requireView().findViewById<EditText>(R.id.avt_cp_avpnif_et_phone_number)!!.requestFocus()
                        }
                    }
                }

                override fun onSuccess(response: ResVerificationCode) {
                    // Both values are stored on the host before movePhoneNumberCode replaces this
                    // fragment, so they are already set when the code step is created. The true
                    // argument slides the code step in from the right.
                    if (isAvailable()) {
                        loadingDialog.dismiss()
                        parentActivity.updatePhoneNumber(phone = phone)
                        parentActivity.updateVerificationID(verificationID = response.verificationID)
                        parentActivity.movePhoneNumberCode(isLeftToRight = true)
                    }
                }
            }
        )
    }

    companion object {
        const val NAME = "PhoneNumberInputFragment"
        internal const val CODE = "00000"
        fun createInstance(): PhoneNumberInputFragment = PhoneNumberInputFragment()
    }
}
