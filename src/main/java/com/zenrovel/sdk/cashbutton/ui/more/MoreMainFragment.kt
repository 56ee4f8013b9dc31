/*
 * Builds the "more" screen of the main area: it inflates a settings-style layout, shows either a
 * guest or a linked-member account block based on the stored provider type, and sends every menu
 * tap through one click handler to a screen, a support chat or an external link. A switch starts
 * from the stored notification-bar preference and passes each toggle to the notify service.
 * Balance and profile updates arrive through the base-class callbacks and refresh the header and
 * the account block. Resume, pause and view teardown are forwarded to the banner view so the ad
 * follows the screen's lifecycle.
 */
package com.zenrovel.sdk.cashbutton.ui.more

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.ChannelTalkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.WindowStyleType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.WindowStyleParcel
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.contact.ContactListActivity
import com.zenrovel.sdk.cashbutton.ui.faq.FaqActivity
import com.zenrovel.sdk.cashbutton.ui.license.LicenseActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeListActivity
import com.zenrovel.sdk.cashbutton.ui.profile.ProfileActivity
import com.zenrovel.sdk.cashbutton.ui.terms.TermsListActivity

/**
 * The fragment is the single click listener for all menu rows, so a row wired with
 * setOnClickListener(this) but without a matching id branch in onClick does nothing.
 */
internal class MoreMainFragment : MainBaseFragment(), View.OnClickListener {

    companion object {
        const val NAME = "MoreMainFragment"
        const val CODE = "00000"

        /**
         * Takes no arguments and fills no Bundle; everything shown is read from PrefRepository
         * once the view exists.
         */
        fun createInstance(): MoreMainFragment {
            return MoreMainFragment()
        }
    }

