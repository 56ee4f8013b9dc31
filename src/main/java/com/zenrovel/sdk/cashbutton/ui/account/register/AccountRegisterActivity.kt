/*
 * Runs account registration as two step-by-step flows, join and recovery, showing one fragment at
 * a time in a single content container. Each move method sets joinPosition or recoveryPosition and
 * replaces the fragment. onBackPressed reads these positions to choose the previous screen. The
 * step fragments pass collected values (phone number, verification ID, nickname, gender, birth
 * year, email, recovery code) into the update methods. The activity holds these values and writes
 * them to saved state, so a recreated activity can restore them. moveLobby clears all values and
 * both positions.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinAgeFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinCompleteFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinEmailFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinGenderFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinNicknameFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinPhoneVerifyCodeFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinPhoneVerifyFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinTermsFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.recovery.RecoveryCodeFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.recovery.RecoveryPhoneVerifyCodeFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.recovery.RecoveryPhoneVerifyFragment
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity

/**
 * Fragments reach this activity by casting their host, then read the collected fields and call the
 * move and update methods.
 */
internal class AccountRegisterActivity : AppBaseActivity() {

    companion object {
        const val CODE = "00100"
        const val NAME = "AccountRegisterActivity"
        /**
         * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance in the task.
         * The newTask flag and the NONE transition value are passed to the start extension.
         */
        fun start(activity: Activity, newTask: Boolean = false) {
            val intent = Intent(activity, AccountRegisterActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.start(intent, ActivityTransitionType.NONE.value, newTask)
        }
    }

    /**
     * Current join step: 1 to 8 map to moveJoinPhoneVerity through moveJoinComplete, and 0 means
     * the join flow is not active.
     */
    private var joinPosition: Int = 0
    /**
     * Current recovery step, 1 to 3, or 0 when not in recovery. Every move method sets the other
     * position to 0, so at most one of the two is nonzero.
     */
    private var recoveryPosition: Int = 0

    /**
     * These values are filled in by the step fragments. Their setters are private, so they change
     * only through the update and reset methods below.
     */
    var phoneNumber: String = ""
        private set
    var verificationID = ""
        private set
    var nickname = ""
        private set
    var genderType = UserGenderType.NONE
        private set
    var birthYear: String = ""
        private set
    var email = ""
        private set
    var recoveryCode: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_register_activity)
        // Every fresh creation starts at the lobby with all collected fields cleared; a recreated
        // activity keeps its restored fragment and gets its step and fields back from the state.
        if (savedInstanceState == null) {
            moveLobby()
        } else {
            joinPosition = savedInstanceState.getInt("joinPosition", 0)
            recoveryPosition = savedInstanceState.getInt("recoveryPosition", 0)
            phoneNumber = savedInstanceState.getString("phoneNumber", "")
            verificationID = savedInstanceState.getString("verificationID", "")
            nickname = savedInstanceState.getString("nickname", "")
            // genderType is saved by enum name. valueOf throws IllegalArgumentException if the
            // stored name matches no UserGenderType constant.
            genderType = UserGenderType.valueOf(savedInstanceState.getString("genderType", UserGenderType.NONE.name))
            birthYear = savedInstanceState.getString("birthYear", "")
            email = savedInstanceState.getString("email", "")
            recoveryCode = savedInstanceState.getString("recoveryCode", "")
        }
    }

    /**
     * These keys must match the ones read back in onCreate, or the restored step and fields fall
     * back to their defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("joinPosition", joinPosition)
        outState.putInt("recoveryPosition", recoveryPosition)
        outState.putString("phoneNumber", phoneNumber)
        outState.putString("verificationID", verificationID)
        outState.putString("nickname", nickname)
        outState.putString("genderType", genderType.name)
        outState.putString("birthYear", birthYear)
        outState.putString("email", email)
        outState.putString("recoveryCode", recoveryCode)
    }

    /**
     * A null tab becomes NONE. A tab with ordinal 0 only finishes this activity. Any other tab
     * opens MainActivity with that tab wrapped in a MainParcel, passing true.
     */
    fun closeActivity(bottomTab: BottomTabMenuType? = null) {
        val tab = bottomTab ?: BottomTabMenuType.NONE
        when (tab.ordinal) {
            0 -> finish()
            else -> MainActivity.start(this, MainParcel(tab), true)
        }
    }

    /**
     * Clears the join fields but not recoveryCode. resetRecovery clears recoveryCode but not the
     * join-only fields. Both reset the phone number and verification ID.
     */
    private fun resetJoin() {
        phoneNumber = ""
        verificationID = ""
        nickname = ""
        genderType = UserGenderType.NONE
        birthYear = ""
        email = ""
    }

    fun resetRecovery() {
        phoneNumber = ""
        verificationID = ""
        recoveryCode = ""
    }

    fun updatePhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun updateVerificationID(verificationID: String) {
        this.verificationID = verificationID
    }

    fun updateNickname(nickname: String) {
        this.nickname = nickname
    }

    fun updateGender(genderType: UserGenderType) {
        this.genderType = genderType
    }

    fun updateBirthYear(birthYear: String) {
        this.birthYear = birthYear
    }

    fun updateEmail(email: String) {
        this.email = email
    }

    fun updateRecoveryCode(recoveryCode: String) {
        this.recoveryCode = recoveryCode
    }

    /**
     * In the join flow, each step goes back one screen: 1 returns to the lobby, 2 to phone verify,
     * and 4 to 7 to the page before. At 3 (terms), back asks to cancel rather than returning to
     * code entry. At 8 (complete), back uses the default behaviour.
     */
    override fun onBackPressed() {
        if (joinPosition > 0) {
            when (joinPosition) {
                1 -> {
                    moveLobby(false)
                }

                2 -> {
                    moveJoinPhoneVerity(false)
                }

                3 -> {
                    // Only if the user confirms does closeActivity run, with no tab.
                    MessageDialogHelper.determine(this, R.string.zenrovel_string_account_join_cancel_message, {
                        closeActivity()
                    }).show()
                }

                4 -> {
                    moveJoinTerms(false)
                }
                5 -> {
                    moveJoinNickname(false)
                }
                6 -> {
                    moveJoinGender(false)
                }
                7 -> {
                    moveJoinAge(false)
                }

                8 -> {
                    super.onBackPressed()
                }
            }
        } else if (recoveryPosition > 0) {
            // In the recovery flow, 1 returns to the lobby, 2 to recovery code entry, and 3 to
            // phone verify.
            when (recoveryPosition) {
                1 -> {
                    moveLobby(false)
                }

                2 -> {
                    moveRecovery(false)
                }

                3 -> {
                    moveRecoveryPhoneVerify(false)
                }
            }
        } else {
            // Both positions are 0, so the lobby is showing and back uses the default behaviour.
            if (joinPosition == 0 && recoveryPosition == 0) {
                super.onBackPressed()
            }
        }
    }

    //region Base:Fragment Transaction
    private fun transactionFragment(f: Fragment, move: Boolean? = null) {
        supportFragmentManager.beginTransaction().also { ft ->
            move?.let {
                if (it) {
                    ft.setCustomAnimations(R.anim.avtcb_tst_slide_from_right, R.anim.avtcb_tst_slide_to_left)
                } else {
                    ft.setCustomAnimations(R.anim.avtcb_tst_slide_from_left, R.anim.avtcb_tst_slide_to_right)
                }
            }
        }.also { ft ->
            ft.replace(R.id.avt_cp_ara_ly_content_view, f)
            // commit schedules the transaction rather than running it at once.
            ft.commit()
        }

    }
    //endregion

    //region Account:Register:Transaction
    fun moveLobby(forward: Boolean? = null) {
        // Returning to the lobby discards the data from both flows, so starting either flow again
        // begins from empty fields.
        resetJoin()
        resetRecovery()
        joinPosition = 0
        recoveryPosition = 0
        transactionFragment(f = AccountRegisterFragment.createInstance(), move = forward)
    }
    //endregion

    //region Account:Register:Join:Transaction
    fun moveJoinPhoneVerity(forward: Boolean) {
        // The join move methods keep the collected fields. Going back and then forward again keeps
        // earlier answers until moveLobby clears them.
        joinPosition = 1
        recoveryPosition = 0
        transactionFragment(f = JoinPhoneVerifyFragment.createInstance(), move = forward)
    }

    fun moveJoinPhoneVerifyCode(forward: Boolean) {
        joinPosition = 2
        recoveryPosition = 0
        transactionFragment(f = JoinPhoneVerifyCodeFragment.createInstance(), move = forward)
    }

    fun moveJoinTerms(forward: Boolean) {
        joinPosition = 3
        recoveryPosition = 0
        transactionFragment(f = JoinTermsFragment.createInstance(), move = forward)
    }

    fun moveJoinNickname(forward: Boolean) {
        joinPosition = 4
        recoveryPosition = 0
        transactionFragment(f = JoinNicknameFragment.createInstance(), move = forward)
    }

    fun moveJoinGender(forward: Boolean) {
        joinPosition = 5
        recoveryPosition = 0
        transactionFragment(f = JoinGenderFragment.createInstance(), move = forward)
    }

    fun moveJoinAge(forward: Boolean) {
        joinPosition = 6
        recoveryPosition = 0
        transactionFragment(f = JoinAgeFragment.createInstance(), move = forward)
    }

    fun moveJoinEmail(forward: Boolean) {
        joinPosition = 7
        recoveryPosition = 0
        transactionFragment(f = JoinEmailFragment.createInstance(), move = forward)
    }

    /**
     * Completion always animates forward and takes no direction.
     */
    fun moveJoinComplete() {
        joinPosition = 8
        recoveryPosition = 0
        transactionFragment(f = JoinCompleteFragment.createInstance(), move = true)
    }
    //endregion

    //region Account:Register:Recovery:Transaction
    fun moveRecovery(forward: Boolean) {
        // The recovery move methods set joinPosition to 0, so onBackPressed uses the recovery
        // branch.
        joinPosition = 0
        recoveryPosition = 1
        transactionFragment(f = RecoveryCodeFragment.createInstance(), move = forward)
    }

    fun moveRecoveryPhoneVerify(forward: Boolean) {
        joinPosition = 0
        recoveryPosition = 2
        transactionFragment(f = RecoveryPhoneVerifyFragment.createInstance(), move = forward)
    }

    fun moveRecoveryPhoneVerifyCode(forward: Boolean) {
        joinPosition = 0
        recoveryPosition = 3
        transactionFragment(f = RecoveryPhoneVerifyCodeFragment.createInstance(), move = forward)
    }
    //endregion

}
