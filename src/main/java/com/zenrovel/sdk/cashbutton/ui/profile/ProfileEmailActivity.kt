/*
 * Collects a new email address. The confirm button starts disabled, and onTextChanged enables it
 * only while the trimmed text passes verifyEmail, with the underline color following that state.
 * The button, or the IME done action while the button is enabled, sends the trimmed text through
 * ApiAccount.putMe. On success the address is stored in PrefRepository and Flower.profileUpdate is
 * called. A confirmation dialog then closes the screen, while a failure shows an error dialog and
 * refocuses the field.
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
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.verifyEmail
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class ProfileEmailActivity : AppBaseActivity(), TextWatcher,
    TextView.OnEditorActionListener, View.OnClickListener {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    companion object {
        const val CODE = "00100"

        const val NAME = "ProfileEmailActivity"

        /**
         * Launches the screen the same way as ProfileAgeActivity: the intent carries
         * FLAG_ACTIVITY_CLEAR_TOP and is started with no transition.
         */
        fun start(callbackActivity: Activity) {
            val intent = Intent(callbackActivity, ProfileEmailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            callbackActivity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    // LifeCycle- - - - - - - - - - - - - -

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.profile_email_activity)

        findViewById<HeaderSmallView>(R.id.avt_cp_pea_header)!!.apply {
            actionBack { finish() }
        }

        // The field starts empty and the watcher only runs on edits, so the button is disabled
        // here until a valid address is typed.
        findViewById<Button>(R.id.avt_cp_pea_button_confirm)!!.isEnabled = false
        findViewById<Button>(R.id.avt_cp_pea_button_confirm)!!.setOnClickListener(this)
        findViewById<EditText>(R.id.avt_cp_pea_et_email)!!.setOnEditorActionListener(this)
        findViewById<EditText>(R.id.avt_cp_pea_et_email)!!.addTextChangedListener(this)
    }

    // OnClickListener - - - - - - - - - -

    override fun onClick(v: View?) {
        when (v?.id) {
            // The text is sent in the same trimmed form that validation checks.
            R.id.avt_cp_pea_button_confirm -> requestEmail(findViewById<EditText>(R.id.avt_cp_pea_et_email)!!.text.toString().trim { it <= ' ' })
        }
    }

    // TextWatcher - - - - - - - - - - - -

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Each edit rechecks the whole trimmed text. For example, a trailing space is removed before
     * verifyEmail sees the address, so the check applies to the same string onClick sends.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().trim { it <= ' ' }.verifyEmail) {
            findViewById<Button>(R.id.avt_cp_pea_button_confirm)!!.isEnabled = true
            findViewById<View>(R.id.avt_cp_pea_line_verify)!!.setBackgroundColor(
                Color.parseColor("#212121")
            )
        } else {
            findViewById<Button>(R.id.avt_cp_pea_button_confirm)!!.isEnabled = false
            findViewById<View>(R.id.avt_cp_pea_line_verify)!!.setBackgroundColor(
                Color.parseColor("#FF213D")
            )
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    // OnEditorActionListener- - - - - - - -

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done clicks the button only while it is enabled, so an address that failed validation is
        // not sent from the keyboard. Returning false leaves the default handling of the action in
        // place.
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (findViewById<Button>(R.id.avt_cp_pea_button_confirm)!!.isEnabled) {
                    findViewById<Button>(R.id.avt_cp_pea_button_confirm)!!.performClick()
                }
            }
        }
        return false
    }

    // - - - - - - - - - - - - - - - - - -

    private fun requestEmail(email: String) {
        // email was captured and trimmed at click time, so later edits to the field do not change
        // what is stored on success.
        ApiAccount.putMe(
            ReqUser(
                email = email,
            ),
            object : IEnvelopeCallback<ResVoid> {
                override fun onFailure(failure: EnvelopeFailure) {
                    loadingDialog.dismiss()
                    failure.showDialog(this@ProfileEmailActivity) {
                        findViewById<EditText>(R.id.avt_cp_pea_et_email)!!.requestFocus()
                    }
                }

                override fun onSuccess(rv: ResVoid) {
                    // The local store is written before Flower.profileUpdate is called and before
                    // the dialog appears.
                    PrefRepository.Account.email = email
                    Flower.profileUpdate()
                    loadingDialog.dismiss()
                    // The screen closes only from the dialog's callback, not directly on success.
                    MessageDialogHelper.confirm(
                        this@ProfileEmailActivity,
                        R.string.zenrovel_string_email_has_been_changed
                    ) {
                        finish()
                    }.show()
                }
            }
        )
    }
}