    /**
     * GUEST shows the guest block and hides the member block, and RECOVERY does the reverse and
     * also fills in the nickname. Any other provider type changes neither block, leaving them as
     * the layout or an earlier call set them. Because receiveProfileUpdate calls this again, it
     * must stay safe to run repeatedly.
     */
    private fun viewBaseProfileBind() {
        when (PrefRepository.Account.providerType) {
            UserProviderType.GUEST -> {
                requireView().findViewById<LinearLayout>(R.id.avt_cp_mmf_ly_account_guest)!!.toVisible(true)
                requireView().findViewById<LinearLayout>(R.id.avt_cp_mmf_ly_account_member)!!.toVisible(false)
            }
            UserProviderType.RECOVERY -> {
                requireView().findViewById<LinearLayout>(R.id.avt_cp_mmf_ly_account_guest)!!.toVisible(false)
                requireView().findViewById<LinearLayout>(R.id.avt_cp_mmf_ly_account_member)!!.toVisible(true)

                // 연동된 사용자 닉네임 보여주기
                requireView().findViewById<TextView>(R.id.avt_cp_mmf_tv_account_member_nickname)!!.text = PrefRepository.Account.nickname
            }
            else -> {}
        }
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch and is ignored.
        when (view?.id) {
            R.id.avt_cp_mmf_tv_notice -> NoticeListActivity.start(parentActivity) // 공지사항
            R.id.avt_cp_mmf_tv_terms -> TermsListActivity.start(parentActivity) // 이용약관
            R.id.avt_cp_mmf_tv_license -> LicenseActivity.start(parentActivity) // 오픈소스 라이선스
            R.id.avt_cp_mmf_tv_faq -> {
                FaqActivity.start(parentActivity)
            } // 자주하는 질문
            R.id.avt_cp_mmf_tv_contact_reward -> ContactListActivity.start(parentActivity) // 보상문의내역
            R.id.avt_cp_mmf_tv_linked_my_profile -> ProfileActivity.start(parentActivity, WindowStyleParcel(WindowStyleType.NORMAL)) // 내 정보
            // The guest name and the authenticate button both start registration with newTask =
            // false.
            R.id.avt_cp_mmf_tv_account_guest_authenticate -> AccountRegisterActivity.start(activity = parentActivity, newTask = false) // 연동하기
            R.id.avt_cp_mmf_tv_account_guest_name -> AccountRegisterActivity.start(activity = parentActivity, newTask = false) // 연동하기
            R.id.avt_cp_mmf_tv_suggestion -> ChannelTalkHelper.open(parentActivity) // 서비스 불편/건의
            R.id.avt_cp_mmf_tv_contact_cash_button -> { // 캐시버튼 문의 링크 이동
                // The URI comes from a string resource and is handed to whatever app handles
                // ACTION_VIEW for it.
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(getString(R.string.zenrovel_link_cash_button_contact))
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Inflating with a null root means the root's XML layout parameters are not resolved against a
     * parent, and the lint suppression silences the warning about that.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_more_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<HeaderBaseView>(R.id.avt_cp_mmf_header)!!.actionClose { parentActivity.actionClose() }

        viewBaseProfileBind()

        requireView().findViewById<TextView>(R.id.avt_cp_mmf_tv_version_name)!!.text = "V1.2.2.23"

        // 비회원 클릭 이벤트
        requireView().findViewById<TextView>(R.id.avt_cp_mmf_tv_account_guest_name)!!.setOnClickListener(this)

        // These rows and the guest name all share this fragment as their listener, and onClick
        // tells them apart by view id.
        requireView().findViewById<AppCompatTextView>(R.id.avt_cp_mmf_tv_account_guest_authenticate)!!.setOnClickListener(this) // 연동하기
        requireView().findViewById<AppCompatTextView>(R.id.avt_cp_mmf_tv_notice)!!.setOnClickListener(this) // 공지사항
        requireView().findViewById<AppCompatTextView>(R.id.avt_cp_mmf_tv_terms)!!.setOnClickListener(this) // 이용약관
        requireView().findViewById<AppCompatTextView>(R.id.avt_cp_mmf_tv_license)!!.setOnClickListener(this) // 오픈소스 라이선스
        requireView().findViewById<AppCompatTextView>(R.id.avt_cp_mmf_tv_faq)!!.setOnClickListener(this) // 자주하는 질문
        requireView().findViewById<AppCompatTextView>(R.id.avt_cp_mmf_tv_contact_reward)!!.setOnClickListener(this) // 보상문의내역
        requireView().findViewById<AppCompatTextView>(R.id.avt_cp_mmf_tv_suggestion)!!.setOnClickListener(this) // 서비스 불편/건의
        requireView().findViewById<TextView>(R.id.avt_cp_mmf_tv_linked_my_profile)!!.setOnClickListener(this) // 내 정보
        requireView().findViewById<AppCompatTextView>(R.id.avt_cp_mmf_tv_contact_cash_button)!!.setOnClickListener(this) // 캐시버튼 문의 링크 이동

        // isChecked is set before the listener is attached, so restoring the saved preference
        // sends no service request. Only later user toggles reach CashNotifyService, with the new
        // state.
        requireView().findViewById<SwitchCompat>(R.id.avt_cp_mmf_switch_notify_service)!!.apply {
            isChecked = PrefRepository.Account.allowNotificationBar
            setOnCheckedChangeListener { _, isChecked -> CashNotifyService.requestNotifyService(parentActivity, isChecked) }
        }
    }

    override fun receiveBalanceUpdate() {
        // The safe call means a missing header view skips the refresh, but requireView itself
        // still requires a created view.
        requireView().findViewById<HeaderBaseView>(R.id.avt_cp_mmf_header)?.refreshBalance()
    }

    override fun receiveProfileUpdate() {
        // If this runs while the fragment has no view, requireView throws. The catch logs the
        // message under the NAME tag instead of letting the update crash.
        try {
            viewBaseProfileBind()
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> receiveProfileUpdate -> Exception { ${e.message} }" }
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is resumed only after the fragment's own super.onResume, and it is paused in
        // onPause after super.onPause.
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_mmf_linearBannerView)!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_mmf_linearBannerView)!!.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is stopped on view teardown, not in onDestroy, so each time the view is recreated
        // the old banner is stopped first.
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_mmf_linearBannerView)!!.stopAd()
    }
}
