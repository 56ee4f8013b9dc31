/*
 * Runs the screen where the user types a six-digit verification code to confirm a new phone number
 * for their profile. onCreate reads the phone number and a verification ID from the launching
 * parcel and starts a three-minute countdown. Each edit of the hidden input fills six digit boxes
 * and enables confirm once six characters are entered. Confirm sends the ID and code to
 * ApiVerification; on success it stops the timer and calls requestPhoneNumber, which saves the
 * number through ApiAccount and in PrefRepository and then closes the screen. Resend asks for a
 * new code, replaces verificationID and restarts the single shared countdownTimer.
 */
package com.zenrovel.sdk.cashbutton.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.entity.parcel.PhoneNumberParcel
import com.zenrovel.sdk.cashbutton.core.extension.makePhoneNumberFormat
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import kotlin.math.ceil

internal class ProfilePhoneAuthCodeActivity : AppBaseActivity(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {
    override val activityTransitionType: ActivityTransitionType
        get() = ActivityTransitionType.NONE

    /**
     * Digit boxes in display order, filled in onCreate; bindVerifyCode writes character i into box
     * i.
     */
    private val arrTextView = ArrayList<TextView>()
    /**
     * In seconds: resend is enabled once fewer than 30 seconds remain, that is after 150 of the
     * 180 seconds have passed.
     */
    private val retryTime = 30
    /**
     * Code lifetime in milliseconds: 180,000 ms is three minutes.
     */
    private val expireTime: Long = 180_000
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set false on each tick and true by onFinish and verificationTimerStop.
     */
    private var timerExpired: Boolean = false

    private lateinit var phoneNumber: String
    private lateinit var verificationID: String

    /**
     * Blanks boxes past the code's length, so "123" fills boxes 1 to 3 and clears boxes 4 to 6;
     * characters beyond the sixth have no box and are not shown.
     */
    private fun bindVerifyCode(code: String) {
        val chars = code.toCharArray()
        arrTextView.forEachIndexed { index, textView ->
            textView.text = if (chars.size > index) chars[index].toString() else ""
        }
    }

    /**
     * Runs nextWork and then finishes the activity on both failure (after the error dialog) and
     * success (after the toast), so the screen closes either way; the number is stored locally
     * only on success.
     */
    private fun requestPhoneNumber(number: String, nextWork: () -> Unit) {
        ApiAccount.putMe(ReqUser(phoneNumber = number), object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(failure: EnvelopeFailure) {
                failure.showDialog(this@ProfilePhoneAuthCodeActivity) {
                    nextWork.invoke()
                    finish()
                }
            }

            override fun onSuccess(data: ResVoid) {
                // Both preferences are written before Flower.profileUpdate() runs, so the new
                // number is already saved when that call is made.
                PrefRepository.Account.phoneNumber = number
                PrefRepository.Account.phoneNumberVerified = true
                Flower.profileUpdate()
                showToast(R.string.zenrovel_string_phone_number_has_been_changed) {
                    nextWork.invoke()
                    finish()
                }
            }
        })
    }

    /**
     * Stops the timer and clears the timer text and input first, and disables resend while the
     * request is in flight so it cannot be sent twice. On failure resend is re-enabled only after
     * the dialog is closed; on success the new ID is kept and a fresh countdown starts.
     */
    private fun requestVerifyCode() {
        verificationTimerStop()
        findViewById<TextView>(R.id.avt_cp_ppaca_tv_timer)!!.text = ""
        findViewById<EditText>(R.id.avt_cp_ppaca_et_input_code)!!.setText("")
        findViewById<Button>(R.id.avt_cp_ppaca_button_resend)!!.isEnabled = false

        loadingDialog.show()

        ApiVerification.postVerification(
            VerificationPurposeType.DEFALUT,
            this.phoneNumber,
            object : IEnvelopeCallback<ResVerificationCode> {
                override fun onFailure(failure: EnvelopeFailure) {
                    loadingDialog.dismiss()
                    failure.showDialog(this@ProfilePhoneAuthCodeActivity) {
                        findViewById<TextView>(R.id.avt_cp_ppaca_tv_timer)!!
                            .setText(R.string.zenrovel_string_please_request_authentication_number_again)
                        findViewById<Button>(R.id.avt_cp_ppaca_button_resend)!!
                            .isEnabled = true
                    }
                }

                override fun onSuccess(data: ResVerificationCode) {
                    loadingDialog.dismiss()
                    // Replaces the ID that came from the parcel, so a later confirm checks the
                    // code against the most recent request.
                    this@ProfilePhoneAuthCodeActivity.verificationID = data.verificationID
                    verificationTimerStart()
                }
            }
        )
    }

    /**
     * The loading dialog shown here is dismissed directly on failure, but on success it stays up
     * through the profile update and is dismissed by the nextWork callback passed to
     * requestPhoneNumber.
     */
    private fun requestVerifyCodeConfirm() {
        loadingDialog.show()

        val code = findViewById<EditText>(R.id.avt_cp_ppaca_et_input_code)!!.text.toString()
        ApiVerification.putVerification(
            this.verificationID,
            code,
            object : IEnvelopeCallback<ResVerify> {
                override fun onFailure(failure: EnvelopeFailure) {
                    loadingDialog.dismiss()
                    failure.showDialog(this@ProfilePhoneAuthCodeActivity) {
                        // Clears the input after a rejected code; onTextChanged then empties the
                        // boxes and disables confirm.
                        findViewById<EditText>(R.id.avt_cp_ppaca_et_input_code)!!.setText("")
                    }
                }

                override fun onSuccess(data: ResVerify) {
                    // Stopping here keeps onFinish from disabling confirm or overwriting the timer
                    // text while the profile update is still running.
                    verificationTimerStop()

                    requestPhoneNumber(phoneNumber) {
                        loadingDialog.dismiss()
                    }
                }
            }
        )
    }

    private fun verificationTimerStart() {
        // Cancels any running countdown so only one timer ever updates the views.
        countDownTimer?.cancel()
        countDownTimer = null

        // Ticks every 500 ms across the full 180,000 ms lifetime.
        countDownTimer = object : CountDownTimer(expireTime, 500) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    timerExpired = false

                    // Rounds up to whole seconds: 179,600 ms gives 180 and shows 03 and 00; 29,500
                    // ms gives 30, so resend stays disabled; 29,000 ms gives 29 and enables it.
                    val remain = ceil(millisUntilFinished.toDouble() / 1000.0).toInt()

                    val minute = remain / 60
                    val second = remain % 60

                    // Shows two-digit minutes and seconds with Korean unit labels.
                    findViewById<TextView>(R.id.avt_cp_ppaca_tv_timer)!!
                        .text = String.format("%02d분 %02d초", minute, second)

                    findViewById<Button>(R.id.avt_cp_ppaca_button_resend)!!
                        .isEnabled = (remain < retryTime)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            // When the code expires, confirm is disabled and the text asks for a new code, so the
            // user has to press resend.
            override fun onFinish() {
                try {
                    timerExpired = true
                    findViewById<Button>(R.id.avt_cp_ppaca_button_confirm)!!
                        .isEnabled = false

                    findViewById<TextView>(R.id.avt_cp_ppaca_tv_timer)!!
                        .setText(R.string.zenrovel_string_please_request_authentication_number_again)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun verificationTimerStop() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Cancels the countdown and marks the timer as expired.
        timerExpired = true
    }

    override fun onClick(clickView: View?) {
        // Tapping the digit row focuses the hidden EditText and opens the keyboard, since the
        // boxes themselves only display the text.
        when (clickView?.id) {
            R.id.avt_cp_ppaca_ly_code_container -> {
                /* Show keyboard */
                findViewById<EditText>(R.id.avt_cp_ppaca_et_input_code)!!.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(findViewById<EditText>(R.id.avt_cp_ppaca_et_input_code), InputMethodManager.SHOW_IMPLICIT)
            }

            R.id.avt_cp_ppaca_button_confirm -> {
                this.requestVerifyCodeConfirm()
            }

            R.id.avt_cp_ppaca_button_resend -> {
                this.requestVerifyCode()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_phone_auth_code_activity)

        (extraParcel("parcel:profile-phone-number-auth") as? PhoneNumberParcel).also {
            phoneNumber = it?.phoneNumber.orEmpty()
            verificationID = it?.verificationID.orEmpty()
        }

        // Without both values no code can be checked, so the user confirms an error dialog and is
        // sent back to ProfilePhoneAuthActivity with clear-top set. The early return skips view
        // setup and the timer.
        if ((this.phoneNumber.isEmpty()) || (this.verificationID.isEmpty())) {
            MessageDialogHelper.confirm(this, R.string.zenrovel_string_message_error_common) {
                ProfilePhoneAuthActivity.start(this@ProfilePhoneAuthCodeActivity, true)
            }.show()
            return
        }

        findViewById<HeaderSmallView>(R.id.avt_cp_ppaca_header)!!.actionBack {
            finish()
        }
        // The order matters: bindVerifyCode fills boxes by list index.
        arrTextView.add(findViewById(R.id.avt_cp_ppaca_tv_code_1)!!)
        arrTextView.add(findViewById(R.id.avt_cp_ppaca_tv_code_2)!!)
        arrTextView.add(findViewById(R.id.avt_cp_ppaca_tv_code_3)!!)
        arrTextView.add(findViewById(R.id.avt_cp_ppaca_tv_code_4)!!)
        arrTextView.add(findViewById(R.id.avt_cp_ppaca_tv_code_5)!!)
        arrTextView.add(findViewById(R.id.avt_cp_ppaca_tv_code_6)!!)
        findViewById<LinearLayout>(R.id.avt_cp_ppaca_ly_code_container)!!.setOnClickListener(this)
        findViewById<EditText>(R.id.avt_cp_ppaca_et_input_code)!!.setOnEditorActionListener(this)
        findViewById<EditText>(R.id.avt_cp_ppaca_et_input_code)!!.addTextChangedListener(this)
        findViewById<Button>(R.id.avt_cp_ppaca_button_confirm)!!.setOnClickListener(this)
        findViewById<Button>(R.id.avt_cp_ppaca_button_resend)!!.setOnClickListener(this)

        // Inserts the formatted phone number into the instruction string's format placeholder.
        findViewById<TextView>(R.id.avt_cp_ppaca_tv_phone_number)!!.text =
            getString(R.string.zenrovel_string_please_enter_the_authentication_number_sent)
                .format(phoneNumber.makePhoneNumberFormat())

        // The parcel already carries an issued verification ID, so the countdown starts at once
        // instead of requesting a new code.
        verificationTimerStart()
    }

    override fun onDestroy() {
        // Cancelling here keeps pending ticks from touching the views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The keyboard's Done key acts like the confirm button, but only while six characters are
        // entered and the button is enabled.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (findViewById<Button>(R.id.avt_cp_ppaca_button_confirm)!!.isEnabled) {
                findViewById<Button>(R.id.avt_cp_ppaca_button_confirm)!!.performClick()
            }
        }
        // Returning false lets the default Done handling run as well.
        return false
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Trims characters at or below the space character from both ends; only a result of
        // exactly six characters enables confirm.
        val code = text.toString().trim { it <= ' ' }
        findViewById<Button>(R.id.avt_cp_ppaca_button_confirm)!!.isEnabled = (code.length == 6)
        bindVerifyCode(code)
    }

    override fun afterTextChanged(s: Editable) {
    }

    companion object {
        const val NAME = "ProfilePhoneAuthCodeActivity"
        const val CODE = "00100"
        /**
         * Always adds FLAG_ACTIVITY_CLEAR_TOP and passes isClearTop on to the start extension. The
         * extra key must match the one read in onCreate.
         */
        fun start(activity: Activity, parcel: PhoneNumberParcel, isClearTop: Boolean = false) {
            val intent = Intent(activity, ProfilePhoneAuthCodeActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.putExtra("parcel:profile-phone-number-auth", parcel)
            }
            activity.start(intent, ActivityTransitionType.NONE.value, isClearTop)
        }
    }
}
