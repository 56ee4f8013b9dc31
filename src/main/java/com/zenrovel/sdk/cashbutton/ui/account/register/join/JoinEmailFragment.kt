/*
 * Runs the email step of account registration, inside an AccountRegisterActivity host. Every edit
 * to the email field trims the text and checks it with getVerifyEmail. The result turns the Next
 * button on or off and recolours the line under the field. Pressing Done on the keyboard sends a
 * click to Next, but only while Next is enabled. Next stores the trimmed email on the host
 * activity and then moves to the completion step, and the back arrow returns to the terms step.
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

import com.zenrovel.sdk.cashbutton.core.extension.getVerifyEmail
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal class JoinEmailFragment : AppBaseFragment(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {
    companion object {
        const val CODE = "00000"
        const val NAME = "JoinEmailFragment"

        fun createInstance(): JoinEmailFragment = JoinEmailFragment()
    }

    /**
     * Set in onCreate by casting the host activity, so every listener below depends on onCreate
     * having run first.
     */
    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if this fragment is hosted by any activity other than
        // AccountRegisterActivity.
        this@JoinEmailFragment.parentActivity = activity as AccountRegisterActivity
        this@JoinEmailFragment.loadingDialog = LoadingDialog(this@JoinEmailFragment.parentActivity)
    }

    /**
     * The null root means the root element's layout_ attributes are not resolved against
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.account_join_email_fragment, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Next starts disabled, so an empty field cannot be submitted until onTextChanged sees an
        // address that passes the check.
        this@JoinEmailFragment.requireView().findViewById<Button>(R.id.avt_cp_ajef_button_next)!!.isEnabled = false
        this@JoinEmailFragment.requireView().findViewById<Button>(R.id.avt_cp_ajef_button_next)!!.setOnClickListener(this@JoinEmailFragment)
        this@JoinEmailFragment.requireView().findViewById<EditText>(R.id.avt_cp_ajef_et_email)!!.setOnEditorActionListener(this@JoinEmailFragment)
        this@JoinEmailFragment.requireView().findViewById<EditText>(R.id.avt_cp_ajef_et_email)!!.addTextChangedListener(this@JoinEmailFragment)
        // The back arrow calls moveJoinTerms directly rather than popping a back stack.
        this@JoinEmailFragment.requireView().findViewById<ImageView>(R.id.avt_cp_ajef_iv_action_back)!!.setOnClickListener {
            this@JoinEmailFragment.parentActivity.moveJoinTerms(false)
        }
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // onClick stores the same trimmed form that is checked here.
        val text = p0.toString().trim { it <= ' ' }
        // Both branches set the enabled flag and the line colour, so the UI always reflects the
        // latest text rather than an earlier keystroke.
        if (text.getVerifyEmail()) {
            this@JoinEmailFragment.requireView().findViewById<Button>(R.id.avt_cp_ajef_button_next)!!.isEnabled = true
            this@JoinEmailFragment.requireView().findViewById<View>(R.id.avt_cp_ajef_line_verify)!!.setBackgroundColor(Color.parseColor("#212121"))
        } else {
            this@JoinEmailFragment.requireView().findViewById<Button>(R.id.avt_cp_ajef_button_next)!!.isEnabled = false
            this@JoinEmailFragment.requireView().findViewById<View>(R.id.avt_cp_ajef_line_verify)!!.setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismissal runs in both onStop and onDestroy, and any exception it throws is logged
        // instead of crashing teardown.
        try {
            this@JoinEmailFragment.loadingDialog.dismiss()
            LogTracer.i { "JoinEmailFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinEmailFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            this@JoinEmailFragment.loadingDialog.dismiss()
            LogTracer.i { "JoinEmailFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinEmailFragment -> onStop -> dismiss -> error -> $e" }
        }
    }

    /**
     * Returning false leaves the action unconsumed, so the keyboard's default Done handling still
     * runs after this.
     */
    override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
        if (p1 == EditorInfo.IME_ACTION_DONE) {
            // The enabled check keeps Done on an address that fails the check from skipping
            // validation through performClick.
            if (this@JoinEmailFragment.requireView().findViewById<Button>(R.id.avt_cp_ajef_button_next)!!.isEnabled) {
                this@JoinEmailFragment.requireView().findViewById<Button>(R.id.avt_cp_ajef_button_next)!!.performClick()
            }
        }
        return false
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun afterTextChanged(p0: Editable?) {}

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.avt_cp_ajef_button_next -> {
                // The field is read again here rather than cached, so the value stored is the text
                // at click time.
                val email = this@JoinEmailFragment.requireView().findViewById<EditText>(R.id.avt_cp_ajef_et_email)!!.text.toString().trim { it <= ' ' }
                // updateEmail runs before moveJoinComplete, so the host already holds the email
                // when the next step appears.
                this@JoinEmailFragment.parentActivity.updateEmail(email = email)
                this@JoinEmailFragment.parentActivity.moveJoinComplete()
            }
        }
    }
}
