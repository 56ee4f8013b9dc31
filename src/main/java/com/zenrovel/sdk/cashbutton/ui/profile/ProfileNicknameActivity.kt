/*
 * Lets the user change their nickname. Each edit trims the text, checks it with getVerifyNickname,
 * and sets the next button and the hint colors from the result. Pressing the button, or Done while
 * the button is enabled, checks the text again and then makes two calls in order:
 * ApiAccount.getNickname first, then ApiAccount.putMe only if the first call succeeds. The loading
 * dialog stays open across both calls until one of them ends the chain.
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
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.getVerifyNickname
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class ProfileNicknameActivity : AppBaseActivity(), TextWatcher,
    TextView.OnEditorActionListener, View.OnClickListener {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    companion object {
        const val NAME = "ProfileNicknameActivity"
        const val CODE = "00100"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing instance in the task
         * instead of stacking a second instance; the false argument goes to the start extension
         * unchanged.
         */
        fun start(activity: Activity) {
            activity.start(
                Intent(activity, ProfileNicknameActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
                ActivityTransitionType.NONE.value,
                false
            )
        }
    }

    /**
     * Second step of the change. It never shows loadingDialog itself: it expects
     * requestNicknameVerify to have shown it, and it dismisses it on either outcome.
     */
    fun requestNickname(newNickname:String){
        ApiAccount.putMe(ReqUser(nickname = newNickname), object :
            IEnvelopeCallback<ResVoid> {
            override fun onSuccess(response: ResVoid) {
                //setting change to pref
                PrefRepository.Account.nickname = newNickname
                // This runs after the preference write, so anything it triggers that reads
                // PrefRepository sees the new nickname.
                Flower.profileUpdate()
                loadingDialog.dismiss()

                // The screen closes only when the user confirms this dialog, not as soon as the
                // request returns.
                MessageDialogHelper.confirm(
                    this@ProfileNicknameActivity,
                    R.string.zenrovel_string_nickname_has_been_changed,
                    { this@ProfileNicknameActivity.finish() }
                ).show()
            }

            // Nothing is stored on failure; the error dialog returns focus to the nickname field
            // so the user can edit and retry.
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()

                showDialog(
                    failure = failure,
                    context = this@ProfileNicknameActivity,
                    onConfirmed = {
                        findViewById<EditText>(R.id.avt_cp_pna_et_nickname)!!.requestFocus()
                    }
                )
            }
        })
    }

    /**
     * First step: only a successful getNickname goes on to requestNickname, and the loading dialog
     * shown here stays open through that second call.
     */
    private fun requestNicknameVerify(newNickname:String) {
        loadingDialog.show()

        ApiAccount.getNickname(newNickname, object : IEnvelopeCallback<ResVoid> {
            override fun onSuccess(response: ResVoid) {
                requestNickname(newNickname)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()

                showDialog(
                    failure = failure,
                    context = this@ProfileNicknameActivity,
                    onConfirmed = {
                        findViewById<EditText>(R.id.avt_cp_pna_et_nickname)!!.requestFocus()
                    }
                )
            }
        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_pna_button_next -> {
                val editState = findViewById<EditText>(R.id.avt_cp_pna_et_nickname)!!.text.toString()
                // The button is enabled only when the trimmed text passes, but the check runs
                // again here on the field text as typed; a failure shows the pattern dialog under
                // the change-nickname title.
                if(editState.getVerifyNickname()){
                    requestNicknameVerify(newNickname = editState)
                }else{
                    MessageDialogHelper.confirm(
                        this,
                        R.string.zenrovel_string_there_is_a_special_pattern_when_making_nicknames,
                        {
                            findViewById<EditText>(R.id.avt_cp_pna_et_nickname)!!.requestFocus()
                        }
                    ).subject(R.string.zenrovel_string_change_nickname).show()
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_nickname_activity)

        findViewById<HeaderSmallView>(R.id.avt_cp_pna_header)!!.actionBack { finish() }
        // The button starts disabled and only onTextChanged enables it, so an empty field cannot
        // be submitted.
        findViewById<Button>(R.id.avt_cp_pna_button_next)!!.isEnabled = false
        findViewById<Button>(R.id.avt_cp_pna_button_next)!!.setOnClickListener(this)

        findViewById<EditText>(R.id.avt_cp_pna_et_nickname)!!.setOnEditorActionListener(this)
        findViewById<EditText>(R.id.avt_cp_pna_et_nickname)!!.addTextChangedListener(this)

    }

    /**
     * Done acts as a click only while the button is enabled; returning false leaves the event
     * unconsumed, so the keyboard's default handling still runs.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if ((actionId == EditorInfo.IME_ACTION_DONE) && (findViewById<Button>(R.id.avt_cp_pna_button_next)!!.isEnabled)
        ){
            findViewById<Button>(R.id.avt_cp_pna_button_next)!!.performClick()
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val str = s.toString()
        // trim leading and trailing whitespace before verifying
        var check1 = false
        // st moves forward past characters at or below ' ', then en moves back from the end. For
        // example, "  ab " ends with st 2, en 3 and the substring "ab"; empty or all-space text
        // gives an empty substring.
        var st = 0
        var en = str.length -1
        while (st <= en) {
            val index = if (!check1) st else en
            val match = str[index] <= ' '

            if (!check1) {
                if (!match) check1 = true
                else st++
            } else {
                if (match) en--
                else break
            }
        }
        val editState = str.subSequence(st, en+1).toString().getVerifyNickname()
        if(editState){
            findViewById<Button>(R.id.avt_cp_pna_button_next)!!.isEnabled = true
            findViewById<View>(R.id.avt_cp_pna_line_verify)!!.setBackgroundColor(Color.parseColor("#212121"))
            findViewById<TextView>(R.id.avt_cp_pna_tv_nickname_pattern)!!.setTextColor(Color.parseColor("#757575"))
        }else{
            findViewById<Button>(R.id.avt_cp_pna_button_next)!!.isEnabled = false
            // An invalid nickname turns both the underline and the pattern hint to the same error
            // color.
            findViewById<View>(R.id.avt_cp_pna_line_verify)!!.setBackgroundColor(Color.parseColor("#FF213D"))
            findViewById<TextView>(R.id.avt_cp_pna_tv_nickname_pattern)!!.setTextColor(Color.parseColor("#FF213D"))
        }
    }
    override fun afterTextChanged(s: Editable?) {}
}
