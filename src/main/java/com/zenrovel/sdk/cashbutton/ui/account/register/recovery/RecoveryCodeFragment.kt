/*
 * A screen where the user types a recovery code to log back into an account. Text edits enable
 * either the next button or the lost button, depending on whether the trimmed code has at least
 * six characters, and the keyboard's done action clicks next when it is enabled. Next sends the
 * code to ApiAccount.putLoginByRecovery. On success it stores the access token and runs
 * FlowLogin.requestProfileUpdate, then requestRecoveryComplete, which ends by closing the host
 * activity. The host must be an AccountRegisterActivity. The loading dialog shown during this
 * chain is dismissed in onStop and onDestroy.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.recovery

import android.os.Bundle
import android.os.Handler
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
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal class RecoveryCodeFragment : AppBaseFragment(), View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    companion object {
        const val CODE = "00000"
        const val NAME = "RecoveryCodeFragment"
        fun createInstance(): RecoveryCodeFragment {
            return RecoveryCodeFragment()
        }
    }

    /**
     * Both lateinit fields are set in onCreate, so every later callback can rely on them; the
     * dialog is bound to the host activity.
     */
    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is attached to any other activity type.
        this.parentActivity = (getActivity() as AccountRegisterActivity)
        this.loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.account_recovery_code_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon returns to the lobby through the host, passing false.
        requireView().findViewById<ImageView>(R.id.avt_cp_arcf_iv_action_back)!!.setOnClickListener {
            this.parentActivity.moveLobby(false)
        }
        requireView().findViewById<EditText>(R.id.avt_cp_arcf_et_code)!!.setOnEditorActionListener(this)
        requireView().findViewById<EditText>(R.id.avt_cp_arcf_et_code)!!.addTextChangedListener(this)
        requireView().findViewById<Button>(R.id.avt_cp_arcf_button_next)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.avt_cp_arcf_button_lost)!!.setOnClickListener(this)
        // The text listener is registered above, so this setText fires onTextChanged and the
        // buttons match the prefilled code.
        if (this.parentActivity.recoveryCode.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.avt_cp_arcf_et_code)!!.setText(this.parentActivity.recoveryCode)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_arcf_button_next -> {
                this.requestLoginByRecovery()
            }
            R.id.avt_cp_arcf_button_lost -> {
                // The lost button hands over to the host's phone verification step, passing true.
                this.parentActivity.moveRecoveryPhoneVerify(true)
            }
            else -> {
                // nothing..
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissal is wrapped so that an exception here is only logged and does not escape the
        // lifecycle callback.
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onDestroy -> dismiss -> error -> ${e.message}" }
        }
    }

    override fun onStop() {
        super.onStop()
        // The same guarded dismissal runs when the fragment stops, so the dialog is not left over
        // the screen.
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onStop -> dismiss -> error -> ${e.message}" }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // Done only acts while next is enabled, which means the trimmed code has at least
                // six characters.
                if (requireView().findViewById<Button>(R.id.avt_cp_arcf_button_next)!!.isEnabled) {
                    requireView().findViewById<Button>(R.id.avt_cp_arcf_button_next)!!.performClick()
                }
            }
        }
        // Returning false marks the action as unhandled, so the editor's default handling still
        // runs.
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing..
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The trim drops leading and trailing characters up to space. For example, " 12345 " gives
        // 5, so next is off and lost is on, while "123456" turns next on and lost off. The two
        // buttons are never enabled together here.
        if (s.toString().trim { it <= ' ' }.length >= 6) {
            requireView().findViewById<Button>(R.id.avt_cp_arcf_button_next)!!.isEnabled = true
            requireView().findViewById<Button>(R.id.avt_cp_arcf_button_lost)!!.isEnabled = false
        } else {
            requireView().findViewById<Button>(R.id.avt_cp_arcf_button_next)!!.isEnabled = false
            requireView().findViewById<Button>(R.id.avt_cp_arcf_button_lost)!!.isEnabled = true
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // nothing..
    }

    private fun requestLoginByRecovery() {
        val recoveryCode = requireView().findViewById<EditText>(R.id.avt_cp_arcf_et_code)!!.text.toString()
        // This check counts the untrimmed text, so padding spaces count toward the six characters
        // here, unlike in onTextChanged.
        if (recoveryCode.isEmpty() || recoveryCode.length < 6) {
            MessageDialogHelper.confirm(parentActivity, R.string.avayte_string_account_recovery_code_valid_message) {
                requireView().findViewById<EditText>(R.id.avt_cp_arcf_et_code)!!.requestFocus()
            }.show()
            return
        }
        // The dialog stays up on success until the delayed step in requestRecoveryComplete
        // dismisses it; a failure dismisses it at once.
        this.loadingDialog.show()
        ApiAccount.putLoginByRecovery(recoveryCode, object : IEnvelopeCallback<ResUserLogin> {
            override fun onFailure(failure: EnvelopeFailure) {
                // Each reply only touches views or dialogs while isAvailable() returns true.
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    failure.showDialog(parentActivity)
                }
            }

            override fun onSuccess(data: ResUserLogin) {
                if (isAvailable()) {
                    // lock the inputs while the profile is being updated
                    requireView().findViewById<Button>(R.id.avt_cp_arcf_button_next)!!.isEnabled = false
                    requireView().findViewById<Button>(R.id.avt_cp_arcf_button_lost)!!.isEnabled = false
                    requireView().findViewById<EditText>(R.id.avt_cp_arcf_et_code)!!.isEnabled = false
                    // The token is saved before the profile update starts, and
                    // requestRecoveryComplete only runs from that update's callback.
                    PrefRepository.Account.accessToken = data.accessToken
                    FlowLogin.requestProfileUpdate {
                        requestRecoveryComplete()
                    }
                }
            }
        })
    }

    private fun requestRecoveryComplete() {
        // This runs from a later callback, so availability is checked again before any UI work.
        if (!isAvailable()) return
        Flower.signUp()
        this.loadingDialog.show()
        // The Handler is bound to the calling thread's looper and fires after 3000 ms. Its body
        // checks availability once more, because the fragment may be gone by then.
        Handler().postDelayed({
            if (isAvailable()) {
                loadingDialog.dismiss()
                // The activity closes from the toast's callback, not immediately.
                parentActivity.showToast(R.string.zenrovel_string_account_recovery_complete_message) { this@RecoveryCodeFragment.parentActivity.closeActivity() }
            }
        }, 3000)
    }
}
