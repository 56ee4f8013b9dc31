/*
 * Runs the code-entry step of phone verification. The user types the code into one EditText, and
 * each character is echoed into six TextViews. A three-minute CountDownTimer decides when confirm
 * and resend can be used. Confirming sends the code with the host activity's verification ID; on
 * success it saves the phone number to the account on the server and locally, then closes the
 * activity. Resending asks for a new code, stores the new verification ID in the activity and
 * restarts the timer. The phone number and verification ID live on the host
 * VerifyPhoneNumberActivity, which this fragment reads and updates.
 */
package com.zenrovel.sdk.cashbutton.ui.account.verify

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
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.extension.makePhoneNumberFormat
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment
import kotlin.math.ceil

/**
 * Acts as its own TextWatcher, editor-action listener and click listener. All three are wired to
 * views in onViewCreated, so none of them fires before a view exists.
 */
internal class PhoneNumberCodeFragment : AppBaseFragment(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    companion object {
        const val CODE = "00000"
        const val NAME = "PhoneNumberCodeFragment"
        /**
         * Takes no arguments; everything it needs comes from the host activity in onCreate.
         */
        fun createInstance(): PhoneNumberCodeFragment = PhoneNumberCodeFragment()
    }

    /**
     * Seconds left on the countdown below which resend becomes enabled. With a 180 second
     * countdown, resend unlocks after 151 seconds have passed.
     */
    private val retryTime: Int = 30

    //3분
    private val expireTime: Long = 3 * 60 * 1000

    /**
     * Set true when the countdown finishes or is stopped. Set back to false on each tick that runs
     * while the fragment is available.
     */
    private var timerExpired = false
    /**
     * Digit boxes in display order, filled in onViewCreated; box i shows character i of the typed
     * code.
     */
    private val arrTextView = ArrayList<TextView>()
    private var countDownTimer: CountDownTimer? = null
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var parentActivity: VerifyPhoneNumberActivity

    /**
     * Writes each character into the box at the same index and blanks the rest. For example, "123"
     * fills boxes 1 to 3 and clears 4 to 6. Characters past the sixth have no box and are not
     * shown.
     */
    private fun bindVerifyCode(verifyCode: String) {
        val chars = verifyCode.toCharArray()
        val charLength = chars.size
        arrTextView.forEachIndexed { index, textView ->
            textView.text = if (charLength > index) chars[index].toString() else ""
        }
    }

    /**
     * Stops the running countdown first, so the old timer cannot re-enable resend or expire the
     * screen mid-request. Clearing the EditText goes through onTextChanged, which disables confirm
     * and blanks all six boxes. Resend stays disabled until the request fails or the restarted
     * timer reaches its threshold.
     */
    private fun requestVerifyCode() {
        verificationTimerStop()
        requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_timer)!!.text = ""
        requireView().findViewById<EditText>(R.id.avt_cp_avpncf_et_verify_code)!!.setText("")
        requireView().findViewById<Button>(R.id.avt_cp_avpncf_button_resend)!!.isEnabled = false

        ApiVerification.postVerification(VerificationPurposeType.DEFALUT, parentActivity.phoneNumber, object : IEnvelopeCallback<ResVerificationCode> {
            override fun onFailure(failure: EnvelopeFailure) {
                // Through the callback given to showDialog, resend is re-enabled and the prompt to
                // request again replaces the empty timer text.
                failure.showDialog(parentActivity, {
                    requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_timer)!!.setText(R.string.zenrovel_string_please_request_authentication_number_again)
                    requireView().findViewById<Button>(R.id.avt_cp_avpncf_button_resend)!!.isEnabled = true
                })
            }

            override fun onSuccess(code: ResVerificationCode) {
                // The new ID must reach the activity, because requestVerifyCodeConfirm reads
                // parentActivity.verificationID.
                parentActivity.updateVerificationID(code.verificationID)
                verificationTimerStart()
            }
        })
    }

    /**
     * The loading dialog stays up across both server calls. It is dismissed here on failure, or
     * otherwise by the nextWork lambda that requestPhoneNumber runs on either outcome.
     */
    private fun requestVerifyCodeConfirm() {
        loadingDialog.show()
        val verifyCode = requireView().findViewById<EditText>(R.id.avt_cp_avpncf_et_verify_code)!!.text.toString()

        ApiVerification.putVerification(parentActivity.verificationID, verifyCode, object : IEnvelopeCallback<ResVerify> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(parentActivity, {
                    // Clearing the input disables confirm through onTextChanged, so the code must
                    // be retyped in full before another attempt.
                    requireView().findViewById<EditText>(R.id.avt_cp_avpncf_et_verify_code)!!.setText("")
                })
            }

            override fun onSuccess(verify: ResVerify) {
                // Stopped before the account update, so an expiry during that request cannot
                // disable confirm or overwrite the timer text.
                verificationTimerStop()
                requestPhoneNumber(parentActivity.phoneNumber) {
                    loadingDialog.dismiss()
                }
            }
        })
    }

    /**
     * Cancels any earlier timer so that only one countdown updates the views. It ticks every 500
     * ms over 180 seconds.
     */
    fun verificationTimerStart() {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(expireTime, 500) {
            override fun onFinish() {
                // Exceptions here, such as requireView() throwing when the view is gone, are
                // printed rather than thrown out of the timer callback.
                try {
                    if (isAvailable().not()) {
                        return
                    }
                    timerExpired = true
                    // After expiry, confirm becomes enabled again only when onTextChanged sees six
                    // characters.
                    requireView().findViewById<Button>(R.id.avt_cp_avpncf_button_confirm)!!.isEnabled = false
                    requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_timer)!!.setText(R.string.zenrovel_string_please_request_authentication_number_again)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    if (isAvailable().not()) {
                        return
                    }
                    timerExpired = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    // Rounds up, so the display never reaches zero early. For example, 179,500 ms
                    // left gives 180 seconds, shown as 03분 00초, and 400 ms left gives 1.
                    val timerSecond = ceil(millisUntilFinished.toDouble() / 1000).toInt()
                    requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_timer)!!.text = String.format("%02d분 %02d초", timerSecond / 60, timerSecond % 60)
                    // The test is strictly less than retryTime. So 29,400 ms rounds to 30 and
                    // keeps resend disabled, while 28,900 ms rounds to 29 and enables it.
                    requireView().findViewById<Button>(R.id.avt_cp_avpncf_button_resend)!!.isEnabled = timerSecond < retryTime
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        countDownTimer?.start()
    }

    fun verificationTimerStop() {
        countDownTimer?.cancel()
        countDownTimer = null
        timerExpired = true
    }

    /**
     * Marks the phone number as verified on the server. Only after the server accepts does it
     * write the same values to PrefRepository and call Flower.profileUpdate(). nextWork runs on
     * both outcomes, which is how the caller's loading dialog is dismissed.
     */
    fun requestPhoneNumber(phoneNumber: String, nextWork: () -> Unit) {
        ApiAccount.putMe(ReqUser(phoneNumber = phoneNumber, phoneNumberVerified = true), object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(failure: EnvelopeFailure) {
                failure.showDialog(parentActivity, {
                    nextWork()
                    requireView().findViewById<EditText>(R.id.avt_cp_avpncf_et_verify_code)!!.setText("")
                })
            }

            override fun onSuccess(rv: ResVoid) {
                PrefRepository.Account.phoneNumber = phoneNumber
                PrefRepository.Account.phoneNumberVerified = true
                Flower.profileUpdate()
                parentActivity.showToast(R.string.zenrovel_string_account_phone_number_verify_complete) {
                    nextWork()
                    // Runs inside the toast callback after nextWork, so the loading dialog is gone
                    // before the activity closes.
                    parentActivity.closeActivity()
                }
            }
        })
    }

    //region Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a VerifyPhoneNumberActivity; the cast throws for any other host or for
        // no activity.
        parentActivity = activity as VerifyPhoneNumberActivity
        loadingDialog = LoadingDialog(parentActivity)

        // Without both a phone number and a verification ID there is nothing to verify. The user
        // sees an error and is sent back through movePhoneNumber(false).
        if (parentActivity.phoneNumber.isEmpty() || parentActivity.verificationID.isEmpty()) {
            MessageDialogHelper.confirm(parentActivity, R.string.zenrovel_string_message_error_common) {
                parentActivity.movePhoneNumber(false)
            }.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.account_verify_phone_number_code_fragment, null)
    }

    /**
     * onStop and onDestroy both dismiss the loading dialog so it does not outlive the fragment; a
     * failing dismiss is logged and ignored.
     */
    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    override fun onDetach() {
        // Cancelled before detaching, so no later tick or finish reaches a fragment without a
        // host.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetach()
    }
    //endregion

    // region OnClickListener, OnEditorActionListener
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_avpncf_button_confirm -> requestVerifyCodeConfirm()
            R.id.avt_cp_avpncf_button_resend -> requestVerifyCode()
            // The six boxes only display the code. Tapping their container focuses the EditText
            // and asks for the soft keyboard, so typing goes there.
            R.id.avt_cp_avpncf_ly_verify_code_container -> {
                requireView().findViewById<EditText>(R.id.avt_cp_avpncf_et_verify_code)!!.requestFocus()
                val inputMethodManager = parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(requireView().findViewById<EditText>(R.id.avt_cp_avpncf_et_verify_code), InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Pressing done submits only when six characters have enabled confirm. Returning false in
        // both cases leaves the action unconsumed.
        if (actionId == EditorInfo.IME_ACTION_DONE && requireView().findViewById<Button>(R.id.avt_cp_avpncf_button_confirm)!!.isEnabled) {
            requireView().findViewById<Button>(R.id.avt_cp_avpncf_button_confirm)!!.performClick()
            return false
        }
        return false
    }
    //endregion

    // region TextWatcher
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Trims spaces and control characters at both ends before counting, so padding around the
        // code does not count toward the six characters.
        val verifyCode = s.toString().trim { it <= ' ' }
        requireView().findViewById<Button>(R.id.avt_cp_avpncf_button_confirm)!!.isEnabled = (verifyCode.length == 6)
        bindVerifyCode(verifyCode)
    }

    override fun afterTextChanged(s: Editable?) {
    }
    // endregion

    // region +++ onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these adds fixes which box shows which character in bindVerifyCode.
        arrTextView.add(requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_verify_code_1)!!)
        arrTextView.add(requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_verify_code_2)!!)
        arrTextView.add(requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_verify_code_3)!!)
        arrTextView.add(requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_verify_code_4)!!)
        arrTextView.add(requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_verify_code_5)!!)
        arrTextView.add(requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_verify_code_6)!!)

        requireView().findViewById<LinearLayout>(R.id.avt_cp_avpncf_ly_verify_code_container)!!.setOnClickListener(this@PhoneNumberCodeFragment)
        requireView().findViewById<EditText>(R.id.avt_cp_avpncf_et_verify_code)!!.setOnEditorActionListener(this@PhoneNumberCodeFragment)
        requireView().findViewById<EditText>(R.id.avt_cp_avpncf_et_verify_code)!!.addTextChangedListener(this@PhoneNumberCodeFragment)
        requireView().findViewById<Button>(R.id.avt_cp_avpncf_button_confirm)!!.setOnClickListener(this@PhoneNumberCodeFragment)
        requireView().findViewById<Button>(R.id.avt_cp_avpncf_button_resend)!!.setOnClickListener(this@PhoneNumberCodeFragment)

        requireView().findViewById<TextView>(R.id.avt_cp_avpncf_tv_verify_phone_number)!!.text =
            String.format(
                getString(R.string.zenrovel_string_please_enter_the_authentication_number_sent),
                parentActivity.phoneNumber.makePhoneNumberFormat()
            )

        // The countdown starts as soon as the view exists; this fragment requests a new code only
        // from the resend button.
        verificationTimerStart()

        //뒤로가기
        requireView().findViewById<ImageView>(R.id.avt_cp_avpncf_iv_action_back)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                parentActivity.movePhoneNumber(false)
            }
        })

    }
    // endregion
}
