/*
 * Collects a new phone number and requests a verification code for it. Each edit trims the text
 * and enables the next button only when exactly 11 characters remain; the button, or Done while
 * the button is enabled, runs requestVerifyCode. A number equal to the stored PrefRepository phone
 * number is rejected here without a request. Otherwise ApiVerification.postVerification runs
 * behind the loading dialog, and on success the number and the returned verificationID go to
 * ProfilePhoneAuthCodeActivity.
 */
package com.zenrovel.sdk.cashbutton.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.entity.parcel.PhoneNumberParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class ProfilePhoneAuthActivity : AppBaseActivity(), TextWatcher,
    TextView.OnEditorActionListener, View.OnClickListener {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    companion object {
        const val NAME = "ProfilePhoneAuthActivity"
        const val CODE = "00100"

        /**
         * authDialog goes to the start extension unchanged; FLAG_ACTIVITY_CLEAR_TOP reuses an
         * existing instance and clears the activities above it.
         */
        fun start(activity: Activity, authDialog: Boolean = false) {
            activity.start(
                Intent(activity, ProfilePhoneAuthActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
                ActivityTransitionType.NONE.value,
                authDialog
            )
        }
    }

    /**
     * The field is read without trimming, so both the duplicate check and the request use exactly
     * the typed text.
     */
    private fun requestVerifyCode() {
        val phoneNumber = findViewById<EditText>(R.id.avt_cp_ppaa_ed_phone_number)!!.text.toString()
        // A match with the saved number stops here: confirming the dialog clears and refocuses the
        // field, and no request or loading dialog starts.
        if (phoneNumber == PrefRepository.Account.phoneNumber) {
            MessageDialogHelper.confirm(
                this@ProfilePhoneAuthActivity,
                R.string.zenrovel_string_this_cell_phone_number_is_already_in_use,
                {
                    findViewById<EditText>(R.id.avt_cp_ppaa_ed_phone_number)!!.setText("")
                    findViewById<EditText>(R.id.avt_cp_ppaa_ed_phone_number)!!.requestFocus()
                }
            ).show()
        } else {
            loadingDialog.show()

            // The loading dialog shown just before this call is dismissed on both outcomes before
            // anything else happens.
            ApiVerification.postVerification(
                VerificationPurposeType.DEFALUT,
                phoneNumber,
                object :
                    IEnvelopeCallback<ResVerificationCode> {
                    override fun onSuccess(response: ResVerificationCode) {
                        loadingDialog.dismiss()

                        // This screen is not finished, so it stays beneath the code screen; the
                        // parcel carries the typed number together with the verificationID from
                        // the response.
                        ProfilePhoneAuthCodeActivity.start(
                            activity = this@ProfilePhoneAuthActivity,
                            parcel = PhoneNumberParcel(
                                phoneNumber = phoneNumber,
                                response.verificationID
                            ),
                            true
                        )
                    }

                    // The error dialog returns focus to the number field so the user can correct
                    // it and retry.
                    override fun onFailure(failure: EnvelopeFailure) {
                        loadingDialog.dismiss()

                        showDialog(
                            failure = failure,
                            context = this@ProfilePhoneAuthActivity,
                            onConfirmed = {
                                findViewById<EditText>(R.id.avt_cp_ppaa_ed_phone_number)!!
                                    .requestFocus()
                            }
                        )
                    }
                }
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_ppaa_button_next -> {
                requestVerifyCode()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_phone_auth_activity)

        findViewById<HeaderSmallView>(R.id.avt_cp_ppaa_header)!!.actionBack { finish() }
        // The button starts disabled and only onTextChanged enables it.
        findViewById<Button>(R.id.avt_cp_ppaa_button_next)!!.isEnabled = false
        findViewById<Button>(R.id.avt_cp_ppaa_button_next)!!.setOnClickListener(this)

        findViewById<EditText>(R.id.avt_cp_ppaa_ed_phone_number)!!.setOnEditorActionListener(this)
        findViewById<EditText>(R.id.avt_cp_ppaa_ed_phone_number)!!.addTextChangedListener(this)

    }

    /**
     * Done submits only while the button is enabled; returning false lets the keyboard keep its
     * default handling.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId == EditorInfo.IME_ACTION_DONE) && (findViewById<Button>(R.id.avt_cp_ppaa_button_next)!!.isEnabled)
        ) {
            findViewById<Button>(R.id.avt_cp_ppaa_button_next)!!.performClick()
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val str = s.toString()
        // trim leading and trailing whitespace before checking the length
        var check1 = false
        var st = 0
        var en = str.length -1
        // This is the same two-phase trim as a standard trim of characters at or below ' '. For
        // example, " 01234567890 " trims to 11 characters and enables the button.
        while (st <= en) {
            val index = if (!check1) st else en
            val matchInt = str[index] <= ' '
            if (!check1) {
                if (!matchInt) check1 = true
                else st++
            } else {
                if (matchInt) en--
                else break
            }
        }
        // Only the trimmed length is compared, not which characters make it up.
        val editState = str.subSequence(st, en+1).toString().length == 11
        if (editState) {
            findViewById<Button>(R.id.avt_cp_ppaa_button_next)!!.isEnabled = true
            findViewById<View>(R.id.avt_cp_ppaa_line_verify)!!
                .setBackgroundColor(Color.parseColor("#212121"))
        } else {
            findViewById<Button>(R.id.avt_cp_ppaa_button_next)!!.isEnabled = false
            // Only the underline changes to the error color here; this layout has no hint text to
            // recolor.
            findViewById<View>(R.id.avt_cp_ppaa_line_verify)!!
                .setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
