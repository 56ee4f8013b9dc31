/*
 * Shows the signed-in account's profile, read from PrefRepository.Account, and lets the user open
 * a separate edit screen for each field or withdraw the account. onCreate applies the window style
 * passed by start(), sets row visibility and registers this activity as the single click listener.
 * onResume calls bindProfile, so values changed on an edit screen are shown again on return.
 * Withdrawal runs in order: a non-cancelable confirm dialog, ApiAccount.putWithDraw, clearing
 * stored accounts, FlowLogin, then a completion dialog whose button calls Flower and finishes the
 * screen.
 */
package com.zenrovel.sdk.cashbutton.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.AttendanceMissionHelper
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.WindowStyleType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.WindowStyleParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.makePhoneNumberFormat
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.invite.InviteFriendMainActivity

import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

import org.joda.time.DateTime

/**
 * One onClick serves every profile row; the rows it handles are registered one by one at the end
 * of onCreate.
 */
internal class ProfileActivity : AppBaseActivity(), View.OnClickListener {

    /**
     * Returns NONE for every instance, matching the transition value that start() passes when
     * launching.
     */
    override val activityTransitionType: ActivityTransitionType get() {
        return ActivityTransitionType.NONE
    }

    /**
     * Read once in onCreate from the "parcel:window-style" extra; it stays null when the launching
     * intent lacks that extra.
     */
    private var parcel: WindowStyleParcel? = null

