/*
 * Hosts a two-step phone verification flow, swapping PhoneNumberInputFragment and
 * PhoneNumberCodeFragment into one content container. currentIndex records which step is shown.
 * phoneNumber and verificationID hold the values the input step passes on; they are readable from
 * outside but written only through the update methods. onCreate always opens the input step with
 * no animation.
 */
package com.zenrovel.sdk.cashbutton.ui.account.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class VerifyPhoneNumberActivity : AppBaseActivity() {

    /**
     * 0 while the input step is shown, 1 on the code step; onBackPressed reads it.
     */
    private var currentIndex: Int = 0
    var phoneNumber: String = ""
        private set
    var verificationID: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_verify_phone_number_activity)
        movePhoneNumber()
    }

    /**
     * Back is honored only on the input step. On the code step the press is consumed and nothing
     * happens.
     */
    override fun onBackPressed() {
        if (currentIndex == 0) {
            super.onBackPressed()
        }
    }

    fun closeActivity() {
        this.finish()
    }

    fun updatePhoneNumber(phone: String) {
        phoneNumber = phone
    }

    fun updateVerificationID(verificationID: String) {
        this.verificationID = verificationID
    }

    /**
     * A null direction, as passed from onCreate, skips the custom animations. Each call creates a
     * fresh input fragment.
     */
    fun movePhoneNumber(isLeftToRight: Boolean? = null) {
        currentIndex = 0
        transactionFragment(
            targetFragment = PhoneNumberInputFragment.createInstance(),
            isLeftToRight = isLeftToRight
        )
    }

    fun movePhoneNumberCode(isLeftToRight: Boolean) {
        currentIndex = 1
        transactionFragment(
            targetFragment = PhoneNumberCodeFragment.createInstance(),
            isLeftToRight = isLeftToRight
        )
    }

    /**
     * True slides the new fragment in from the right and the old one out to the left, false
     * mirrors that, and null sets no custom animation. replace removes whatever fragment is in the
     * container. Nothing is added to the back stack, so back never returns to an earlier step.
     * commit is asynchronous, so the swap runs on a later main-thread pass.
     */
    private fun transactionFragment(targetFragment: Fragment, isLeftToRight: Boolean? = null) {
        supportFragmentManager.beginTransaction().apply {
            if (isLeftToRight != null) {
                if (isLeftToRight) {
                    setCustomAnimations(
                        com.zenrovel.sdk.cashbutton.R.anim.avtcb_tst_slide_from_right,
                        com.zenrovel.sdk.cashbutton.R.anim.avtcb_tst_slide_to_left
                    )
                } else {
                    setCustomAnimations(
                        com.zenrovel.sdk.cashbutton.R.anim.avtcb_tst_slide_from_left,
                        com.zenrovel.sdk.cashbutton.R.anim.avtcb_tst_slide_to_right
                    )
                }
            }
            replace(com.zenrovel.sdk.cashbutton.R.id.avt_cp_avpna_ly_content_view, targetFragment)
            commit()
        }
    }

    companion object {
        const val NAME = "VerifyPhoneNumberActivity"
        internal const val CODE = "00100"
        /**
         * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance in the same task
         * instead of stacking a new one. setEarlyLogin is handed to the start extension unchanged.
         */
        fun start(activity: Activity, setEarlyLogin: Boolean = false) {
            val intent = Intent(activity, VerifyPhoneNumberActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, setEarlyLogin)
        }
    }
}
