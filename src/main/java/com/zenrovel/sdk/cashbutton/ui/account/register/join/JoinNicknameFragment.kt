/*
 * Runs the nickname step of the account registration flow inside AccountRegisterActivity. As the
 * user types, the trimmed text is checked with getVerifyNickname, and the result enables or
 * disables the next button and sets the colours of the underline and the pattern hint. Tapping
 * next, or pressing IME Done while next is enabled, checks the text again and then calls
 * ApiAccount.getNickname while a loading dialog is shown. Success stores the nickname on the
 * activity and moves to the gender step; failure shows a dialog and puts focus back on the field.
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
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.extension.getVerifyNickname
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

/**
 * The fragment is its own text watcher, editor-action listener and click listener, so one onClick
 * handles the next button by its view id.
 */
internal class JoinNicknameFragment : AppBaseFragment(), TextWatcher, TextView.OnEditorActionListener,
    View.OnClickListener {

    companion object {
        const val NAME: String = "JoinNicknameFragment"

        const val CODE = "00000"

        fun createInstance(): JoinNicknameFragment {
            return JoinNicknameFragment()
        }
    }

    /**
     * Set in onCreate by casting the host activity, so the fragment can only be attached to an
     * AccountRegisterActivity; any other host makes the cast throw.
     */
    private lateinit var parentActivity: AccountRegisterActivity
    /**
     * One dialog serves every request; the request callbacks and both onStop and onDestroy dismiss
     * it.
     */
    private lateinit var loadingDialog: LoadingDialog

    // region Fragment implements
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.parentActivity = (this.activity as AccountRegisterActivity)
        this.loadingDialog = LoadingDialog(this.parentActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.account_join_nickname_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next starts disabled and stays disabled until a text change passes verification, so an
        // empty field can never be submitted.
        this.requireView().findViewById<Button>(R.id.avt_cp_ajnf_button_next)!!.isEnabled = false
        this.requireView().findViewById<Button>(R.id.avt_cp_ajnf_button_next)!!.setOnClickListener(this)
        this.requireView().findViewById<EditText>(R.id.avt_cp_ajnf_et_nickname)!!.setOnEditorActionListener(this)
        this.requireView().findViewById<EditText>(R.id.avt_cp_ajnf_et_nickname)!!.addTextChangedListener(this)
        this.requireView().findViewById<ImageView>(R.id.avt_cp_ajnf_iv_action_back)!!.setOnClickListener(object:android.view.View.OnClickListener{
            override fun onClick(view:android.view.View){
                // The back arrow passes false here, while a successful request passes true to
                // moveJoinGender.
                parentActivity.moveJoinTerms(false)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failed dismiss is logged and swallowed so that it cannot break the rest of the destroy
        // step.
        try {
            this.loadingDialog.dismiss()
            LogTracer.i {"${NAME} -> LifeCycle -> onDestroy -> loadingDialog:dismiss"}
        } catch (e: Exception) {
            LogTracer.e {"${NAME} -> onDestroy -> dismiss -> error -> $e"}
        }
    }
    override fun onStop() {
        super.onStop()
        try {
            // Dismissing on stop keeps the dialog from staying on screen if the fragment is
            // stopped while a request is still running.
            this.loadingDialog.dismiss()
            LogTracer.i {"${NAME} -> LifeCycle -> onStop -> loadingDialog:dismiss"}            
        } catch (e: Exception) {
            LogTracer.e {"${NAME} -> onStop -> dismiss -> error -> $e"}
        }
    }
    
    // endregion
    // region EditText implements
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Trimming drops every character up to and including space, control characters too, so "
        // ab1 " is checked as "ab1".
        val newValue = s.toString().trim { it <= ' ' }
        if (newValue.getVerifyNickname()) {
            this.requireView().findViewById<Button>(R.id.avt_cp_ajnf_button_next)!!.isEnabled = true
            // Valid input turns the underline dark and the hint grey; invalid input turns both
            // red.
            this.requireView().findViewById<View>(R.id.avt_cp_ajnf_line_verify)!!.setBackgroundColor(Color.parseColor("#212121"))
            this.requireView().findViewById<TextView>(R.id.avt_cp_ajnf_tv_nickname_pattern)!!.setTextColor(Color.parseColor("#757575"))
        } else {
            this.requireView().findViewById<Button>(R.id.avt_cp_ajnf_button_next)!!.isEnabled = false
            this.requireView().findViewById<View>(R.id.avt_cp_ajnf_line_verify)!!.setBackgroundColor(Color.parseColor("#FF213D"))
            this.requireView().findViewById<TextView>(R.id.avt_cp_ajnf_tv_nickname_pattern)!!.setTextColor(Color.parseColor("#FF213D"))
        }
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done only clicks next when it is enabled. Returning false leaves the event unconsumed,
        // so the IME still runs its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && this.requireView().findViewById<Button>(R.id.avt_cp_ajnf_button_next)!!.isEnabled) {
            this@JoinNicknameFragment.requireView().findViewById<Button>(R.id.avt_cp_ajnf_button_next)!!.performClick()
        }
        return false
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_ajnf_button_next -> {
                // The text is read without trimming, unlike in onTextChanged, so it is checked
                // again here and the raw string is what gets sent.
                val nickname = this@JoinNicknameFragment.requireView().findViewById<EditText>(R.id.avt_cp_ajnf_et_nickname)!!.text.toString()
                if (nickname.getVerifyNickname()) {
                    this.requestNicknameVerify(nickname = nickname)
                } else {
                    // Once the user confirms the pattern dialog, focus goes back to the nickname
                    // field for another try.
                    MessageDialogHelper.confirm(this.parentActivity, R.string.zenrovel_string_there_is_a_special_pattern_when_making_nicknames,{
                        this@JoinNicknameFragment.requireView().findViewById<EditText>(R.id.avt_cp_ajnf_et_nickname)!!.requestFocus()
                    })
                        .subject(R.string.zenrovel_string_change_nickname)
                        .show()
                }
            }
        }
    }
    // endregion

    // region Business Logical
    private fun requestNicknameVerify(nickname: String) {
        // The dialog is shown before the call, and each callback dismisses it only while the
        // fragment is still usable.
        this@JoinNicknameFragment.loadingDialog.show()
        ApiAccount.getNickname(nickname, object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(failure: EnvelopeFailure) {
                // The isAvailable guard stops the callback from touching views after the
                // fragment's view is gone; without it, requireView would throw.
                if (this@JoinNicknameFragment.isAvailable()) {
                    this@JoinNicknameFragment.loadingDialog.dismiss()
                    failure.showDialog(activity = parentActivity, dismiss = {
                        this@JoinNicknameFragment.requireView().findViewById<EditText>(R.id.avt_cp_ajnf_et_nickname)!!.requestFocus()
                    })
                }
            }

            override fun onSuccess(rv: ResVoid) {
                if (this@JoinNicknameFragment.isAvailable()) {
                    this@JoinNicknameFragment.loadingDialog.dismiss()
                    // The nickname is stored on the activity before navigating, so the next step
                    // can already read it.
                    parentActivity.updateNickname(nickname = nickname)
                    parentActivity.moveJoinGender(true)
                }
            }
        })
    }

    // endregion

}
