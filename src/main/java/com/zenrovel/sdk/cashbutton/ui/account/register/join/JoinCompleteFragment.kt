/*
 * Completes sign-up. Once the view exists it posts a link request built from a fresh random
 * recovery code and the profile fields held by the parent AccountRegisterActivity, then stores the
 * returned access token and runs a profile update. The buttons are wired and the code is shown
 * only after that update's callback, so the clipboard and email actions read the stored code. One
 * loading dialog covers the request and is also dismissed in onStop and onDestroy. A failed link
 * request shows an error dialog that sends the user to the lobby.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.MessageTextHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUserLink
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLink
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
import com.zenrovel.sdk.cashbutton.ui.invite.InviteInputCodeActivity
import java.util.UUID

/**
 * Acts as the click listener for all three buttons, so one handler dispatches on the view id.
 */
internal class JoinCompleteFragment : AppBaseFragment(), View.OnClickListener {

    companion object {
        const val NAME = "JoinCompleteFragment"
        const val CODE = "00000"

        /**
         * Takes no arguments, because every input is read from the hosting
         * AccountRegisterActivity.
         */
        fun createInstance(): JoinCompleteFragment {
            return JoinCompleteFragment()
        }
    }

    /**
     * Set in onCreate by casting the host activity, so it is ready before onViewCreated starts the
     * request.
     */
    lateinit var parentActivity: AccountRegisterActivity
    /**
     * Created in onCreate. It is dismissed on success, on failure, in onStop and in onDestroy.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * The callback runs only on the success path, after the profile update completes. It never
     * runs on failure.
     */
    private fun requestAccountLink(callback: () -> Unit) {
        loadingDialog.show()

        // A random UUID string. It becomes both the recovery code sent to the server and the
        // locally stored provider user ID.
        val recoveryCode: String = UUID.randomUUID().toString()

        // requestData
        val linkRequestData = ReqUserLink(
                recoveryCode,
                parentActivity.phoneNumber,
                true,
                parentActivity.email,
                null,
                parentActivity.nickname,
                parentActivity.genderType,
                parentActivity.birthYear
        )
        loadingDialog.show()
        ApiAccount.postLink(linkRequestData, object : IEnvelopeCallback<ResUserLink> {
            override fun onSuccess(response: ResUserLink) {
                // If the fragment is no longer available, nothing is stored and the callback is
                // skipped.
                if (!isAvailable()) return

                // The token is saved before the profile update is started.
                PrefRepository.Account.accessToken = response.accessToken

                // the recovery code is stored locally in any case; the other account fields only
                // when the profile update reports no error
                FlowLogin.requestProfileUpdate { error ->
                    PrefRepository.Account.providerUserID = recoveryCode
                    // Marks the stored account as identified by the recovery code rather than
                    // another provider.
                    PrefRepository.Account.providerType = UserProviderType.RECOVERY
                    if (error.not()) {
                        PrefRepository.Account.phoneNumber = parentActivity.phoneNumber
                        // Set to true to match the true value sent in the link request.
                        PrefRepository.Account.phoneNumberVerified = true
                        PrefRepository.Account.nickname = parentActivity.nickname
                        PrefRepository.Account.birthYear = parentActivity.birthYear
                        PrefRepository.Account.email = parentActivity.email
                    }
                    // The UI callback runs first, then the sign-up flow is triggered, and the
                    // dialog is dismissed last.
                    callback()
                    Flower.signUp()
                    loadingDialog.dismiss()
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (!isAvailable()) return

                loadingDialog.dismiss()
                // The failure dialog's action moves the parent activity to the lobby.
                failure.showDialog(parentActivity) {
                    parentActivity.moveLobby(false)
                }
            }
        })
    }

    /**
     * A null view or an unknown id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_ajcf_button_clipboard -> {
                val systemService = parentActivity.getSystemService(Context.CLIPBOARD_SERVICE)
                val clipboard: ClipboardManager = systemService as ClipboardManager
                // Copies the stored provider user ID, which the success path has just set to the
                // new recovery code.
                val clip = ClipData.newPlainText("회원코드", PrefRepository.Account.providerUserID)
                clipboard.setPrimaryClip(clip)

                parentActivity.showToast("회원코드가 복사 되었습니다.")
            }
            R.id.avt_cp_ajcf_button_email -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.type = "plain/Text"
                intent.data = Uri.parse("mailto:")
                // The recipient is prefilled only when a stored email exists. Otherwise the mail
                // app opens with no address.
                if (PrefRepository.Account.email.isNotEmpty()) {
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(PrefRepository.Account.email))
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, MessageTextHelper.INSTANCE.makeRecoveryCodeEmailSubject(parentActivity))
                intent.putExtra(Intent.EXTRA_TEXT, MessageTextHelper.INSTANCE.makeRecoveryCodeEmailBody(parentActivity))

                // With no app able to handle the chooser, a toast is shown instead of crashing.
                try {
                    startActivity(Intent.createChooser(intent, "메일보내기"))
                } catch (e: ActivityNotFoundException) {
                    parentActivity.showToast("메일을 보낼 수 있는 앱이 필요합니다.")
                }
            }
            R.id.avt_cp_ajcf_button_complete -> {
                // Closes the register flow and opens the OFFERWALL tab.
                parentActivity.closeActivity(BottomTabMenuType.OFFERWALL)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException if the fragment is hosted by any other activity.
        parentActivity = activity as AccountRegisterActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.account_join_complete_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so a recreated view sends a new request with a new
        // recovery code.
        requestAccountLink {
            // The callback arrives after two asynchronous steps, so the fragment or its view may
            // be gone by then.
            if (!isAvailable() || this@JoinCompleteFragment.view == null) return@requestAccountLink
            requireView().findViewById<Button>(R.id.avt_cp_ajcf_button_clipboard)!!.setOnClickListener(this)
            requireView().findViewById<Button>(R.id.avt_cp_ajcf_button_email)!!.setOnClickListener(this)
            requireView().findViewById<Button>(R.id.avt_cp_ajcf_button_complete)!!.setOnClickListener(this)
            // Shows the stored provider user ID, which is the code just sent.
            requireView().findViewById<TextView>(R.id.avt_cp_ajcf_tv_recovery_code)!!.text = PrefRepository.Account.providerUserID

            // When invites are enabled, the invite-code screen opens after the recovery code is
            // displayed.
            if (AppConstants.Setting.App.invite.useInvite) {
                InviteInputCodeActivity.start(parentActivity)
            }
        }
    }

    /**
     * Any exception from dismiss is logged, not rethrown, so teardown continues.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "JoinCompleteFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinCompleteFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    /**
     * Dismissing here keeps the dialog from staying up while the fragment is stopped. Errors are
     * logged only.
     */
    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "JoinCompleteFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinCompleteFragment -> onStop -> dismiss -> error -> $e" }
        }
    }
}
