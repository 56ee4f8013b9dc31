/*
 * Drives the screen where the user enters the six-digit code sent to the phone number held by
 * AccountRegisterActivity. Text typed into one input field is mirrored into six display cells, and
 * the confirm button is enabled only at exactly six characters. Confirm sends the code with the
 * activity's verificationID through ApiVerification.putVerification and, on success, stops the
 * timer and moves on to terms. Resend requests a new code, stores the returned verificationID on
 * the activity, and restarts the three-minute CountDownTimer. That timer shows the time left,
 * unlocks resend under thirty seconds and disables confirm when it ends, and callbacks check
 * isAvailable() before touching views.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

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
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.extension.makePhoneNumberFormat
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment
import kotlin.math.ceil

/**
 * The fragment is itself the text watcher, editor-action listener and click listener, so onClick
 * tells the code row, confirm and resend apart by view id.
 */
internal class JoinPhoneVerifyCodeFragment : AppBaseFragment(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Holds the six digit cells in on-screen order, filled in onViewCreated; bindVerifyCode writes
     * the character at position i into cell i.
     */
    private val arrTextView = ArrayList<TextView>()
    /**
     * Threshold in seconds: resend is enabled on a tick only when fewer than this many whole
     * seconds remain.
     */
    private val retryTime: Int = 30
    /**
     * 60 * 3 * 1000 = 180,000 ms, the full countdown length passed to CountDownTimer.
     */
    private val expireTime: Long = (60 * 3 * 1000).toLong()
    /**
     * At most one timer is kept; verificationTimerStart replaces it, and verificationTimerStop and
     * onDetach cancel and clear it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to false on each tick and to true when the timer finishes or is stopped.
     */
    private var timerExpired = false

    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    companion object {
        const val NAME = "JoinPhoneVerifyCodeFragment"
        const val CODE = "00000"
        fun createInstance(): JoinPhoneVerifyCodeFragment = JoinPhoneVerifyCodeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the host to be AccountRegisterActivity, which supplies phoneNumber,
        // verificationID and the screen transitions used below.
        this.parentActivity = activity as AccountRegisterActivity
        this.loadingDialog = LoadingDialog(this.parentActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.account_join_phone_verify_code_fragment, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adding order fixes which cell shows which typed character, so it must match the visual
        // left-to-right order.
        arrTextView.add(requireView().findViewById(R.id.avt_cp_ajpvcf_tv_phone_verify_code_1)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_ajpvcf_tv_phone_verify_code_2)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_ajpvcf_tv_phone_verify_code_3)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_ajpvcf_tv_phone_verify_code_4)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_ajpvcf_tv_phone_verify_code_5)!!)
        arrTextView.add(requireView().findViewById(R.id.avt_cp_ajpvcf_tv_phone_verify_code_6)!!)

        // The code row, confirm and resend share this fragment's onClick; the input field reports
        // both Done actions and each text change here.
        requireView().findViewById<LinearLayout>(R.id.avt_cp_ajpvcf_ly_code_container)!!.setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.avt_cp_ajpvcf_et_phone_verify_input)!!.setOnEditorActionListener(this)
        requireView().findViewById<EditText>(R.id.avt_cp_ajpvcf_et_phone_verify_input)!!.addTextChangedListener(this)
        requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_confirm)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_resend)!!.setOnClickListener(this)
        //        Phone Number Text
        requireView().findViewById<TextView>(R.id.avt_cp_ajpvcf_tv_phone_number)!!.text = String.format(
            getString(R.string.zenrovel_string_please_enter_the_authentication_number_sent),
            parentActivity.phoneNumber.makePhoneNumberFormat()
        )
        // The countdown begins as soon as the view is built, so the three minutes run from when
        // this screen appears.
        this.verificationTimerStart()
        //        Back Button Action
        requireView().findViewById<ImageView>(R.id.avt_cp_ajpvcf_iv_action_back)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Back hands navigation to the activity with false, the same method family used
                // for forward moves.
                parentActivity.moveJoinPhoneVerity(false)
            }
        })
    }

    override fun onDetach() {
        // Cancelling here stops ticks from continuing after detach; the timer callbacks also
        // return early when isAvailable() is false.
        this.countDownTimer?.cancel()
        this.countDownTimer = null

        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The dialog is dismissed in both onStop and onDestroy, and any exception is logged
            // rather than allowed to escape the lifecycle call.
            loadingDialog.dismiss()
            LogTracer.i { "JoinPhoneVerifyCodeFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinPhoneVerifyCodeFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "JoinPhoneVerifyCodeFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinPhoneVerifyCodeFragment -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int,
    ) {
        // Characters at or below space are trimmed from both ends, so "12345 " becomes "12345":
        // length 5 keeps confirm disabled, while "123456" enables it.
        val value = s.toString().trim { it <= ' ' }
        if (value.length == 6) {
            requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_confirm)!!.isEnabled = true
        } else {
            requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_confirm)!!.isEnabled = false
        }
        // The cells are refreshed on every change, not only when the length reaches six.
        bindVerifyCode(value)
    }

    override fun onEditorAction(
        view: TextView?, i: Int, keyEvent: KeyEvent?,
    ): Boolean {
        // Pressing Done takes the same path as tapping confirm, but only while confirm is enabled;
        // returning false leaves the key event unconsumed.
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_confirm)!!.isEnabled) {
                requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_confirm)!!.performClick()
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_ajpvcf_button_confirm -> {
                requestVerifyCodeConfirm()
            }

            R.id.avt_cp_ajpvcf_button_resend -> {
                requestVerifyCode()
            }

            R.id.avt_cp_ajpvcf_ly_code_container -> {
                requireView().findViewById<EditText>(R.id.avt_cp_ajpvcf_et_phone_verify_input)!!.requestFocus()
                (parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    requireView().findViewById<EditText>(R.id.avt_cp_ajpvcf_et_phone_verify_input),
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }
        }
    }

    private fun bindVerifyCode(value: String) {
        // For "12" the cells become "1", "2" and four blanks; any characters past the sixth have
        // no cell and are not shown.
        val arrCodes = value.toCharArray()
        val total = arrCodes.size
        arrTextView.forEachIndexed { index, tv ->
            if (total > index) {
                tv.text = arrCodes[index].toString()
            } else {
                tv.text = ""
            }
        }

    }

    //        인증번호 재전송

    private fun requestVerifyCode() {
        // The old timer is stopped first so it cannot re-enable resend or fire onFinish during the
        // request; resend stays disabled until a callback decides its state.
        this.verificationTimerStop()
        requireView().findViewById<TextView>(R.id.avt_cp_ajpvcf_tv_phone_verify_timer)!!.setText("")
        requireView().findViewById<EditText>(R.id.avt_cp_ajpvcf_et_phone_verify_input)!!.setText("")
        requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_resend)!!.isEnabled = false
        val verificationPurposeType = VerificationPurposeType.DEFALUT
        ApiVerification.postVerification(
            verificationPurposeType,
            parentActivity.phoneNumber,
            object : IEnvelopeCallback<ResVerificationCode> {
                override fun onFailure(failure: EnvelopeFailure) {
                    if (isAvailable()) {
                        // After the failure dialog, the timer text asks for a new request and
                        // resend is re-enabled; the timer is not restarted.
                        showDialog(failure, parentActivity) {
                            requireView().findViewById<TextView>(R.id.avt_cp_ajpvcf_tv_phone_verify_timer)!!.setText(R.string.zenrovel_string_please_request_authentication_number_again)
                            requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_resend)!!.isEnabled = true
                        }
                    }
                }

                override fun onSuccess(
                    data: ResVerificationCode,
                ) {
                    if (isAvailable()) {
                        // The new verificationID must be stored before any confirm, because
                        // requestVerifyCodeConfirm reads it from the activity.
                        parentActivity.updateVerificationID(data.verificationID)
                        verificationTimerStart()
                    }
                }
            },
        )
    }

    //        인증번호 인증
    private fun requestVerifyCodeConfirm() {
        // The code is read straight from the input field at tap time and paired with the
        // activity's current verificationID.
        val verificationCode = requireView().findViewById<EditText>(R.id.avt_cp_ajpvcf_et_phone_verify_input)!!.text.toString()
        ApiVerification.putVerification(
            parentActivity.verificationID,
            verificationCode,
            object : IEnvelopeCallback<ResVerify> {
                override fun onFailure(failure: EnvelopeFailure) {
                    if (isAvailable()) {
                        // Clearing the input triggers onTextChanged, which blanks all six cells
                        // and disables confirm.
                        showDialog(failure, parentActivity) {
                            requireView().findViewById<EditText>(R.id.avt_cp_ajpvcf_et_phone_verify_input)!!.setText("")
                        }
                    }
                }

                override fun onSuccess(
                    data: ResVerify,
                ) {
                    if (isAvailable()) {
                        // Stopping first keeps onFinish from later disabling views after moving on
                        // to the terms step.
                        verificationTimerStop()
                        parentActivity.moveJoinTerms(true)
                    }
                }
            },
        )
    }

    fun verificationTimerStart() {
        // Any running timer is cancelled so two countdowns never write to the same views.
        this.countDownTimer?.cancel()
        this.countDownTimer = null
        // A 500 ms interval keeps the displayed seconds current; ceil rounds up, so 179,600 ms
        // shows as 180 s, which displays as "03분 00초".
        this.countDownTimer = object : CountDownTimer(this.expireTime, 500) {

            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Once the fragment is unavailable, ticks return without touching any views.
                    if (isAvailable()) {
                        this@JoinPhoneVerifyCodeFragment.timerExpired = false
                    } else return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    // At 29,400 ms, ceil gives 30, which is not below retryTime, so resend stays
                    // disabled; at 28,700 ms it gives 29 and resend is enabled.
                    val remainTime = ceil(millisUntilFinished / 1000.0).toInt()
                    requireView().findViewById<TextView>(R.id.avt_cp_ajpvcf_tv_phone_verify_timer)!!.text = String.format("%02d분 %02d초",
                        remainTime / 60, remainTime % 60)
                    requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_resend)!!.isEnabled = remainTime < retryTime
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On expiry confirm is disabled and the timer text asks the user to request a new
            // code.
            override fun onFinish() {
                try {
                    if (isAvailable()) {
                        this@JoinPhoneVerifyCodeFragment.timerExpired = true
                        requireView().findViewById<Button>(R.id.avt_cp_ajpvcf_button_confirm)!!.isEnabled = false
                        requireView().findViewById<TextView>(R.id.avt_cp_ajpvcf_tv_phone_verify_timer)!!.setText(R.string.zenrovel_string_please_request_authentication_number_again)
                    } else return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // If the fragment is not available, the timer is created but never started.
        if (isAvailable()) {
            this.countDownTimer?.start()
        }
    }

    /**
     * This can be called when no timer exists; it still marks timerExpired as true.
     */
    fun verificationTimerStop() {
        try {
            this.countDownTimer?.cancel()
            this.countDownTimer = null
            this.timerExpired = true
        } catch (e: Exception) {
            LogTracer.e { "JoinPhoneVerifyCodeFragment -> verificationTimerStop -> dismiss -> error -> $e" }
        }
    }
}