    /**
     * Copies the stored account fields into the views on each onResume, so the text never outlives
     * a change made on an edit screen.
     */
    private fun bindProfile() {
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_nickname)!!.run {
            text = PrefRepository.Account.nickname
        }
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_recovery_code)!!.run {
            text = PrefRepository.Account.providerUserID
        }
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_phone_number)!!.run {
            text = PrefRepository.Account.phoneNumber.makePhoneNumberFormat()
        }
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_email_address)!!.run {
            // An empty stored email shows the enter-email hint string instead of blank text.
            val emailLength = PrefRepository.Account.email.length
            text =
                if (emailLength > 0) PrefRepository.Account.email else this@ProfileActivity.getString(
                    R.string.zenrovel_string_enter_email_hint
                )
        }
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_gender)!!.run {
            text = PrefRepository.Account.gender.toNameValue()
        }
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_age)!!.run {
            text = PrefRepository.Account.birthYear
        }
        // Replaces the raw birth year with an age band. Example: if the current year is the birth
        // year plus 34, myAge is 35 and roundingAge is 30, formatted into the generation string.
        // If myAge is below 10, integer division gives 0 and the raw year is kept. A non-numeric
        // year makes toInt throw, and the catch keeps the raw year as well.
        try {
            val birthYear = PrefRepository.Account.birthYear.toInt()
            val nowYear = DateTime.now().year
            val myAge = nowYear.minus(birthYear).plus(1)
            val roundingAge = ((myAge) / 10) * 10
            this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_age)!!.run {
                text = if (roundingAge > 0) {
                    this@ProfileActivity.getString(R.string.zenrovel_string_generation_age)
                        .format(roundingAge)
                } else {
                    PrefRepository.Account.birthYear
                }
            }
        } catch (ex: Exception) {
            this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_age)!!.run {
                text = PrefRepository.Account.birthYear
            }
        }
        // The recovery-link and withdraw sections are shown only for the RECOVERY provider type,
        // so other accounts cannot reach the withdraw row.
        this.findViewById<LinearLayout>(R.id.avt_cp_pa_ly_account_link_recovery)!!.run {
            visibility =
                if (PrefRepository.Account.providerType == UserProviderType.RECOVERY) View.VISIBLE else View.GONE
        }
        this.findViewById<LinearLayout>(R.id.avt_cp_pa_wrap_account_withdraw)!!.run {
            visibility =
                if (PrefRepository.Account.providerType == UserProviderType.RECOVERY) View.VISIBLE else View.GONE
        }
    }

    /**
     * A view id not matched below falls through and does nothing; a null view also matches no
     * branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_pa_tv_nickname -> {
                ProfileNicknameActivity.start(this)
            }

            R.id.avt_cp_pa_tv_recovery_code -> {
                ProfileRecoveryActivity.start(this)
            }

            R.id.avt_cp_pa_tv_phone_number -> {
                ProfilePhoneAuthActivity.start(this)
            }

            R.id.avt_cp_pa_tv_email_address -> {
                ProfileEmailActivity.start(this)
            }

            R.id.avt_cp_pa_tv_gender -> {
                ProfileGenderActivity.start(this)
            }

            R.id.avt_cp_pa_tv_age -> {
                ProfileAgeActivity.start(this)
            }

            R.id.avt_cp_pa_tv_attendance -> {
                AttendanceMissionHelper.show(this)
            }

            R.id.avt_cp_pa_tv_invite_friend -> {
                InviteFriendMainActivity.start(activity = this@ProfileActivity)
            }

            // The dialog cannot be cancelled by back or an outside tap, so the user must choose
            // withdraw or cancel. Withdraw dismisses the dialog first and then sends the request.
            R.id.avt_cp_pa_tv_account_withdraw -> {
                val dlg = MessageDialog.create(this@ProfileActivity)
                dlg.cancelable(false)
                dlg.message(R.string.zenrovel_string_account_withdraw_confirm_message)
                dlg.positive(textID = R.string.zenrovel_string_button_withdraw) { dialog ->
                    dialog.dismiss()
                    this@ProfileActivity.requestWithdraw()
                }
                dlg.negative(textID = R.string.zenrovel_string_button_cancel) { dialog ->
                    dialog.dismiss()
                }
                dlg.show()
            }
        }
    }

    /**
     * On server failure, only a failure dialog is shown and the stored account is left as it was.
     * On success, stored accounts are cleared before FlowLogin is requested, and either FlowLogin
     * outcome ends in withdrawAfter with a matching flag.
     */
    private fun requestWithdraw() {
        ApiAccount.putWithDraw(object : IEnvelopeCallback<ResVoid> {
            override fun onSuccess(rv: ResVoid) {
                PrefRepository.getInstance().clearAccounts()
                FlowLogin(callback = object : FlowLogin.IFlowCallback {
                    override fun onFailure(type: FlowLogin.FlowLoginFailureType) {
                        withdrawAfter(false)
                    }

                    override fun onSuccess() {
                        withdrawAfter(true)
                    }
                }).requestFlow()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                MessageDialogHelper.confirm(
                    this@ProfileActivity, R.string.zenrovel_string_account_withdraw_fail_message
                ).show()
            }
        })
    }

    /**
     * The same completion message is shown whether FlowLogin succeeded or not. Only when pressed
     * does the button act: after a failed login flow it calls cashButtonDismiss before withdrawA,
     * and in both cases the activity finishes.
     */
    private fun withdrawAfter(success: Boolean) {
        MessageDialogHelper.confirm(
            this@ProfileActivity,
            R.string.zenrovel_string_account_withdraw_complete_message, {
                if (!success) Flower.cashButtonDismiss()
                Flower.withdrawA()
                finish()
            }
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_activity)
        // Uses the same extra key that start() writes. If the parcel or its windowStyle is null,
        // neither branch runs and the header and close button keep their layout visibility.
        this.parcel = this.extraParcel("parcel:window-style")
        this.parcel?.windowStyle?.let {
            when (it) {
                WindowStyleType.NORMAL -> {
                    this.findViewById<HeaderSmallView>(R.id.avt_cp_pa_header)!!
                        .toVisible(true)
                    this.findViewById<ImageView>(R.id.avt_cp_pa_popupClose)!!
                        .toVisible(false)
                }

                WindowStyleType.POPUP -> {
                    this.findViewById<HeaderSmallView>(R.id.avt_cp_pa_header)!!
                        .toVisible(false)
                    this.findViewById<ImageView>(R.id.avt_cp_pa_popupClose)!!
                        .toVisible(true)
                }
            }
        }

        // The invite row is shown only when the app settings enable invites.
        this.findViewById<LinearLayout>(R.id.avt_cp_pa_wrap_invite_friend)!!
            .toVisible(AppConstants.Setting.App.invite.useInvite)

        // The popup close button and the header back action both just finish this screen.
        findViewById<ImageView>(R.id.avt_cp_pa_popupClose)!!.setOnClickListener {
            finish()
        }
        this.findViewById<HeaderSmallView>(R.id.avt_cp_pa_header)!!.actionBack {
            finish()
        }

        // Each row that onClick handles must be registered here; a row missing from this list
        // ignores taps.
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_age)!!.setOnClickListener(this@ProfileActivity)
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_gender)!!.setOnClickListener(this@ProfileActivity)
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_nickname)!!.setOnClickListener(this@ProfileActivity)
        this.findViewById<TextView>(R.id.avt_cp_pa_tv_attendance)!!.setOnClickListener(this@ProfileActivity)
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_phone_number)!!.setOnClickListener(this@ProfileActivity)
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_invite_friend)!!.setOnClickListener(this@ProfileActivity)
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_recovery_code)!!.setOnClickListener(this@ProfileActivity)
        this.findViewById<AppCompatTextView>(R.id.avt_cp_pa_tv_email_address)!!.setOnClickListener(this@ProfileActivity)
        this.findViewById<TextView>(R.id.avt_cp_pa_tv_account_withdraw)!!.setOnClickListener(this@ProfileActivity)

        // Attendance row visibility is read once here, unlike the profile text, which is refreshed
        // on each resume.
        this.findViewById<LinearLayout>(R.id.avt_cp_pa_wrap_attendance)!!.run {
            toVisible(PrefRepository.PopupAttendanceMission.isAttendanceMissionVisibleToProfile)
        }
    }

    override fun onResume() {
        super.onResume()
        this@ProfileActivity.bindProfile()
    }

    companion object {
        const val CODE = "00100"
        const val NAME = "ProfileActivity"

        /**
         * CLEAR_TOP makes an existing ProfileActivity in the task come forward with the activities
         * above it removed. Both window styles currently map to the NONE transition value.
         */
        fun start(activity: Activity, parcel: WindowStyleParcel) {
            val launcher = Intent(activity, ProfileActivity::class.java)
            launcher.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            launcher.putExtra("parcel:window-style", parcel)
            val transition = when (parcel.windowStyle) {
                WindowStyleType.NORMAL -> {
                    ActivityTransitionType.NONE.value
                }
                WindowStyleType.POPUP -> {
                    ActivityTransitionType.NONE.value
                }
            }
            activity.start(launcher, transition, false)
        }
    }
}
