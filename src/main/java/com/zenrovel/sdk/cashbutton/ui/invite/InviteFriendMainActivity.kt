/*
 * Shows an invite-a-friend screen where the user can share an invite message, copy their invite
 * code or open the code-entry screen. onCreate closes the screen at once when invites are turned
 * off. Otherwise it picks one of two headers from a companion flag set by start, wires the three
 * buttons, binds the code and requests the invite content. The request callback loads the image
 * and stores the server message in a companion field, which getInviteMessage reads later when
 * building the shared text. Each button's work runs inside the block passed to
 * VerifyAccountLinkHelper.verifyAccount, along with an action type chosen from the button id.
 */
package com.zenrovel.sdk.cashbutton.ui.invite

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.invite.ResInvite
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInvite
import com.zenrovel.sdk.cashbutton.core.widget.FlexImageView
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.profile.ProfileActivity
import com.bumptech.glide.Glide

internal class InviteFriendMainActivity : AppBaseActivity(),
    View.OnClickListener {
    override val activityTransitionType: ActivityTransitionType
        get() = ActivityTransitionType.NONE

    /**
     * Builds the shared text from the custom message (or a default sentence built around the
     * product name), the product name plus the server message, a code line and an install line.
     * The configured app name is used as the product name unless it is empty, in which case
     * partnerAppName is used. inviteServerMessage stays empty until requestInviteView succeeds, so
     * sharing before then leaves it out.
     */
    private fun getInviteMessage(): String {
        val productName = if (AppConstants.Setting.AppInfo.name.isEmpty()) {
            partnerAppName(activity = this)
        } else {
            AppConstants.Setting.AppInfo.name
        }
        val customMessage = if (PrefRepository.Invite.customMessage.isEmpty()) {
            productName.plus("의 다양한 기능들과 함께 무료 캐시를 적립하고 실시간 계좌 이체로 현금 출금 하세요.")
        } else {
            PrefRepository.Invite.customMessage
        }
        val messageIFriendCode = "추천인코드 : ".plus(PrefRepository.Account.inviteCode)
        val messageInstall = "안드로이드 설치 : ".plus(
            AppConstants.Setting.AppInfo.storeSetting?.url
        )
        // Result layout: message, blank line, product name directly joined to server message,
        // blank line, code line, newline, install line.
        return customMessage.plus(" \n\n").plus(productName).plus(inviteServerMessage)
            .plus(" \n\n")
            .plus(messageIFriendCode).plus("\n")
            .plus(messageInstall)
    }

    /**
     * Called from both onCreate and onResume, so a code created on another screen appears when the
     * user comes back. With no code, the button reads as the make label and the code text shows
     * "-".
     */
    private fun inviteViewBind() {
        findViewById<Button>(R.id.avt_cp_ifma_button_copy_invite_code)!!.setText(
            getString(
                if (PrefRepository.Account.inviteCode.isNotEmpty()) {
                    R.string.zenrovel_string_button_copy
                } else {
                    R.string.zenrovel_string_button_make
                }
            )
        )
        findViewById<TextView>(R.id.avt_cp_ifma_tv_invite_code)!!.text =
            PrefRepository.Account.inviteCode.takeIf { it.isNotEmpty() } ?: "-"
    }

    /**
     * The progress bar is shown before the request and hidden only on success. On failure a toast
     * is shown and the screen closes.
     */
    private fun requestInviteView() {
        toVisible(findViewById<ProgressBar>(R.id.avt_cp_ifma_progressbar)!!, true)
        ApiInvite.getInvite(
            object : IEnvelopeCallback<ResInvite> {
                override fun onSuccess(result: ResInvite) {
                    toVisible(findViewById<ProgressBar>(R.id.avt_cp_ifma_progressbar)!!, false)
                    Glide.with(CashButtonConfig.appContext).load(result.imageUrl)
                        .into(findViewById<FlexImageView>(R.id.avt_cp_ifma_iv_invite_image)!!)
                    with(AnimationExtension) {
                        findViewById<Button>(R.id.avt_cp_ifma_button_copy_invite_code)!!.fadeIn()
                    }
                    // Written to the companion object, so the value outlives this instance and is
                    // what getInviteMessage later appends.
                    inviteServerMessage = result.message
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    failure.showToast(this@InviteFriendMainActivity)
                    finish()
                }
            }
        )
    }

    /**
     * A null view is ignored. Ids other than input-code and copy-code map to INVITE_FRIEND. The id
     * is checked a second time inside the block to choose the actual work.
     */
    override fun onClick(view: View?) {
        view ?: return
        val verifyAction = when (view.id) {
            R.id.avt_cp_ifma_button_input_code -> VerifyAccountActionType.INPUT_INVITE_CODE
            R.id.avt_cp_ifma_button_copy_invite_code -> VerifyAccountActionType.COPY_INVITE_CODE
            else -> VerifyAccountActionType.INVITE_FRIEND
        }
        VerifyAccountLinkHelper.verifyAccount(activity = this, verifyAction) {
            when (view.id) {
                R.id.avt_cp_ifma_button_invite_friend -> {
                    val codeFriendInvite = getInviteMessage()
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, codeFriendInvite)
                    // Any exception thrown while starting the chooser is caught and dropped,
                    // leaving the user on this screen.
                    try {
                        startActivity(
                            Intent.createChooser(
                                sendIntent,
                                "친구 초대하기"
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
                R.id.avt_cp_ifma_button_input_code -> InviteInputCodeActivity.start(activity = this)
                R.id.avt_cp_ifma_button_copy_invite_code -> {
                    // Puts the stored invite code on the clipboard as plain text; the first
                    // argument is only the clip's label.
                    val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText("추천코드", PrefRepository.Account.inviteCode)
                    )
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invite_friend_main_activity)

        // Checked after setContentView. When invites are off, the return skips all view wiring and
        // the network request.
        if (!AppConstants.Setting.App.invite.useInvite) {
            finish()
            return
        }

        // Exactly one header is visible: the small one when started from the profile screen, the
        // base one otherwise.
        toVisible(findViewById<HeaderSmallView>(R.id.avt_cp_ifma_small_header)!!, isStartFromProfile)
        toVisible(findViewById<HeaderBaseView>(R.id.avt_cp_ifma_header)!!, !isStartFromProfile)
        toVisible(
            findViewById<Button>(R.id.avt_cp_ifma_button_copy_invite_code)!!,
            PrefRepository.Account.inviteCode.isNotEmpty()
        )
        findViewById<HeaderBaseView>(R.id.avt_cp_ifma_header)!!.actionClose { finish() }
        findViewById<HeaderSmallView>(R.id.avt_cp_ifma_small_header)!!.actionBack { finish() }
        findViewById<Button>(R.id.avt_cp_ifma_button_input_code)!!.setOnClickListener(this)
        findViewById<Button>(R.id.avt_cp_ifma_button_invite_friend)!!.setOnClickListener(this)
        findViewById<Button>(R.id.avt_cp_ifma_button_copy_invite_code)!!.setOnClickListener(this)


        this.inviteViewBind()
        this.requestInviteView()
    }

    /**
     * Re-binds the code and refreshes both headers' balances before calling super.onResume.
     */
    override fun onResume() {
        this.inviteViewBind()
        findViewById<HeaderSmallView>(R.id.avt_cp_ifma_small_header)!!.refreshBalance()
        findViewById<HeaderBaseView>(R.id.avt_cp_ifma_header)!!.refreshBalance()
        super.onResume()
    }

    companion object {
        const val NAME = "InviteFriendMainActivity"
        const val CODE = "00100"

        // When opened from the profile screen, the small header is shown instead of the base header
        var isStartFromProfile = false
        /**
         * Shared by all instances; holds the message from the last successful request and is empty
         * until the first one.
         */
        var inviteServerMessage = ""
        /**
         * Records whether the caller is a ProfileActivity before launching, which onCreate reads
         * to pick the header. FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance
         * of this screen in the task.
         */
        fun start(activity: Activity) {
            this.isStartFromProfile = activity is ProfileActivity
            val intent = Intent(activity, InviteFriendMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }
}
