/*
 * Hosts a banner AdView inside an inflated layout and decides whether a click on it earns a
 * reward. The ad listener reports whether the banner is chargeable, clicks and load results.
 * Chargeability triggers a server check, at most every ten minutes, whose result is cached in
 * PrefRepository and shown through setHasReward; a click schedules the reward claim ten seconds
 * later. Load results set isLoadedRewardCPC, which makes updateOffset either slide and fade the
 * banner wrapper or hide it. The host feeds offsets through updateOffset and forwards onPause and
 * onResume, which stop and restart the ad.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.adsdk.android.listener.AdListener

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResCheckDirectBanner
import com.zenrovel.sdk.cashbutton.core.extension.getToPX
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.dorretec.android.view.AdView

import org.joda.time.DateTime

internal class RewardBannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        const val NAME = "RewardBannerView"
    }

    /**
     * These codes and sectionCode are read once when the view is built, and the non-null
     * assertions throw during construction if the network or placement settings are absent.
     */
    private val publisherCode = AppConstants.Setting.Advertise.network.manPlus!!.publisherCode
    /**
     * Tracks the last load result so that setLoadedRewardCPC can skip refreshOffset when nothing
     * changed.
     */
    private var isLoadedRewardCPC = false
    /**
     * Also picks the content height in getContentHeight, so it moves where the banner lands on the
     * next offset pass.
     */
    private var hasReward = false
    private val mediaCode = AppConstants.Setting.Advertise.network.manPlus!!.mediaCode
    private val sectionCode = AppConstants.Setting.Advertise.placement.inApp!!.cpcReward

    /**
     * The user's id, age, email and gender are copied from account settings once at construction;
     * later changes are not pushed to this AdView.
     */
    private val bannerView = AdView(context, 0, 0, 0).apply {
        init(publisherCode, mediaCode, sectionCode)
        account = AppConstants.Account.userID
        setUserAge(AppConstants.Account.age.toString())
        if (PrefRepository.Account.email.isNotEmpty()) {
            setEmail(PrefRepository.Account.email)
        }
        when (PrefRepository.Account.gender) {
            UserGenderType.MALE -> setUserGender("1")
            UserGenderType.FEMALE -> setUserGender("2")
            else -> Unit
        }
        // The listener is an inner class, so its callbacks reach this view's state and
        // Preference-backed flags directly.
        this.setAdListener(CPCRewardAdsCallback())
    }
    private var lastClickTime: Long = 0L

    /**
     * Starts at -1 so a refresh before any updateOffset call uses offset -1: positionY = height -
     * content + height, and alpha = 0. The banner therefore starts below the view and invisible.
     */
    private var innerOffset = -1F

    inner class CPCRewardAdsCallback : AdListener {
        override fun onChargeableBannerType(adView: View?, isChargeable: Boolean) {
            LogTracer.i { "$NAME -> com.mz.common.listener.AdListener -> onChargeableBannerType -> { chargeable:$isChargeable }" }
            if (!isChargeable) {
                setHasReward(false)
            } else {
                // re-check the reward state at most every 10 minutes
                if ((DateTime().millis - PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency >= (1000 * 60 * 10).toLong())) {
                    ApiAdvertising.getBannerDirectReward(object : IEnvelopeCallback<ResCheckDirectBanner> {
                        override fun onSuccess(rv: ResCheckDirectBanner) {
                            // Success and failure both stamp the check time, so a failed check
                            // also waits the full ten minutes before it is retried.
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = rv.rewardable
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardAmount = rv.reward
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                            // Refreshes the amount label, because the init block filled it from
                            // the previously cached amount.
                            findViewById<TextView>(R.id.avt_cp_cbrl_reward_cpc_banner_point)!!.text = String.format(
                                context.getString(R.string.zenrovel_string_cpc_reward_message), rv.reward
                            )
                            setHasReward(rv.rewardable)
                        }

                        override fun onFailure(e: EnvelopeFailure) {
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                            setHasReward(false)
                        }

                    })
                } else {
                    setHasReward(PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow)
                }
            }
        }

        override fun onAdClick(adView: View?) {
            // A click within 10 seconds of the last accepted click is ignored. Every accepted
            // click resets the timer, even when no reward is allowed.
            if (SystemClock.elapsedRealtime() - lastClickTime < (1000 * 10).toLong()) return
            if (PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow) {
                context.showToast(R.string.zenrovel_string_cpc_reward_click_message, 1)
                // The claim runs 10 seconds after the click. requestRewardDirectBanner re-reads
                // the allow flag then, so a claim that already happened is not sent twice.
                Handler().postDelayed({
                    requestRewardDirectBanner()
                }, (1000 * 10).toLong())
            }
            lastClickTime = SystemClock.elapsedRealtime()
            LogTracer.i { "$NAME -> com.mz.common.listener.AdListener -> onAdClick" }
        }

        override fun onInterClose(adView: View?) {
            LogTracer.i { "$NAME -> com.mz.common.listener.AdListener -> onInterClose" }
        }

        override fun onFailedToReceive(adView: View?, errorCode: Int) {
            LogTracer.i { "$NAME -> com.mz.common.listener.AdListener -> onFailedToReceive -> { errorCode:$errorCode }" }
            // Only error code 0 counts as loaded; any other code hides the wrapper on the next
            // offset pass.
            setLoadedRewardCPC(errorCode == 0)
        }
    }

    /**
     * The reward label adds 19 units to the height. Both values go through getToPX before they are
     * used as pixels in slideRewardCPC.
     */
    private fun getContentHeight(): Float = (if (hasReward) 352 else 333).getToPX()

    init {
        LayoutInflater.from(context).inflate(R.layout.component_banner_reward_layout, this)

        // Shows the cached reward amount until a fresh server check replaces it.
        findViewById<TextView>(R.id.avt_cp_cbrl_reward_cpc_banner_point)!!.text = String.format(
            context.getString(R.string.zenrovel_string_cpc_reward_message), PrefRepository.CashButtonAdvertise.cpcAdsRewardAmount
        )

        // Clears any previous child so the frame holds only this view's AdView.
        if (findViewById<FrameLayout>(R.id.avt_cp_cbrl_frame_reward_banner)!!.childCount > 0) {
            findViewById<FrameLayout>(R.id.avt_cp_cbrl_frame_reward_banner)!!.removeAllViews()
        }
        findViewById<FrameLayout>(R.id.avt_cp_cbrl_frame_reward_banner)!!.addView(bannerView)
        // Posting delays the first ad request and offset pass until the runnable runs on the
        // frame's message queue, which is after this constructor returns.
        findViewById<FrameLayout>(R.id.avt_cp_cbrl_frame_reward_banner)!!.post(object : Runnable {
            override fun run() {
                LogTracer.i { "$NAME -> refreshOffset -> $innerOffset" }
                bannerView.requestAd()
                refreshOffset()
            }
        })
    }

    internal fun refreshOffset() {
        this.updateOffset(innerOffset)
        LogTracer.i { "$NAME -> refreshOffset" }
    }

    /**
     * Does nothing unless the cached flag allows a reward, and clears that flag on success or
     * failure. A reward is therefore claimed at most once until the next server check sets the
     * flag again.
     */
    internal fun requestRewardDirectBanner() {
        if (PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow) {
            try {
                ApiAdvertising.postBannerDirectReward(object : IEnvelopeCallback<ResVoid> {
                    override fun onSuccess(rv: ResVoid) {
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                        setHasReward(false)
                        context.showToast(R.string.zenrovel_string_reward_cpc_complete_message)
                    }

                    override fun onFailure(e: EnvelopeFailure) {
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                        setHasReward(false)
                        e.showToast(context)
                    }
                })
            } catch (e: Exception) {
                // Only exceptions thrown while the request is being issued are caught here;
                // callback failures go through onFailure.
                LogTracer.e { "$NAME -> requestRewardDirectBanner -> Exception { e:$e }" }
            }
        }
    }

    /** has reward on/off **/
    internal fun setHasReward(set: Boolean) {
        this.hasReward = set
        findViewById<TextView>(R.id.avt_cp_cbrl_reward_cpc_banner_point)!!.toVisible(this.hasReward)
    }

    private fun setLoadedRewardCPC(isWebLoaded: Boolean) {
        // Computed before the assignment so the old and new values can be compared.
        val updated = this.isLoadedRewardCPC != isWebLoaded
        this.isLoadedRewardCPC = isWebLoaded
        if (updated) this.refreshOffset()
    }

    private fun slideRewardCPC(offset: Float, rootViewHeight: Float) {
        // Example: height 1000 px, content 700 px, offset -0.5 gives 1000 - 700 + 500 = 800 and
        // alpha 0.5. Offset 0 gives 300 and alpha 1, which pins the content to the bottom edge.
        val positionY = rootViewHeight - this.getContentHeight() - (rootViewHeight * offset)
        val alpha = 1 + offset
        findViewById<LinearLayout>(R.id.avt_cp_cbrl_wrap_reward_banner)!!.apply {
            y = positionY
            this.alpha = alpha
            // Each slide makes the wrapper visible again, which undoes dismiss.
            toVisible(true)
        }
        invalidate()
        LogTracer.i { "$NAME -> refreshOffset(offset:$offset, rootViewHeight:$rootViewHeight) { positionY:$positionY, alpha:$alpha }" }
    }

    fun dismiss() {
        // Only the wrapper is hidden; the ad keeps running until onPause.
        findViewById<LinearLayout>(R.id.avt_cp_cbrl_wrap_reward_banner)!!.toVisible(false)
    }

    fun onPause() {
        bannerView.stopAd()
        LogTracer.i { "$NAME -> onPause -> cpc -> StopService" }
    }

    fun onResume() {
        bannerView.requestAd()
        LogTracer.i { "$NAME -> onResume -> cpc -> StartService" }
        try {
            // The offset pass is posted so that it runs after the resumed ad request, using the
            // offset stored last.
            this.post(object : Runnable {
                override fun run() {
                    this@RewardBannerView.refreshOffset()
                }
            })
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> onResume -> cpc -> refreshOffset()" }
        }
    }

    fun updateOffset(offset: Float) {
        // Stored before use so refreshOffset can replay it after load changes or on resume.
        innerOffset = offset
        // Before layout the height is 0, so any slide then computes positionY = -contentHeight.
        val rootViewHeight = this.height.toFloat()
        when {
            isLoadedRewardCPC -> {
                slideRewardCPC(offset, rootViewHeight)
                LogTracer.i { "$NAME -> updateOffset -> slideRewardCPC -> { isLoadedRewardCPC:$isLoadedRewardCPC, innerOffset:$innerOffset, rootViewHeight:$rootViewHeight }" }
            }
            // Covers every case the first branch does not, so the wrapper is hidden whenever the
            // ad has not reported a load.
            isLoadedRewardCPC.not() -> findViewById<LinearLayout>(R.id.avt_cp_cbrl_wrap_reward_banner)!!.apply {
                this.toVisible(false)
                LogTracer.i { "$NAME -> updateOffset -> avt_cp_cbrl_wrap_reward_banner::hide -> { isLoadedRewardCPC:$isLoadedRewardCPC, innerOffset:$innerOffset, rootViewHeight:$rootViewHeight }" }
            }
        }
    }
}
