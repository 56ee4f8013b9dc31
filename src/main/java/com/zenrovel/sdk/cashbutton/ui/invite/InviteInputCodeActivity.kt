/*
 * Lets the user type an invite code, check it locally, and submit it to the server. Typing enables
 * the confirm button when the field is not empty. A tap or the keyboard's done action runs local
 * verification and then ApiInvite.postInviteUser. On success the screen clears the field, shows a
 * toast, syncs cash and finishes. The shared companion flag isStartFromInviteMain is set by
 * start() before the activity is created, and it sets the header title, whether the sub
 * description shows, and how back is handled.
 */
package com.zenrovel.sdk.cashbutton.ui.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.extension.verifyInviteCode
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInvite
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class InviteInputCodeActivity : AppBaseActivity(), TextWatcher, TextView.OnEditorActionListener {
    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    companion object {
        const val NAME = "InviteInputCodeActivity"
        const val CODE = "00100"

        /**
         * Shared by every instance and written only by start(), so launching this activity another
         * way keeps whatever value the last start() left.
         */
        var isStartFromInviteMain: Boolean = false

        fun start(activity: Activity) {
            // True only when the caller is an InviteFriendMainActivity; any other launching
            // activity sets it to false.
            isStartFromInviteMain = activity is InviteFriendMainActivity
            val intent = Intent(activity, InviteInputCodeActivity::class.java)
            // If an instance already exists in the task, the activities above it are cleared
            // rather than a second copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    private fun requestInviteCode() {
        // Disabling the button and showing the calling label block a second submission while the
        // request runs; only the failure branch restores the enabled confirm state.
        loadingDialog.show()

        findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.text = getString(R.string.zenrovel_string_button_calling_api)
        findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.isEnabled = false

        val inviteCode = findViewById<EditText>(R.id.avt_cp_iica_et_invite_code)!!.text.toString()
        ApiInvite.postInviteUser(
            inviteCode,
            object : IEnvelopeCallback<ResVoid> {
                override fun onFailure(failure: EnvelopeFailure) {
                    loadingDialog.dismiss()
                    failure.showToast(this@InviteInputCodeActivity)
                    findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.isEnabled = true
                    findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.setText(R.string.zenrovel_string_button_confirm)
                }

                override fun onSuccess(rv: ResVoid) {
                    // Clearing the text fires onTextChanged with an empty sequence, which already
                    // disables the button; the next line disables it explicitly as well.
                    findViewById<EditText>(R.id.avt_cp_iica_et_invite_code)!!.setText("")

                    findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.isEnabled = false
                    findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.setText(R.string.zenrovel_string_button_confirm)

                    this@InviteInputCodeActivity.showToast(getString(R.string.zenrovel_string_invite_request_completed))

                    // Waits 1500 ms on the main looper before dismissing the loading dialog. The
                    // activity finishes only when the cash sync callback runs, whatever its two
                    // arguments hold.
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadingDialog.dismiss()
                        AppDataStore.Cash.synchronization({ _, _ ->
                            finish()
                        })
                    }, 1500)
                }
            }
        )
    }

    private fun verifyInviteCode() {
        // Format checking is left to the verifyInviteCode extension; a code that fails it only
        // shows a toast and never reaches the network.
        val isVerify: Boolean = this@InviteInputCodeActivity.findViewById<EditText>(R.id.avt_cp_iica_et_invite_code)!!.text.toString().verifyInviteCode
        if (isVerify.not()) {
            this@InviteInputCodeActivity.showToast(getString(R.string.zenrovel_string_invite_wrong_code))
        } else {
            requestInviteCode()
        }
    }

    override fun onBackPressed() {
        // When not opened from the invite main screen, back asks for confirmation. Confirm
        // finishes the activity and cancel does nothing; otherwise the default back behaviour
        // runs.
        if (isStartFromInviteMain.not()) {
            MessageDialogHelper.determine(
                activity = this,
                message = R.string.zenrovel_string_invite_friend_finish_info_from_invite_main,
                positive = R.string.zenrovel_string_button_confirm,
                negative = R.string.zenrovel_string_button_cancel,
                positiveBlock = { finish() },
                negativeBlock = {}
            ).show()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invite_input_code_activity)

        findViewById<TextView>(R.id.avt_cp_iica_header_title)!!.text =
            if (isStartFromInviteMain) {
                getString(R.string.zenrovel_string_invite_friend_code_title_from_invite_main)
            } else {
                getString(R.string.zenrovel_string_invite_friend_code_title)
            }

        findViewById<TextView>(R.id.avt_cp_iica_tv_invite_sub_description)!!.toVisible(isStartFromInviteMain.not())
        // The header close button goes through onBackPressed, so it gets the same confirmation
        // rule as the system back key.
        findViewById<HeaderBaseView>(R.id.avt_cp_iica_header)!!.actionClose {
            onBackPressed()
        }
        findViewById<TextView>(R.id.avt_cp_iica_tv_invite_input_code_caution)!!.text = getString(R.string.zenrovel_string_invite_friend_input_code_caution).toHtml
        findViewById<EditText>(R.id.avt_cp_iica_et_invite_code)!!.addTextChangedListener(this)
        findViewById<EditText>(R.id.avt_cp_iica_et_invite_code)!!.setOnEditorActionListener(this)

        // The button starts disabled and is enabled only by onTextChanged once the field holds at
        // least one character.
        findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.isEnabled = false
        findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                verifyInviteCode()
            }
        })
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // A null sequence leaves the button state unchanged; for example, deleting the last
        // character gives length 0 and disables the button.
        charSequence?.let { this.findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.isEnabled = it.isNotEmpty() }
    }

    override fun afterTextChanged(p0: Editable?) {}

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The done action clicks only when the button is enabled, so empty input or a request
        // still in flight is ignored. Returning false leaves the event unconsumed, so the
        // framework's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE && findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.isEnabled)
            findViewById<Button>(R.id.avt_cp_iica_input_code_confirm)!!.performClick()
        return false
    }
}
