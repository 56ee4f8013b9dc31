/*
 * Lets the user change a stored birth year. The field is prefilled from
 * PrefRepository.Account.birthYear, and every edit is rechecked in onTextChanged. The next button
 * is enabled only while the trimmed text is four digits inside AppConstants.Account.ageRange.
 * Pressing the button, or the IME done action while the button is enabled, sends the field text
 * through ApiAccount.putMe. A successful reply writes the value back to PrefRepository and closes
 * the screen, while a failure shows the error dialog and returns focus to the field.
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
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class ProfileAgeActivity : AppBaseActivity(), TextWatcher,
    TextView.OnEditorActionListener, View.OnClickListener {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     * Takes the trimmed text each time it passes validation and is not cleared when the text later
     * becomes invalid.
     */
    private var birthYear = ""
    /**
     * Built once in onCreate from the two range bounds and shown under the field.
     */
    private var messageRangeDescription = ""

    companion object {
        const val CODE = "00100"
        const val NAME = "ProfileAgeActivity"

        /**
         * Opens the screen from callbackActivity with no transition. FLAG_ACTIVITY_CLEAR_TOP
         * clears the activities above an existing instance in the task rather than stacking a new
         * copy on top.
         */
        fun start(callbackActivity: Activity) {
            val intent = Intent(callbackActivity, ProfileAgeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            callbackActivity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    /**
     * Reads the field text once, untrimmed, at call time. The same string is used as the request
     * value and as the value stored on success, so the cached birth year matches exactly what was
     * sent.
     */
    private fun requestAccountUpdate() {
        loadingDialog.show()
        val profileAge = findViewById<EditText>(R.id.avt_cp_paa_et_age)!!.text.toString()
        ApiAccount.putMe(
            ReqUser(
                birthYear = profileAge,
            ),
            object : IEnvelopeCallback<ResVoid> {
                override fun onFailure(failure: EnvelopeFailure) {
                    loadingDialog.dismiss()
                    // The callback given to showDialog puts focus back in the field so the year
                    // can be corrected.
                    failure.showDialog(this@ProfileAgeActivity) {
                        findViewById<EditText>(R.id.avt_cp_paa_et_age)!!.requestFocus()
                    }
                }

                override fun onSuccess(rv: ResVoid) {
                    loadingDialog.dismiss()
                    PrefRepository.Account.birthYear = profileAge
                    showToast("나이가 변경되었습니다.")
                    // The toast and finish happen only after the local store holds the new year.
                    finish()
                }
            })
    }

    // LifeCycle- - - - - - - - - - - - - -
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_age_activity)
        findViewById<HeaderSmallView>(R.id.avt_cp_paa_header)!!.apply {
            actionBack { finish() }
        }

        // The resource string is a format that takes the lower and then the upper bound, both
        // passed as strings.
        messageRangeDescription = String.format(
            getString(R.string.zenrovel_string_birth_year_limit),
            AppConstants.Account.ageRange.first.toString(),
            AppConstants.Account.ageRange.second.toString()
        )
        findViewById<TextView>(R.id.avt_cp_paa_tv_age_range)!!.text = messageRangeDescription

        // The prefill runs before the text watcher is attached in the last step, so it is not
        // validated here, and the button keeps its layout state until the first edit.
        findViewById<EditText>(R.id.avt_cp_paa_et_age)!!.setText(
            PrefRepository.Account.birthYear
        )
        findViewById<Button>(R.id.avt_cp_paa_button_next)!!.setOnClickListener(this)
        findViewById<EditText>(R.id.avt_cp_paa_et_age)!!.setOnEditorActionListener(this)
        findViewById<EditText>(R.id.avt_cp_paa_et_age)!!.addTextChangedListener(this)
    }

    // OnClickListener - - - - - - - - - -

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_paa_button_next -> requestAccountUpdate()
        }
    }

    // TextWatcher - - - - - - - - - - - -

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Accepts only text that is exactly four characters after trimming space and control
     * characters, parses as an Int and lies in the inclusive range. For example, if the range were
     * 1950 to 2010, "1990" passes while "199" and "2011" fail. Any failure disables the button and
     * gives the underline and the range text the invalid color.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString().trim { it <= ' ' }
        var isValid = false
        if (text.length == 4) {
            try {
                val year = text.toInt()
                isValid = year in AppConstants.Account.ageRange.first..AppConstants.Account.ageRange.second
                if (isValid) {
                    birthYear = text
                }
            } catch (ignore: Exception) {
                findViewById<EditText>(R.id.avt_cp_paa_et_age)!!.run {
                    setText("")
                    requestFocus()
                }
                findViewById<TextView>(R.id.avt_cp_paa_tv_age_range)!!.setTextColor(
                    Color.parseColor("#FF213D")
                )
            }
        }
        // Also runs after the catch, so when parsing fails the invalid-state colors are the ones
        // left applied.
        if (isValid) {
            findViewById<Button>(R.id.avt_cp_paa_button_next)!!.isEnabled = true
            findViewById<View>(R.id.avt_cp_paa_line_verify)!!.setBackgroundColor(Color.parseColor("#212121"))
            findViewById<TextView>(R.id.avt_cp_paa_tv_age_range)!!.setTextColor(
                Color.parseColor("#757575")
            )
        } else {
            findViewById<Button>(R.id.avt_cp_paa_button_next)!!.isEnabled = false
            findViewById<View>(R.id.avt_cp_paa_line_verify)!!.setBackgroundColor(Color.parseColor("#FF213D"))
            findViewById<TextView>(R.id.avt_cp_paa_tv_age_range)!!.setTextColor(
                Color.parseColor("#FF213D")
            )
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    // OnEditorActionListener- - - - - - - -

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done triggers performClick only while the button is enabled, so the keyboard path goes
        // through onClick and requestAccountUpdate like a tap. Returning false keeps the editor's
        // default handling of the action.
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (findViewById<Button>(R.id.avt_cp_paa_button_next)!!.isEnabled) {
                    findViewById<Button>(R.id.avt_cp_paa_button_next)!!.performClick()
                }
            }
        }
        return false
    }
}
