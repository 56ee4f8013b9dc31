/*
 * Shows one offerwall offer, identified by the advertise ID in the launching parcel, and walks the
 * user through joining it. onCreate checks the ID, fills a placeholder title and reward from the
 * parcel, then requestImpression fetches the full offer and hands it to bindView. bindView sets
 * every view and attaches the close, reward-inquiry, confirm and validate handlers. Those handlers
 * send click, conversion and close requests through ApiAdvertising. Each outcome is reported to
 * the caller as a RESULT_OK intent holding an OfferwallActionParcel under
 * "parcel:offerwall-action-result". isRequestClicked links a successful click to a fresh
 * impression request once the user comes back to this screen.
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallProductType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferwallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferwallConversion
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallImpression
import com.zenrovel.sdk.cashbutton.core.entity.parcel.OfferwallActionParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.OfferwallParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.RewardInquiryParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.getToLocale
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.startResult
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.contact.ContactInquiryActivity

import org.joda.time.DateTime

/**
 * Every network call shows loadingDialog first and dismisses it in both callbacks. Most failure
 * dialogs end by finishing the activity.
 */
internal class OfferwallViewActivity : AppBaseActivity() {

    companion object {
        const val NAME = "OfferwallViewActivity"
        const val CODE = "00000"

        const val REQUEST_CODE: Int = 11001

        /**
         * The parcel goes in under "parcel:offerwall-view", the same key onCreate reads back.
         * REQUEST_CODE is passed to startResult with the caller's extras and no transition.
         */
        fun start(activity: Activity, parcel: OfferwallParcel?, extras: Bundle?) {
            val intent = Intent(activity, OfferwallViewActivity::class.java).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.putExtra("parcel:offerwall-view", parcel)
            }
            activity.startResult(intent, REQUEST_CODE, ActivityTransitionType.NONE.value, extras)
        }
    }

    /**
     * Kept after onCreate, because every result parcel takes its currentPos from here, falling
     * back to 0 when it is null.
     */
    private var parcel: OfferwallParcel? = null
    private lateinit var advertiseID: String
    /**
     * Set only after a click request succeeds and the landing URL is launched. onResume consumes
     * it once to refresh the offer.
     */
    private var isRequestClicked = false

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     * Finishes without setting a result here, so the caller gets whatever result an earlier
     * request already set, if any.
     */
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.offerwall_view_activity)
        this.parcel = this.extraParcel("parcel:offerwall-view")
        // Assigned before the empty check, so the lateinit field is initialized even on the
        // early-return path.
        this.advertiseID = this.parcel?.advertiseID ?: ""
        // A missing or empty ID shows a confirm dialog that finishes the activity. The header,
        // placeholder binding and impression request are then skipped, but the lifecycle methods
        // still reach the banner view, since the layout was already set.
        if (parcel?.advertiseID.isNullOrEmpty()) {
            // alert -> finishing
            MessageDialogHelper.confirm(this, getString(R.string.zenrovel_string_failed_to_participate_please_try_again)) {
                this.finish()
            }.show()
            return
        }

        this.findViewById<HeaderSmallView>(R.id.avt_cp_ova_header)!!.actionBack {
            onBackPressed()
        }
        // The placeholder values from the parcel are on screen until the impression response
        // replaces them in bindView.
        bindViewBefore()
        requestImpression()
    }

    override fun onResume() {
        super.onResume()
        this.findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onResume()

        // The flag is cleared before the request, so the offer is fetched again only on the first
        // resume after the landing page was opened.
        if (this.isRequestClicked) {
            this.isRequestClicked = false
            this.requestImpression()
        }
    }

    override fun onPause() {
        super.onPause()
        this.findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner's ad is stopped when the activity is destroyed.
        this.findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.stopAd()
    }

    // region: onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored whatever the request code. Only request code 11002
        // triggers a refresh of the offer.
        if (resultCode == Activity.RESULT_CANCELED) return
        if (requestCode == 11002) {
            this@OfferwallViewActivity.requestImpression()
        }
    }
    // endregion

    // region: bindView
    private fun bindViewBefore() {
        // If the parcel has no title, "-" is shown. If the reward is null, the reward text is set
        // to null.
        this.findViewById<TextView>(R.id.tv_offerwall_title)!!.text = this.parcel?.title ?: "-"
        this.findViewById<AppCompatTextView>(R.id.avt_cp_ova_tv_reward)!!.text = this@OfferwallViewActivity.parcel?.reward?.getToLocale()
    }

    /**
     * This can run more than once: on creation, after a resume that follows a click, and after a
     * result for request 11002. Every view and listener is reassigned each time, and
     * setOnClickListener replaces the previous handler instead of adding another.
     */
    fun bindView(data: ResOfferwallImpression) {
        // region: header
        this@OfferwallViewActivity.glider.load(data.iconUrl)
                .apply(RequestOptions()
                        .transform(RoundedCorners(24)))
                .error(R.drawable.avtcb_vd_coin_16x16)
                .into(this@OfferwallViewActivity.findViewById<ImageView>(R.id.avt_cp_ova_iv_image)!!)
        this@OfferwallViewActivity.findViewById<TextView>(R.id.tv_offerwall_title)!!.text = data.title
        this@OfferwallViewActivity.findViewById<AppCompatTextView>(R.id.avt_cp_ova_tv_reward)!!.text = data.reward.getToLocale()
        this@OfferwallViewActivity.findViewById<TextView>(R.id.avt_cp_ova_tv_action_type)!!.text = data.actionName
        this@OfferwallViewActivity.findViewById<TextView>(R.id.avt_cp_ova_tv_description)!!.text = data.actionGuide
        this@OfferwallViewActivity.findViewById<TextView>(R.id.avt_cp_ova_tv_detail_description)!!.text = data.userGuide
        // endregion: header

        // region: close -> shutdown (button view)
        this.findViewById<AppCompatTextView>(R.id.avt_cp_ova_tv_close)!!.toVisible(false)
        // The close text is hidden first, so a refreshed offer whose journey state no longer
        // allows closing doesn't keep an old visible button.
        this.checkCloseStatus(data)
        // endregion: close

        // region: reward inquiry
        this.checkInquiryStatus(data)
        // endregion: reward inquiry

        // region: confirm (button view)
        this.findViewById<Button>(R.id.avt_cp_ova_button_confirm)!!.text = when (data.productID) {
            // CPI
            OfferwallProductType.CPI -> {
                "참여하기"
            }
            else -> {
                // Every product other than CPI gets a label formatted with the raw reward value.
                // CPI gets the fixed literal label above.
                String.format(getString(R.string.zenrovel_string_button_offerwall_confirm), data.reward)
            }
        }
        this.findViewById<Button>(R.id.avt_cp_ova_button_confirm)!!.setOnClickListener {
            requestOfferwallClick(data)
        }
        // endregion: confirm

        // region: validate (button view)
        this.findViewById<Button>(R.id.avt_cp_ova_button_validate)!!.toVisible(data.productID == OfferwallProductType.CPI)
        // The validate button is visible only for CPI products. Its text and listener are set for
        // every product.
        this.findViewById<Button>(R.id.avt_cp_ova_button_validate)!!.text = String.format(getString(R.string.zenrovel_string_button_offerwall_validate), data.reward)
        this.findViewById<Button>(R.id.avt_cp_ova_button_validate)!!.setOnClickListener {
            // check installed
            val packageMgr = this.packageManager
            // getLaunchIntentForPackage returns null when the package isn't installed. The first
            // also is a plain call, so it logs in both cases. The safe-call also then runs
            // requestConversion only when an intent exists, and the elvis branch runs only when it
            // is null.
            packageMgr.getLaunchIntentForPackage(data.packageName)
                    .also {
                        LogTracer.i {
                            "OfferwallViewActivity -> bindView -> button_validate -> getLaunchIntentForPackage -> install package name -> ${data.packageName}"
                        }
                    }
                    ?.also {
                        requestConversion(data)
                    }
                    ?: run {
                        // The install choice sends the same click request as the confirm button,
                        // which leads on to the landing URL.
                        MessageDialog.create(this@OfferwallViewActivity).apply {
                            cancelable(false)
                            message(R.string.zenrovel_string_not_installed_click_after_installation)
                            positive(textID = R.string.zenrovel_string_button_offerwall_install) {
                                it.dismiss()
                                requestOfferwallClick(data)
                            }
                            negative(textID = R.string.zenrovel_string_button_cancel) {
                                it.dismiss()
                            }
                        }.show()
                    }
        }

        // endregion: validate
    }

    private fun checkCloseStatus(data: ResOfferwallImpression) {
        // Closing is offered only in the PARTICIPATE and COMPLETED_NOT_REWARDED states. Every
        // other state hides the close text.
        when (data.journeyState) {
            OfferwallJourneyType.PARTICIPATE,
            OfferwallJourneyType.COMPLETED_NOT_REWARDED -> {
                this.findViewById<AppCompatTextView>(R.id.avt_cp_ova_tv_close)!!.toVisible(true)
                this.findViewById<AppCompatTextView>(R.id.avt_cp_ova_tv_close)!!.setOnClickListener {
                    MessageDialog.create(this@OfferwallViewActivity).apply {
                        cancelable(false)
                        message(R.string.zenrovel_string_do_you_want_to_remove_from_the_participating_list)
                        positive(textID = R.string.zenrovel_string_button_remove) {
                            // The close request runs before the dialog is dismissed. Its result
                            // and the finish come later, from the network callback.
                            requestOfferwallClose()
                            it.dismiss()
                        }
                        negative(textID = R.string.zenrovel_string_button_cancel) {
                            it.dismiss()
                        }
                    }.show()
                }
            }
            else -> {
                this.findViewById<AppCompatTextView>(R.id.avt_cp_ova_tv_close)!!.toVisible(false)
            }
        }
    }

    private fun checkInquiryStatus(data: ResOfferwallImpression) {
        // The inquiry text is hidden before the state checks, so a rebind always starts from the
        // hidden state.
        this.findViewById<AppCompatTextView>(R.id.avt_cp_ova_tv_reward_inquiry)!!.toVisible(false)
        if (data.journeyState == OfferwallJourneyType.PARTICIPATE ||
                data.journeyState == OfferwallJourneyType.COMPLETED_NOT_REWARDED) {

            // 클릭정보가 존재하지 않는다면, 리턴
            if (data.clickDateTime == null) {
                // Returning here keeps the inquiry text hidden whenever there is no click time.
                // That also ensures clickDateTime is non-null when executeRewardInquiry
                // dereferences it with !!.
                return
            }

            this.findViewById<AppCompatTextView>(R.id.avt_cp_ova_tv_reward_inquiry)!!.toVisible(true)
            this.findViewById<AppCompatTextView>(R.id.avt_cp_ova_tv_reward_inquiry)!!.setOnClickListener {
                // executeRewardInquiry runs only from the callback that
                // VerifyAccountLinkHelper.verifyAccount receives, for the CONTACT_REWARD action.
                VerifyAccountLinkHelper.verifyAccount(this@OfferwallViewActivity, VerifyAccountActionType.CONTACT_REWARD) {
                    executeRewardInquiry(data)
                }
            }
        }
    }

    /**
     * Any contactState outside 0, 1, 5, 8 and 9 goes to the time-gated branch. Those five values
     * instead show one of three messages: 8 and 9 each have their own, and 0, 1 and 5 share the
     * third.
     */
    fun executeRewardInquiry(data: ResOfferwallImpression) {
        // 1. 문의전 상태
        if (data.contactState != 0 &&
                data.contactState != 1 &&
                data.contactState != 5 &&
                data.contactState != 8 &&
                data.contactState != 9
        ) {
            // 1-1. 상품별 문의 진행제한시간(리워드가 늦게오는 상품군)
            val lessDate = DateTime().millis >= if (data.productID == OfferwallProductType.CPFL || data.productID == OfferwallProductType.CPIF) {
                data.clickDateTime!!.plusHours(24).millis
            } else {
                data.clickDateTime!!.plusMinutes(40).millis
            }
            if (lessDate) {
                // RewardInquiryParcel is built from the offer's advertise ID and title, with 0 and
                // nulls for the other fields.
                ContactInquiryActivity.startForResult(
                        this, RewardInquiryParcel(data.advertiseID, null, data.title, 0, null)
                )
            } else {
                // Before the waiting period ends, only a notice is shown. The message chosen
                // matches the same CPFL/CPIF test that picked 24 hours or 40 minutes.
                MessageDialogHelper.confirm(this,
                        if (data.productID == OfferwallProductType.CPFL || data.productID == OfferwallProductType.CPIF) {
                            R.string.zenrovel_string_reward_inquiry_message_time_24_hour_not_yet
                        } else {
                            R.string.zenrovel_string_reward_inquiry_message_time_40_minute_not_yet
                        }
                ).show()
            }
            return
        }

        // 2. 문의후 상태
        val message = when (data.contactState) {
            8 -> R.string.zenrovel_string_offerwall_reward_contact_has_answer
            9 -> R.string.zenrovel_string_offerwall_reward_contact_complete
            else -> R.string.zenrovel_string_offerwall_reward_contact_ing
        }
        MessageDialogHelper.confirm(this, message).show()
    }

    fun requestConversion(data: ResOfferwallImpression) {
        // The loading dialog and the request start inside the device-ADID callback, so nothing is
        // shown until the ADID is available.
        PlatformDeviceManager.requestDeviceADID(this) { adid ->
            this.loadingDialog.show()
            // The conversion is tied to the clickID from the impression response, not to a click
            // made in this session.
            val request = ReqOfferwallConversion(data.advertiseID, data.clickID, adid)
            ApiAdvertising.postOfferwallConversion(request, object : IEnvelopeCallback<ResVoid> {
                override fun onSuccess(data: ResVoid) {
                    this@OfferwallViewActivity.loadingDialog.dismiss()
                    MessageDialogHelper.confirm(this@OfferwallViewActivity, getString(R.string.zenrovel_string_cash_has_been_earned_please_check_your_accumulation_details)) {
                        val intent = Intent()
                        // The COMPLETED_REWARDED result is set only when the user confirms the
                        // success dialog, and is immediately followed by finish.
                        val parcel = OfferwallActionParcel(this@OfferwallViewActivity.parcel?.currentPos ?: 0, OfferwallJourneyType.COMPLETED_REWARDED)
                        intent.putExtra("parcel:offerwall-action-result", parcel)
                        this@OfferwallViewActivity.setResult(Activity.RESULT_OK, intent)
                        this@OfferwallViewActivity.finish()
                    }.show()
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    this@OfferwallViewActivity.loadingDialog.dismiss()
                    // Any conversion failure shows the failure's dialog and finishes without
                    // setting a new result.
                    failure.showDialog(this@OfferwallViewActivity) {
                        this@OfferwallViewActivity.finish()
                    }
                }
            })
        }
    }
    // endregion: bindView

    // region: Request : Offerwall Impression
    private fun requestImpression() {
        this.loadingDialog.show()
        ApiAdvertising.postOfferwallImpression(this.advertiseID, object : IEnvelopeCallback<ResOfferwallImpression> {
            override fun onSuccess(data: ResOfferwallImpression) {
                // The loading dialog is dismissed a second later, while bindView runs at once. The
                // freshly bound views therefore sit under the dialog during that delay.
                Handler().postDelayed({
                    this@OfferwallViewActivity.loadingDialog.dismiss()
                }, 1000)
                this@OfferwallViewActivity.bindView(data)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                this@OfferwallViewActivity.loadingDialog.dismiss()
                // Failure here finishes the activity, including a refresh after returning from the
                // landing page.
                failure.showDialog(this@OfferwallViewActivity) {
                    this@OfferwallViewActivity.finish()
                }
            }
        })
    }
    // endregion: Request : Offerwall Impression

    // region: Request : Offerwall Click
    fun requestOfferwallClick(data: ResOfferwallImpression) {
        PlatformDeviceManager.requestDeviceADID(this) { adid ->
            this.loadingDialog.show()
            // The click request carries the impressionID from the latest impression response,
            // along with the advertise ID and device ADID.
            val request = ReqOfferwallClick(data.advertiseID, data.impressionID, adid)
            ApiAdvertising.postOfferwallClick(request, object : IEnvelopeCallback<ResOfferwallClick> {
                override fun onSuccess(data: ResOfferwallClick) {
                    this@OfferwallViewActivity.loadingDialog.dismiss()
                    try {
                        // The flag is raised before the landing page opens, so the onResume after
                        // the user returns fetches the offer again.
                        this@OfferwallViewActivity.isRequestClicked = true
                        val parcel = OfferwallActionParcel(this@OfferwallViewActivity.parcel?.currentPos ?: 0, OfferwallJourneyType.PARTICIPATE, false)
                        val intent = Intent().apply {
                            this.putExtra("parcel:offerwall-action-result", parcel)
                        }
                        // The PARTICIPATE result is set before startActivity. If launching the URL
                        // throws, the catch resets the flag, but this result stays set when the
                        // failure dialog finishes the activity.
                        this@OfferwallViewActivity.setResult(Activity.RESULT_OK, intent)
                        // The landing URL opens with ACTION_VIEW. Having no activity to handle it
                        // is one way to reach the catch below.
                        this@OfferwallViewActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.landingUrl)))
                    } catch (e: Exception) {
                        this@OfferwallViewActivity.isRequestClicked = false
                        MessageDialogHelper.confirm(this@OfferwallViewActivity, getString(R.string.zenrovel_string_failed_to_participate_please_try_again)) {
                            this@OfferwallViewActivity.finish()
                        }.show()
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    this@OfferwallViewActivity.loadingDialog.dismiss()
                    // Server codes are compared case-insensitively. The non-short-circuit or
                    // evaluates all six checks, and any single match is enough.
                    if (failure.serverCode.equals("err_fail_click_not_exists", true) or
                            failure.serverCode.equals("err_fail_click_invalid", true) or
                            failure.serverCode.equals("err_fail_click_closed", true) or
                            failure.serverCode.equals("err_fail_click_exhausted", true) or
                            failure.serverCode.equals("err_fail_click_already", true) or
                            failure.serverCode.equals("err_fail_click_not_target", true)
                    ) {
                        // A listed click error reports position 0 with journey type NONE and true,
                        // unlike the parcel position used by the other results.
                        val parcel = OfferwallActionParcel(0, OfferwallJourneyType.NONE, true)
                        this@OfferwallViewActivity.setResult(Activity.RESULT_OK, Intent().apply {
                            this.putExtra("parcel:offerwall-action-result", parcel)
                        })
                    }
                    // Every click failure ends in the failure dialog and finish. Codes not listed
                    // above leave any earlier result unchanged.
                    failure.showDialog(this@OfferwallViewActivity) {
                        this@OfferwallViewActivity.finish()
                    }
                }
            })
        }
    }
    // endregion: Request : Offerwall Click

    // region: Request : Offerwall Close
    fun requestOfferwallClose() {
        this.loadingDialog.show()
        ApiAdvertising.postOfferwallClose(this.advertiseID, object : IEnvelopeCallback<ResVoid> {
            override fun onSuccess(data: ResVoid) {
                this@OfferwallViewActivity.loadingDialog.dismiss()
                val intent = Intent()
                // A successful close reports COMPLETED_FAILED for this offer's position and
                // finishes at once, with no confirmation dialog.
                val parcel = OfferwallActionParcel(this@OfferwallViewActivity.parcel?.currentPos
                        ?: 0, OfferwallJourneyType.COMPLETED_FAILED)
                intent.putExtra("parcel:offerwall-action-result", parcel)
                this@OfferwallViewActivity.setResult(Activity.RESULT_OK, intent)
                this@OfferwallViewActivity.finish()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                this@OfferwallViewActivity.loadingDialog.dismiss()
                // A failed close only shows a toast. The activity stays open, so the user can try
                // again from the close text.
                this@OfferwallViewActivity.showToast(R.string.zenrovel_string_advertise_remove_failed_try_again_in_a_few_minute)
            }
        })
    }
    // endregion: Request : Offerwall Close
}
