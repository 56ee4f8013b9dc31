/*
 * Shows the account's recovery code, read from PrefRepository.Account.providerUserID, and lets the
 * user copy it to the clipboard or send it by email. onCreate inflates the layout, makes the
 * header's back action finish the activity, fills in the code and registers this activity as the
 * click listener for both buttons. onClick then picks an action by the clicked view's id. Other
 * screens open it through the companion start function.
 */
package com.zenrovel.sdk.cashbutton.ui.profile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageTextHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class ProfileRecoveryActivity : AppBaseActivity(), View.OnClickListener {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.profile_recovery_activity)
        // Each !! throws at startup if the layout lacks the expected view id.
        this.findViewById<HeaderSmallView>(R.id.avt_cp_pra_header)!!.actionBack {
            this@ProfileRecoveryActivity.finish()
        }
        this.findViewById<TextView>(R.id.avt_cp_pra_tv_recovery_code)!!.text = PrefRepository.Account.providerUserID
        this.findViewById<Button>(R.id.avt_cp_pra_button_clipboard)!!.setOnClickListener(this)
        this.findViewById<Button>(R.id.avt_cp_pra_button_email)!!.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.avt_cp_pra_button_clipboard -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the value read from PrefRepository now, not the text shown in the
                // TextView.
                val clip: ClipData = ClipData.newPlainText("회원코드", PrefRepository.Account.providerUserID)
                clipboard.setPrimaryClip(clip)
                this.showToast("회원코드가 복사 되었습니다.")
            }
            R.id.avt_cp_pra_button_email -> {
                val subject = MessageTextHelper.INSTANCE.makeRecoveryCodeEmailSubject(this)
                val text = MessageTextHelper.INSTANCE.makeRecoveryCodeEmailBody(this)
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    type = "plain/Text"
                    // The mailto: data limits ACTION_SENDTO to apps that handle email.
                    data = Uri.parse("mailto:")
                    // A recipient is filled in only when an email is stored; otherwise the user
                    // enters one.
                    if (PrefRepository.Account.email.isNotEmpty()) {
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(PrefRepository.Account.email))
                    }
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // If no app can handle the intent, startActivity throws ActivityNotFoundException,
                // and a toast is shown instead of crashing.
                try {
                    startActivity(Intent.createChooser(intent, "메일보내기"))
                } catch (e: android.content.ActivityNotFoundException) {
                    this.showToast("메일을 보낼 수 있는 앱이 필요합니다.")
                }
            }
        }
    }

    companion object {

        const val CODE = "00100"
        const val NAME = "ProfileRecoveryActivity"

        fun start(from: Activity) {
            from.start(
                Intent(from, ProfileRecoveryActivity::class.java).apply {
                    // If an instance already sits in the task, the activities above it are cleared
                    // instead of a second copy being stacked.
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
                ActivityTransitionType.NONE.value,
                false
            )
        }
    }
}
