/*
 * Collects a four-digit birth year during account registration and passes it to the hosting
 * AccountRegisterActivity. onTextChanged checks each edit against AppConstants.Account.ageRange,
 * saves an in-range year in birthYear, and enables or disables the next button while recoloring
 * the underline and range hint. The next button runs moveToNext, as does the keyboard's done
 * action when the button is enabled. moveToNext either shows the range message or hands the year
 * to the activity and opens the email step, while the back arrow returns to the gender step.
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
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment
import kotlinx.android.synthetic.main.account_join_age_fragment.*

internal class JoinAgeFragment : AppBaseFragment(), TextWatcher, TextView.OnEditorActionListener {

    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    // Holds the last four-digit year found in range; invalid edits do not clear it.
    private var birthYear = ""
    private var messageRangeDescription = ""

    companion object {
        const val NAME = "JoinAgeFragment"
        const val CODE = "00000"
        fun createInstance() = JoinAgeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if this fragment is hosted by any other activity, so it only works
        // inside AccountRegisterActivity.
        parentActivity = activity as AccountRegisterActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.account_join_age_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The range bounds go through toInt before formatting, so the hint shows whole numbers
        // even if ageRange holds another numeric type.
        messageRangeDescription = String.format(
            getString(R.string.zenrovel_string_birth_year_limit),
            AppConstants.Account.ageRange.first.toInt().toString(),
            AppConstants.Account.ageRange.second.toInt().toString()
        )
        avt_cp_ajaf_tv_age_range.text = messageRangeDescription
        avt_cp_ajaf_et_age.setOnEditorActionListener(this)
        avt_cp_ajaf_et_age.addTextChangedListener(this)
        avt_cp_ajaf_button_next.setOnClickListener { moveToNext() }
        avt_cp_ajaf_iv_action_back.setOnClickListener { parentActivity.moveJoinGender(false) }
    }

    // The dialog is also dismissed in onStop; any failure in dismiss is logged rather than
    // rethrown.
    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onStop -> dismiss -> error -> $e" }
        }
    }

    private fun moveToNext() {
        // Inclusive ends pass onTextChanged, so a year equal to either bound enables the button,
        // and these comparisons accept it here too; only years outside the range show the message.
        if (birthYear.toInt() < AppConstants.Account.ageRange.first.toInt() || birthYear.toInt() > AppConstants.Account.ageRange.second.toInt()) {
            // Confirming the message clears the field, which re-runs onTextChanged with empty text
            // and disables the button until a new year is typed.
            MessageDialogHelper.confirm(parentActivity, messageRangeDescription) {
                avt_cp_ajaf_et_age.setText("")
                avt_cp_ajaf_et_age.requestFocus()
            }.show()
        } else {
            parentActivity.updateBirthYear(birthYear)
            parentActivity.moveJoinEmail(true)
        }
    }

    // The done action only forwards to the button while it is enabled, so an unchecked year never
    // reaches moveToNext this way.
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (avt_cp_ajaf_button_next.isEnabled) {
                avt_cp_ajaf_button_next.performClick()
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling for the
        // action still runs.
        return false
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Runs on every edit, so the button state always reflects the current text. Text shorter or
    // longer than four characters skips the check and falls through as invalid.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // reset
        var isValid = false
        // trim
        val yearText = s.toString().trim { it <= ' ' }
        // validation
        if (yearText.length == 4) {
            // A four-character entry that is not a number makes toInt throw. The catch clears the
            // field, which re-enters this method with empty text, and then marks this pass
            // invalid.
            isValid = try {
                val currentYear = yearText.toInt()
                // For example, if the range were 1950 to 2005, then "1990" passes and is saved
                // while "2010" fails and leaves birthYear unchanged.
                if (currentYear in AppConstants.Account.ageRange.first.toInt()..AppConstants.Account.ageRange.second.toInt()) {
                    birthYear = yearText
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                // reset the input with an empty value
                avt_cp_ajaf_et_age.setText("")
                avt_cp_ajaf_et_age.requestFocus()
                avt_cp_ajaf_tv_age_range.setTextColor(Color.parseColor("#FF213D"))
                false
            }
        }

        if (isValid) {
            avt_cp_ajaf_button_next.isEnabled = true
            avt_cp_ajaf_line_verify.setBackgroundColor(Color.parseColor("#212121"))
            avt_cp_ajaf_tv_age_range.setTextColor(Color.parseColor("#757575"))
        } else {
            avt_cp_ajaf_button_next.isEnabled = false
            avt_cp_ajaf_line_verify.setBackgroundColor(Color.parseColor("#FF213D"))
            avt_cp_ajaf_tv_age_range.setTextColor(Color.parseColor("#FF213D"))
        }
    }
}
