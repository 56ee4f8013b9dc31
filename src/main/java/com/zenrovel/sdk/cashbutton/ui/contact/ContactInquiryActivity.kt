/*
 * Collects a free-text reward inquiry and posts it together with the device advertising id.
 * Callers pass a RewardInquiryParcel under "parcel:reward-inquiry" through start, or through
 * startForResult with REQUEST_CODE. onCreate fills the header and any prefilled message and wires
 * the listeners. Every text change and every checkbox toggle runs verifyInquiry, which enables the
 * submit button only when the agreement box is checked and the content is non-empty. Submitting
 * fetches the ADID, builds ReqContactReward from it, the parcel fields and the typed text, and
 * posts it through ApiSupport. On success it sets RESULT_OK and finishes once the user confirms
 * the dialog; on failure it shows an error dialog and keeps the screen open.
 */
package com.zenrovel.sdk.cashbutton.ui.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.support.ReqContactReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.parcel.RewardInquiryParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.startResult
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.CommonTermsViewActivity

internal class ContactInquiryActivity : AppBaseActivity(), TextWatcher, View.OnClickListener {

    companion object {
        const val CODE: String = "00000"
        const val NAME: String = "ContactInquiryActivity"
        /**
         * Callers that opened this screen through startForResult get this code back with the
         * result.
         */
        const val REQUEST_CODE: Int = 11002

        fun start(activity: Activity, parcel: RewardInquiryParcel, useTransition: Boolean = false) {
            val intent = Intent(activity, ContactInquiryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("parcel:reward-inquiry", parcel)
            activity.start(intent, ActivityTransitionType.NONE.value, useTransition)
        }

        fun startForResult(activity: Activity, parcel: RewardInquiryParcel) {
            val intent = Intent(activity, ContactInquiryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("parcel:reward-inquiry", parcel)
            activity.startResult(intent, REQUEST_CODE, ActivityTransitionType.NONE.value, null)
        }
    }

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     * Mirrors the submit button's enabled state and is changed only through setAllowInquiry.
     */
    private var allowInquiry: Boolean = false
    /**
     * Assigned only when the parcel extra is present. requestInquiry reads it, and that path is
     * reachable only from the button whose listener is wired in the same branch.
     */
    private lateinit var parcel: RewardInquiryParcel

    private fun requestInquiry() {
        // The loading dialog appears only after the ADID callback runs. The ADID (it) becomes the
        // first field of the request.
        PlatformDeviceManager.requestDeviceADID(this) {
            loadingDialog.show()

            // The content is read again here at send time, so it reflects the text as it is on
            // submit.
            val contactRequestParam = ReqContactReward(
                it,
                parcel.advertiseID,
                parcel.title,
                findViewById<EditText>(R.id.avt_cp_cia_et_content)!!.text.toString(),
                parcel.contactID,
                parcel.state
            )
            ApiSupport.postContactReward(contactRequestParam,
                callback = object : IEnvelopeCallback<ResVoid> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        loadingDialog.dismiss()
                        // On failure the activity stays open with the entered text, so the user
                        // can press the button again.
                        failure.showDialog(this@ContactInquiryActivity)
                    }

                    override fun onSuccess(rv: ResVoid) {
                        loadingDialog.dismiss()
                        // The result is set before the dialog, so it is already in place when
                        // finish runs after the user confirms.
                        setResult(Activity.RESULT_OK)

                        MessageDialogHelper.confirm(
                            this@ContactInquiryActivity,
                            this@ContactInquiryActivity.getString(R.string.zenrovel_string_reward_inquiry_message_complete).toHtml) {
                            finish()
                        }.show()
                    }
                })
        }
    }

    private fun setAllowInquiry(allowInquiry: Boolean) {
        this.allowInquiry = allowInquiry
        findViewById<Button>(R.id.avt_cp_cia_button_inquiry)!!.isEnabled = this@ContactInquiryActivity.allowInquiry
    }

    private fun showTermsView() {
        // Opens the terms screen for the id "privacy"; that screen shows an error toast and closes
        // if no term has this id.
        CommonTermsViewActivity.start(this, TermsParcel("privacy"))
    }

    private fun verifyInquiry() {
        // Elvis binds tighter than the comparison, so this evaluates as checked && ((length ?: 0)
        // > 0). For example, a checked box with "a" enables the button, while a checked box with
        // an empty field disables it.
        setAllowInquiry(findViewById<CheckBox>(R.id.avt_cp_cia_cb_agree_service)!!.isChecked && findViewById<EditText>(R.id.avt_cp_cia_et_content)!!.text?.length ?: 0 > 0)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_cia_button_inquiry -> {
                requestInquiry()
            }
            R.id.avt_cp_cia_tv_term_agree -> {
                showTermsView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_inquiry_activity)

        val parcel = extraParcel("parcel:reward-inquiry") as RewardInquiryParcel?
        if (parcel != null) {
            this@ContactInquiryActivity.parcel = parcel

            // The !! throws if the parcel has no title.
            findViewById<HeaderSmallView>(R.id.avt_cp_cia_header)!!.updateTitleText(this@ContactInquiryActivity.parcel.title!!)
            findViewById<HeaderSmallView>(R.id.avt_cp_cia_header)!!.actionBack {
                finish()
            }

            // Both views route to onClick, which tells them apart by view id.
            findViewById<TextView>(R.id.avt_cp_cia_tv_term_agree)!!.setOnClickListener(this)
            findViewById<Button>(R.id.avt_cp_cia_button_inquiry)!!.setOnClickListener(this)
            // The watcher is registered before the prefill below, so setting the prefilled text
            // also triggers verifyInquiry.
            findViewById<EditText>(R.id.avt_cp_cia_et_content)!!.addTextChangedListener(this)
            findViewById<CheckBox>(R.id.avt_cp_cia_cb_agree_service)!!.setOnCheckedChangeListener { _, _ ->
                verifyInquiry()
            }

            this@ContactInquiryActivity.parcel.tagMessage?.let {
                findViewById<EditText>(R.id.avt_cp_cia_et_content)!!.setText(it)
            }

        } else {
            // Without a parcel, no listeners are wired and the screen closes once the user
            // confirms the error dialog.
            MessageDialogHelper.confirm(this@ContactInquiryActivity, R.string.zenrovel_string_message_error_common) {
                finish()
            }.show()
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Of the three TextWatcher hooks, only this one does any work; it re-checks the button state
     * after each edit.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        verifyInquiry()
    }
}
