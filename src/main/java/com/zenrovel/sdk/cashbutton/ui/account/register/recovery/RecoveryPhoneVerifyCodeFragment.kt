/*
 * Drives the screen where a user enters the six-digit SMS code sent to their phone during account
 * recovery. Typing fills six display boxes and enables confirm at exactly six characters; confirm
 * checks the code against the stored verification ID, and on success the recovery lookup sends the
 * user to the email or recovery-code outcome. A 180-second countdown shows the time left, unlocks
 * resend in its last 30 seconds, and on expiry blocks confirm until a new code is requested. The
 * phone number and verification ID live on the parent AccountRegisterActivity and must be set
 * before this fragment is created.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.recovery

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserRecovery
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.extension.makePhoneNumberFormat
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal class RecoveryPhoneVerifyCodeFragment : AppBaseFragment(), TextWatcher,
    TextView.OnEditorActionListener,
    View.OnClickListener {

    companion object {
        const val NAME = "RecoveryPhoneVerifyCodeFragment"

        const val CODE = "00000"

        fun createInstance() = RecoveryPhoneVerifyCodeFragment()
    }

    /**
     * Set in onCreate and used by every network call and navigation step, so no method here may
     * run before onCreate.
     */
    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Seconds left below which resend becomes available; with expireTime of 180 s, that is after
     * 150 s have passed.
     */
    private val retryTime = 30
    private val expireTime: Long = 180000

    /**
     * Holds the six code boxes in on-screen order; bindVerifyCode writes character i into entry i.
     */
    private val arrTextView: ArrayList<TextView> = ArrayList()

    /**
     * Cleared on each tick and set by onFinish and verificationTimerStop, so it is true whenever
     * no countdown is running.
     */
    private var timerExpired: Boolean = false
    private var countDownTimer: CountDownTimer? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Trims whitespace (every char up to ' ') before counting, so a pasted code with a trailing
     * space still enables confirm once six real characters remain.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString().trim { it <= ' ' }
        requireView().findViewById<Button>(R.id.avt_cp_arpvcf_button_confirm)!!.isEnabled = (text.length == 6)

        bindVerifyCode(text)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Fills boxes left to right and blanks the rest; for "123" boxes 1–3 show 1, 2, 3 and boxes
     * 4–6 are emptied. Characters past the sixth are ignored because the loop runs over the boxes,
     * not the text.
     */
    private fun bindVerifyCode(verifyCode: String) {
        val chars = verifyCode.toCharArray()
        val length = chars.size
        arrTextView.forEachIndexed { index, textView ->
            if (length > index) {
                textView.text = chars[index].toString()
            } else {
                textView.text = ""
            }
        }
    }

    /**
     * Saves the recovery code on the activity before navigating, so the next screen can read it.
     */
    private fun completeByRecoveryCode(code: String) {
        parentActivity.updateRecoveryCode(code)
        parentActivity.moveRecovery(true)
    }

    private fun completeByRecoveryEmail(email: String) {
        MessageDialogHelper.confirm(parentActivity, getString(R.string.zenrovel_string_account_recovery_code_send_by_email).format(email)) {
            parentActivity.moveRecovery(true)
        }.show()
    }

    /**
     * Runs only after the code has been confirmed. It looks up the account for the verified phone
     * number, and the loading dialog covers the request.
     */
    private fun requestFindRecoveryCode() {
        loadingDialog.show()
        ApiAccount.postRecovery(parentActivity.phoneNumber, object : IEnvelopeCallback<ResUserRecovery> {
            override fun onSuccess(data: ResUserRecovery) {
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    // Email wins when both fields are present. If both are empty, the dialog
                    // closes and the user stays on this screen with no message.
                    when {
                        data.email.isNotEmpty() -> {
                            completeByRecoveryEmail(data.email)
                        }
                        data.recoveryCode.isNotEmpty() -> {
                            completeByRecoveryCode(data.recoveryCode)
                        }
                    }
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    // After the error is acknowledged, recovery state is reset and the user goes
                    // back to the phone-entry step, since this lookup cannot be retried from here.
                    showDialog(failure, parentActivity) {
                        parentActivity.resetRecovery()
                        parentActivity.moveRecoveryPhoneVerify(false)
                    }
                }
            }
        })
    }

    /**
     * Stops and clears the old countdown, timer text and typed code first, and disables resend so
     * it cannot be tapped twice while the request is in flight.
     */
    private fun requestVerifyCode() {
        verificationTimerStop()
        requireView().findViewById<TextView>(R.id.avt_cp_arpvcf_tv_timer)!!.text = ""
        requireView().findViewById<EditText>(R.id.avt_cp_arpvcf_et_verify_code)!!.setText("")
        requireView().findViewById<Button>(R.id.avt_cp_arpvcf_button_resend)!!.isEnabled = false

        val purposeType = VerificationPurposeType.DEFALUT
        ApiVerification.postVerification(purposeType, parentActivity.phoneNumber, object : IEnvelopeCallback<ResVerificationCode> {
            override fun onSuccess(data: ResVerificationCode) {
                if (isAvailable()) {
                    // The new verification ID replaces the old one, so any later confirm is
                    // checked against the freshly sent code.
                    parentActivity.updateVerificationID(data.verificationID)
                    verificationTimerStart()
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    // On failure no timer is running, so the "request again" text is shown and
                    // resend is re-enabled by hand, or the user would have no way to retry.
                    showDialog(failure, parentActivity) {
                        requireView().findViewById<TextView>(R.id.avt_cp_arpvcf_tv_timer)!!.setText(R.string.zenrovel_string_please_request_authentication_number_again)
                        requireView().findViewById<Button>(R.id.avt_cp_arpvcf_button_resend)!!.isEnabled = true
                    }
                }
            }
        })
    }

    /**
     * Sends whatever the input holds. The confirm button only enables at six characters, but a
     * code that has been entered stays sendable until the countdown expires.
     */
    private fun requestVerifyCodeConfirm() {
        val verifyCode = requireView().findViewById<EditText>(R.id.avt_cp_arpvcf_et_verify_code)!!.text.toString()
        ApiVerification.putVerification(parentActivity.verificationID, verifyCode, object : IEnvelopeCallback<ResVerify> {
            override fun onSuccess(data: ResVerify) {
                if (isAvailable()) {
                    // Stopping the countdown first keeps onFinish from disabling confirm or
                    // rewriting the timer text while the recovery lookup is running.
                    verificationTimerStop()
                    requestFindRecoveryCode()
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    showDialog(failure, parentActivity) {
                        // Clearing the input also clears the boxes and disables confirm through
                        // onTextChanged.
                        requireView().findViewById<EditText>(R.id.avt_cp_arpvcf_et_verify_code)!!.setText("")
                    }
                }
            }
        })
    }

    /**
     * Cancels any earlier timer so two countdowns never write into the same views; resend and the
     * initial start both come through here.
     */
    private fun verificationTimerStart() {
        this.countDownTimer?.cancel()
        this.countDownTimer = null
        // Ticks every 500 ms rather than 1000 ms so each displayed second is refreshed at least
        // once, even if a tick arrives late.
        this.countDownTimer = object : CountDownTimer(expireTime, 500) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Returning early stops a tick from touching views once the fragment is no
                    // longer available.
                    if (isAvailable()) {
                        timerExpired = false
                    } else {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                // Rounds up so the display never shows 0 while time remains. For example, 125 400
                // ms gives ceil(125.4) = 126, shown as 02 minutes 06 seconds.
                val remainSec = Math.ceil(millisUntilFinished.toDouble() / 1000.toDouble()).toInt()

                try {
                    requireView().findViewById<TextView>(R.id.avt_cp_arpvcf_tv_timer)!!.text = String.format("%02d분 %02d초", remainSec / 60, remainSec % 60)
                    // Resend turns on once fewer than 30 seconds remain and stays on until the
                    // next request.
                    requireView().findViewById<Button>(R.id.avt_cp_arpvcf_button_resend)!!.isEnabled = (remainSec < retryTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Confirm is disabled on expiry because a new code must be requested; the input is
            // left as typed.
            override fun onFinish() {
                try {
                    if (isAvailable()) {
                        timerExpired = true
                        requireView().findViewById<Button>(R.id.avt_cp_arpvcf_button_confirm)!!.isEnabled = false
                        requireView().findViewById<TextView>(R.id.avt_cp_arpvcf_tv_timer)!!.setText(R.string.zenrovel_string_please_request_authentication_number_again)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Only starts the timer while the fragment is usable, so an old callback arriving late
        // cannot start a countdown on a dead screen.
        if (isAvailable()) {
            this.countDownTimer?.start()
        }
    }

    private fun verificationTimerStop() {
        try {
            this.countDownTimer?.cancel()
            this.countDownTimer = null
            this.timerExpired = true
        } catch (e: Exception) {
            LogTracer.e { "${NAME} -> verificationTimerStop -> error -> ${e}" }
        }
    }

    /**
     * Cancels the countdown so no further ticks or finish callbacks run after the fragment leaves
     * its activity.
     */
    override fun onDetach() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetach()
    }

    /**
     * The keyboard's Done key acts like tapping confirm, but only when confirm is enabled.
     * Returning false leaves the action unconsumed.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (requireView().findViewById<Button>(R.id.avt_cp_arpvcf_button_confirm)!!.isEnabled) {
                requireView().findViewById<Button>(R.id.avt_cp_arpvcf_button_confirm)!!.performClick()
            }
        }
        return false
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_arpvcf_button_confirm -> {
                this.requestVerifyCodeConfirm()
            }

            R.id.avt_cp_arpvcf_button_resend -> {
                this.requestVerifyCode()
            }

            // Tapping the row of boxes focuses the input and opens the keyboard, since the boxes
            // only mirror what is typed there.
            R.id.avt_cp_arpvcf_ly_code_container -> {
                requireView().findViewById<EditText>(R.id.avt_cp_arpvcf_et_verify_code)!!.requestFocus()
                val imm = parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(requireView().findViewById<EditText>(R.id.avt_cp_arpvcf_et_verify_code), InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.activity as AccountRegisterActivity)?.let {
            this.parentActivity = it
            loadingDialog = LoadingDialog(parentActivity)

            // Both values come from the earlier phone-entry step. If either is missing, an error
            // is shown and the user is sent back instead of continuing with an empty number or ID.
            if (parentActivity.phoneNumber.isEmpty() || parentActivity.verificationID.isEmpty()) {
                MessageDialogHelper.confirm(parentActivity, R.string.zenrovel_string_message_error_common) {
                    parentActivity.moveRecoveryPhoneVerify(false)
                }.show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.account_recovery_phone_verify_code_fragment, null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add order fixes the box order that bindVerifyCode relies on.
        arrTextView.add(requireView().findViewById(R.id.avt_cp_arpvcf_tv_code_1)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_arpvcf_tv_code_2)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_arpvcf_tv_code_3)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_arpvcf_tv_code_4)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_arpvcf_tv_code_5)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_arpvcf_tv_code_6)!!)

        requireView().findViewById<LinearLayout>(R.id.avt_cp_arpvcf_ly_code_container)!!.setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.avt_cp_arpvcf_et_verify_code)!!.setOnEditorActionListener(this)
        requireView().findViewById<EditText>(R.id.avt_cp_arpvcf_et_verify_code)!!.addTextChangedListener(this)
        requireView().findViewById<Button>(R.id.avt_cp_arpvcf_button_confirm)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.avt_cp_arpvcf_button_resend)!!.setOnClickListener(this)

        // Shows the formatted number the code was sent to, so the user can spot a wrong entry.
        requireView().findViewById<TextView>(R.id.avt_cp_arpvcf_tv_phone_number)!!.text =
            getString(R.string.zenrovel_string_please_enter_the_authentication_number_sent).format(makePhoneNumberFormat(parentActivity.phoneNumber))

        // The code was already requested on the previous step, so the countdown starts as soon as
        // the view exists, without a new request.
        verificationTimerStart()

        // Back goes to the phone-entry step rather than popping the fragment.
        requireView().findViewById<ImageView>(R.id.avt_cp_arpvcf_iv_action_back)!!.setOnClickListener {
            parentActivity.moveRecoveryPhoneVerify(false)
        }
    }

    /**
     * Closes the loading dialog when the screen stops so it is not left showing. The try keeps a
     * failed dismiss from escaping the lifecycle callback.
     */
    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onStop -> dismiss -> error -> ${e}" }
        }
    }

    /**
     * Dismisses again on destroy, covering a dialog shown after onStop by a late recovery
     * callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onDestroy -> dismiss -> error -> ${e}" }
        }
    }
}
