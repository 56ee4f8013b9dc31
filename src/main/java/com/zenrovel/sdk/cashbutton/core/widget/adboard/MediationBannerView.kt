/*
 * Hosts a bottom ad slot that tries a rewarded CPC banner first, falls back to a native ad and
 * then to a linear banner, and animates the slot's height to fit whichever one is shown.
 * Construction inflates the layout, collapses the slot to zero height and calls showAD. showAD
 * builds an AdView whose AdListener callbacks, together with the native banner's event listener,
 * feed statuses into setAdvertiseStatus. That method runs the fallback chain on failure statuses
 * and, for a new display status, switches child visibility and starts animateHeight. Reward
 * eligibility is cached in PrefRepository with a timestamp, so the server check is repeated only
 * after ten minutes. The host drives position through updateOffset and the lifecycle through
 * onPause, onResume, showAD and dismiss.
 */
package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.adsdk.android.listener.AdListener
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.BuzzFeedHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResCheckDirectBanner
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

class MediationBannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        const val NAME = "MediationBannerView"
    }

    // region Publisher
    private val publisherCode = AppConstants.Setting.Advertise.network.manPlus!!.publisherCode
    /**
     * The manPlus and inApp settings must be non-null when the view is constructed, or the !!
     * reads here throw NullPointerException; the three codes are passed to each CPC AdView's init.
     */
    private val mediaCode = AppConstants.Setting.Advertise.network.manPlus!!.mediaCode
    private val sectionCode = AppConstants.Setting.Advertise.placement.inApp!!.cpcReward

    /**
     * While isShow is false, setAdvertiseStatus drops every status change without storing it;
     * showAD sets the flag and dismiss clears it.
     */
    private var isShow: Boolean = false
    /**
     * isLoadedRewardCPC is set when the CPC AdView reports error code 0 or 3, and hasCpcReward
     * mirrors the reward label's visibility. Together they decide whether a failed native ad falls
     * back to the plain CPC banner.
     */
    private var isLoadedRewardCPC: Boolean = false
    private var hasCpcReward: Boolean = false
    private var advertiseStatus: AdvertiseStatus = AdvertiseStatus.NONE

    private var rewardCpcBannerView: AdView? = null
    /**
     * Starts at -1 and holds the last value given to updateOffset, which refreshOffset replays
     * whenever the slot may have changed.
     */
    private var innerOffset: Float = -1f
    /**
     * An elapsedRealtime stamp used to ignore CPC clicks that come within ten seconds of the last
     * accepted one.
     */
    private var lastClickTime: Long = 0

    /**
     * A loaded native ad hides the CPC reward label before taking over the slot, and a load error
     * re-enters the fallback chain through FAILED_NATIVE_AD.
     */
    private val nativeBannerEventListener = object : BuzzFeedHelper.IBuzzNativeAdEvent {
        override fun onAdLoaded() {
            setHasCpcReward(false)
            setAdvertiseState(AdvertiseStatus.LOADED_NATIVE_AD)
        }

        override fun onLoadError() {
            setAdvertiseState(AdvertiseStatus.FAILED_NATIVE_AD)
        }

        // A rewarded native ad only records the status and hides the progress bar; the visible
        // child and the height stay as they are.
        override fun onRewarded() {
            setAdvertiseState(AdvertiseStatus.REWARDED_NATIVE_AD)
        }
    }

    /**
     * LOADED_ values are display states that pick the visible child and the slot height, FAILED_
     * values advance the fallback chain, and NONE, the start value, keeps the slot offscreen in
     * updateOffset.
     */
    internal enum class AdvertiseStatus {
        NONE,
        LOADED_REWARD_CPC,
        FAILED_REWARD_CPC,
        LOADED_NONE_REWARD_CPC,
        LOADED_NATIVE_AD,
        REWARDED_NATIVE_AD,
        FAILED_NATIVE_AD,
        LOADED_LINEAR_BANNER,
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_banner_midiation_layout, this)
        // Runs before showAD has set isShow, so this call returns early and the status stays NONE.
        setAdvertiseStatus(AdvertiseStatus.NONE)
        // The banner container starts at zero height so that animateHeight grows it from 0 once an
        // ad is chosen.
        this.findViewById<RelativeLayout>(R.id.avt_cp_cbml_ly_banner)!!.layoutParams.height = 0
        this.findViewById<RelativeLayout>(R.id.avt_cp_cbml_ly_banner)!!.requestLayout()
        this.showAD()
    }

    /**
     * With any status other than NONE, the wrapper sits flush with the bottom at offset 0 and
     * moves up by offset times this view's height; with NONE it is placed just below the bottom
     * edge and hidden. Example: view height 200, wrapper height 80 and offset 0.5 give y = 200 -
     * 80 - 100 = 20, while the initial offset -1 gives 200 - 80 + 200 = 320.
     */
    fun updateOffset(offset: Float) {
        this.innerOffset = offset
        val offsetDistance = this.height.toFloat()
        this.findViewById<RelativeLayout>(R.id.avt_cp_cbrl_wrap_midiation_banner)!!.run {
            val yOffset = if (advertiseStatus != AdvertiseStatus.NONE) {
                offsetDistance - this.height - (offsetDistance * offset)
            } else {
                offsetDistance
            }
            this.y = yOffset
            this.toVisible(advertiseStatus != AdvertiseStatus.NONE)
        }
    }

    /**
     * Hides the wrapper and clears isShow, so later ad callbacks change neither status nor
     * visibility until showAD is called again.
     */
    fun dismiss() {
        LogTracer.i { "MediationBannerView -> dismiss()" }
        this.findViewById<RelativeLayout>(R.id.avt_cp_cbrl_wrap_midiation_banner)!!.toVisible(false)
        isShow = false
    }

    /**
     * Stops the CPC AdView if one was created and pauses both child banners; stopAD simply
     * delegates here.
     */
    fun onPause() {
        LogTracer.i { "MediationBannerView -> onPause()" }
        this.rewardCpcBannerView?.stopAd()
        this.findViewById<NativeBannerView>(R.id.avt_cp_cbml_native_banner)!!.onPause()
        this.findViewById<LinearBannerView>(R.id.avt_cp_cbml_linear_banner)!!.onPause()
    }

    /**
     * Requests a new ad on the existing CPC AdView instead of rebuilding it, then resumes the
     * children. The offset refresh is posted to run after the current UI work, and any exception
     * is logged and swallowed.
     */
    fun onResume() {
        LogTracer.i { "MediationBannerView -> onResume()" }
        try {
            this.rewardCpcBannerView?.requestAd()
            this.findViewById<NativeBannerView>(R.id.avt_cp_cbml_native_banner)!!.onResume()
            this.findViewById<LinearBannerView>(R.id.avt_cp_cbml_linear_banner)!!.onResume()
            post { refreshOffset() }
        } catch (e: Exception) {
            LogTracer.e { "MediationBannerView -> onResume -> exception { $e" }
        }
    }

    /**
     * isShow is set before loading so that the statuses produced by loadRewardCPC are not dropped,
     * and a new AdView is built unless the CPC banner is already the displayed status.
     */
    fun showAD() {
        LogTracer.i { "MediationBannerView -> showAD()" }
        this.isShow = true
        refreshOffset()

        if (this.advertiseStatus != AdvertiseStatus.LOADED_REWARD_CPC) {
            loadRewardCPC()
        }
    }

    fun stopAD() {
        LogTracer.i { "MediationBannerView -> stopAD()" }
        onPause()
    }

    /**
     * Entry point used by the listeners and by the fallback steps; it logs the status and leaves
     * all handling to setAdvertiseStatus.
     */
    internal fun setAdvertiseState(advertiseStatus: AdvertiseStatus) {
        LogTracer.i { "MediationBannerView -> setAdvertiseState -> $advertiseStatus" }
        setAdvertiseStatus(advertiseStatus)
    }

    /**
     * The progress bar shows only for the two failure statuses. FAILED_REWARD_CPC starts the
     * native ad, and FAILED_NATIVE_AD falls back to the CPC banner without reward if it loaded,
     * otherwise to the linear banner. These fallbacks call back into this method before the status
     * field is assigned at the end.
     */
    private fun setAdvertiseStatus(advertiseStatus: AdvertiseStatus) {
        if (!isShow) {
            LogTracer.i { "MediationBannerView -> advertiseStatus -> isNotShow" }
            return
        }

        // True only for a display status that differs from the current one, for example NONE to
        // LOADED_NATIVE_AD. Repeating LOADED_NATIVE_AD, any failure status or REWARDED_NATIVE_AD
        // leaves the children and the height untouched.
        val isSameStatus =
                (advertiseStatus != AdvertiseStatus.FAILED_REWARD_CPC
                        && advertiseStatus != AdvertiseStatus.FAILED_NATIVE_AD
                        && advertiseStatus != AdvertiseStatus.REWARDED_NATIVE_AD
                        && this.advertiseStatus != advertiseStatus)
        this.findViewById<ProgressBar>(R.id.avt_cp_cbml_midiation_banner_progressbar)!!.toVisible((advertiseStatus == AdvertiseStatus.FAILED_REWARD_CPC || advertiseStatus == AdvertiseStatus.FAILED_NATIVE_AD))
        if (advertiseStatus == AdvertiseStatus.FAILED_REWARD_CPC) {
            loadNativeAd()
        } else if (advertiseStatus == AdvertiseStatus.FAILED_NATIVE_AD) {
            // 네이티브 광고 로드 실패시 CPC 리워드를 먼저 처리 한다.
            if (isLoadedRewardCPC && !hasCpcReward) {
                // Reuses the CPC banner that already loaded as a plain banner; its points label
                // stays hidden because hasCpcReward is false.
                setAdvertiseState(AdvertiseStatus.LOADED_NONE_REWARD_CPC)
            } else {
                // Taken when no CPC banner loaded or when its reward label is still shown, so the
                // linear banner is the last fallback.
                loadLinerAD()
            }
        }
        // For each LOADED_ status exactly one of the three containers stays visible, and the
        // height animation targets that container's size.
        if (isSameStatus) {
            this.findViewById<LinearBannerView>(R.id.avt_cp_cbml_linear_banner)!!
                .toVisible((advertiseStatus == AdvertiseStatus.LOADED_LINEAR_BANNER))
            this.findViewById<NativeBannerView>(R.id.avt_cp_cbml_native_banner)!!
                .toVisible((advertiseStatus == AdvertiseStatus.LOADED_NATIVE_AD))
            this.findViewById<FrameLayout>(R.id.avt_cp_cbml_frame_cpc_banner)!!.toVisible((advertiseStatus == AdvertiseStatus.LOADED_REWARD_CPC || advertiseStatus == AdvertiseStatus.LOADED_NONE_REWARD_CPC))
            this.findViewById<ProgressBar>(R.id.avt_cp_cbml_midiation_banner_progressbar)!!
                .toVisible(false)
            animateHeight(advertiseStatus)
        }
        this.advertiseStatus = advertiseStatus
    }

    /**
     * Posts to a Handler on the calling thread's looper, then animates the banner container from
     * its current height to the status's dimension plus the vertical margin, over 300 ms with an
     * accelerate-decelerate curve. Example: a 100 px native height with a 16 px margin animates to
     * 116, while any other status yields 0 with no margin and collapses the slot.
     */
    private fun animateHeight(status: AdvertiseStatus) {
        LogTracer.i { "MediationBannerView -> animateHeight -> advertiseStatus -> $status" }
        Handler().post {
            val height = when (status) {
                AdvertiseStatus.LOADED_REWARD_CPC ->
                    context.resources.getDimensionPixelSize(R.dimen.avt_cp_dimen_reward_banner_height)
                AdvertiseStatus.LOADED_LINEAR_BANNER ->
                    context.resources.getDimensionPixelSize(R.dimen.avt_cp_dimen_linear_banner_height)
                AdvertiseStatus.LOADED_NONE_REWARD_CPC ->
                    context.resources.getDimensionPixelSize(R.dimen.avt_cp_dimen_none_reward_banner_height)
                AdvertiseStatus.LOADED_NATIVE_AD ->
                    context.resources.getDimensionPixelSize(R.dimen.avt_cp_dimen_native_banner_height)
                else -> 0
            }

            val timeInterval = 300L
            val parentHeight = if (height > 0) {
                height + context.resources.getDimensionPixelSize(R.dimen.avt_cp_dimen_midiation_vertical_margin)
            } else {
                height
            }
            val anim = ValueAnimator.ofInt(
                    this.findViewById<RelativeLayout>(R.id.avt_cp_cbml_ly_banner)!!.height,
                    parentHeight
            ).setDuration(timeInterval)
            // Each frame writes the animated value into layoutParams and calls requestLayout, so
            // the container is remeasured at the new height.
            anim.addUpdateListener {
                val layoutParams = this.findViewById<RelativeLayout>(R.id.avt_cp_cbml_ly_banner)!!.layoutParams
                layoutParams.height = it.animatedValue as Int
                this.findViewById<RelativeLayout>(R.id.avt_cp_cbml_ly_banner)!!.requestLayout()
            }

            val animatorSet = AnimatorSet()
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.play(anim)
            animatorSet.start()
        }
    }

    /**
     * Keeps the flag and the points label's visibility in step; every path that turns the reward
     * off goes through this method.
     */
    internal fun setHasCpcReward(hasCpcReward: Boolean) {
        this.hasCpcReward = hasCpcReward
        findViewById<TextView>(R.id.avt_cp_cbml_reward_cpc_banner_point)!!.toVisible(this.hasCpcReward)
    }

    /**
     * The offset is refreshed only when the loaded flag actually flips, so repeated reports of the
     * same value do nothing.
     */
    private fun setLoadedRewardCPC(isLoaded: Boolean) {
        val isNotified = this.isLoadedRewardCPC != isLoaded
        this.isLoadedRewardCPC = isLoaded
        if (isNotified) {
            refreshOffset()
        }
    }

    /**
     * Turns CPC AdView callbacks into statuses and reward bookkeeping: onChargeableBannerType
     * decides reward eligibility and onFailedToReceive reports the load result.
     */
    private inner class CPCRewardAdsCallback : AdListener {
        override fun onInterClose(adView: View) {
            LogTracer.i { "MediationBannerView -> com.mz.common.listener.AdListener -> onInterClose" }
        }

        override fun onAdClick(adView: View) {
            // Clicks within 10,000 ms of the last accepted click are ignored, and ignored clicks
            // do not move lastClickTime. Example: with a click accepted at 50,000, a click at
            // 55,000 is ignored and one at 60,000 is accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 10000) {
                return
            }

            // When the cached flag allows a reward, the label is hidden at once and
            // requestRewardDirectBanner runs ten seconds later on the Handler of the thread that
            // delivered the click.
            if (PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow) {
                context.showToast(R.string.zenrovel_string_cpc_reward_click_message, Toast.LENGTH_LONG)
                setHasCpcReward(false)

                Handler().postDelayed({ requestRewardDirectBanner() }, 10000)
            }
            lastClickTime = SystemClock.elapsedRealtime()

            LogTracer.i { "MediationBannerView -> com.mz.common.listener.AdListener -> onAdClick" }
        }

        override fun onChargeableBannerType(adView: View, chargeable: Boolean) {
            LogTracer.i { "MediationBannerView -> com.mz.common.listener.AdListener -> onChargeableBannerType -> { chargeable:$chargeable }" }
            if (chargeable) {
                // The server is asked only when at least 600,000 ms have passed since the last
                // stamped check or claim; a stamp made 300,000 ms ago takes the cached branch
                // below instead.
                if (DateTime().millis - PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency >= 600_000L) {
                    ApiAdvertising.getBannerDirectReward(object : IEnvelopeCallback<ResCheckDirectBanner> {
                        override fun onFailure(failure: EnvelopeFailure) {
                            // A failed check disables the reward and stamps the time, so the
                            // cached branch is used for the next ten minutes, and it moves the
                            // chain on to the native ad.
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                            setHasCpcReward(false)
                            setAdvertiseState(AdvertiseStatus.FAILED_REWARD_CPC)
                        }

                        override fun onSuccess(banner: ResCheckDirectBanner) {
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = banner.rewardable
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardAmount = banner.reward
                            PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis

                            // The label gets the fresh reward amount even when rewardable is
                            // false; setHasCpcReward then decides whether the label is shown.
                            this@MediationBannerView.findViewById<TextView>(R.id.avt_cp_cbml_reward_cpc_banner_point)!!.text = String.format(context.getString(R.string.zenrovel_string_cpc_reward_message), banner.reward)
                            setHasCpcReward(banner.rewardable)
                            setAdvertiseState(if (hasCpcReward) {
                                AdvertiseStatus.LOADED_REWARD_CPC
                            } else {
                                AdvertiseStatus.FAILED_REWARD_CPC
                            })
                        }
                    })
                } else {
                    // Within the ten-minute window the cached flag decides, and a false value
                    // sends the chain on to the native ad.
                    setHasCpcReward(PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow)
                    setAdvertiseState(if (hasCpcReward) {
                        AdvertiseStatus.LOADED_REWARD_CPC
                    } else {
                        AdvertiseStatus.FAILED_REWARD_CPC
                    })
                }
            } else {
                // A non-chargeable banner counts as a CPC failure and goes to the native fallback
                // without touching the cached reward values.
                setAdvertiseState(AdvertiseStatus.FAILED_REWARD_CPC)
            }
        }

        override fun onFailedToReceive(adView: View, errorCode: Int) {
            LogTracer.i {"MediationBannerView -> com.mz.common.listener.AdListener -> onFailedToReceive -> { errorCode:$errorCode  $hasCpcReward}" }
            // error codes 0 and 3 still count as a loaded CPC banner
            when (errorCode) {
                0, 3 -> setLoadedRewardCPC(true)
                else -> {
                    // Any other error code marks the CPC banner as not loaded, so a later native
                    // failure falls through to the linear banner rather than to the plain CPC
                    // banner.
                    setLoadedRewardCPC(false)
                    setHasCpcReward(false)
                    setAdvertiseState(AdvertiseStatus.FAILED_REWARD_CPC)
                }
            }
        }
    }
    
    // region reward CPC
    private fun loadRewardCPC() {
        // Each call builds a new AdView and makes it the only child of the CPC frame, replacing
        // any earlier one, and shows the cached reward amount before the load. When the API level
        // disallows ads, the frame is emptied and a CPC failure is reported, so the native
        // fallback runs.
        if (AppConstants.Device.allowAdsApiLevel) {
            // CPC 리워드 광고 ON
            findViewById<TextView>(R.id.avt_cp_cbml_reward_cpc_banner_point)!!.text = context.getString(R.string.zenrovel_string_cpc_reward_message).format(PrefRepository.CashButtonAdvertise.cpcAdsRewardAmount)

            val bannerView = AdView(context, 0, 0, 0)
            this.rewardCpcBannerView = bannerView
            bannerView.init(publisherCode, mediaCode, sectionCode)
            bannerView.setAccount(AppConstants.Account.userID)
            bannerView.setUserAge(AppConstants.Account.age.toString())
            if (PrefRepository.Account.email.isNotEmpty()) {
                bannerView.setEmail(PrefRepository.Account.email)
            }
            when (PrefRepository.Account.gender) {
                UserGenderType.MALE -> { bannerView.setUserGender("1") }
                UserGenderType.FEMALE -> { bannerView.setUserGender("2") }
                else -> { }
            }
            bannerView.setAdListener(CPCRewardAdsCallback())
            if (this.findViewById<FrameLayout>(R.id.avt_cp_cbml_frame_cpc_banner)!!.childCount > 0) {
                this.findViewById<FrameLayout>(R.id.avt_cp_cbml_frame_cpc_banner)!!.removeAllViews()
            }
            this.findViewById<FrameLayout>(R.id.avt_cp_cbml_frame_cpc_banner)!!.addView(bannerView)

            // Requesting the ad and refreshing the offset are posted, so both run after the
            // current UI work, with the new AdView already added to the frame.
            this.findViewById<FrameLayout>(R.id.avt_cp_cbml_frame_cpc_banner)!!.post {
                bannerView.requestAd()
                refreshOffset()
            }
        } else {
            if (this.findViewById<FrameLayout>(R.id.avt_cp_cbml_frame_cpc_banner)!!.childCount > 0) {
                this.findViewById<FrameLayout>(R.id.avt_cp_cbml_frame_cpc_banner)!!.removeAllViews()
            }
            // The failure is posted rather than reported directly, so it reaches
            // setAdvertiseStatus only after the current construction or showAD call has returned.
            this.findViewById<FrameLayout>(R.id.avt_cp_cbml_frame_cpc_banner)!!.post {
                setLoadedRewardCPC(false)
                setHasCpcReward(false)
                setAdvertiseState(AdvertiseStatus.FAILED_REWARD_CPC)
            }
        }
    }

    /**
     * Re-applies the stored offset after invalidating the view, so that the wrapper's position and
     * visibility follow the current advertiseStatus.
     */
    internal fun refreshOffset() {
        invalidate()
        updateOffset(innerOffset)
        LogTracer.i {"MediationBannerView -> refreshOffset -> invalidate -> updateOffset($innerOffset)"}
    }
    // endregion

    // region CPC Reward Banner
    internal fun requestRewardDirectBanner() {
        // Claims the CPC click reward on the server only while the cached flag allows it. Success
        // and failure alike disable the reward, stamp the time and hide the label; only the toast
        // differs, and exceptions thrown while sending are logged.
        if (PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow) {
            try {
                val callback = object : IEnvelopeCallback<ResVoid> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis

                        setHasCpcReward(false)
                        failure.showToast(context)
                    }

                    override fun onSuccess(data: ResVoid) {
                        LogTracer.i {"MediationBannerView -> requestRewardDirectBanner -> onSuccess"}
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardAllow = false
                        PrefRepository.CashButtonAdvertise.cpcAdsRewardFrequency = DateTime().millis
                        setHasCpcReward(false)

                        context.showToast(R.string.zenrovel_string_reward_cpc_complete_message)
                    }
                }
                ApiAdvertising.postBannerDirectReward(callback)
            } catch (e: Exception) {
                LogTracer.e {"MediationBannerView -> requestRewardDirectBanner -> Exception { e:$e }"}
            }
        }
    }
    // endregion

    // region Linear AD
    private fun loadLinerAD() {
        // The linear banner load starts only if it has not loaded yet, and the view switches to it
        // at once without waiting for the load to finish.
        if (!this.findViewById<LinearBannerView>(R.id.avt_cp_cbml_linear_banner)!!.isLoaded()) {
            this.findViewById<LinearBannerView>(R.id.avt_cp_cbml_linear_banner)!!.load()
        }
        setAdvertiseState(AdvertiseStatus.LOADED_LINEAR_BANNER)
    }
    // endregion

    // region Native AD
    private fun loadNativeAd() {
        // Without a configured native unit ID the native step fails synchronously and re-enters
        // setAdvertiseStatus with FAILED_NATIVE_AD; otherwise the listener attached below reports
        // the outcome later.
        if (AppConstants.Setting.Advertise.network.zenvitec?.nativeUnitID.isNullOrEmpty()) {
            setAdvertiseState(AdvertiseStatus.FAILED_NATIVE_AD)
            return
        }

        this.findViewById<NativeBannerView>(R.id.avt_cp_cbml_native_banner)!!.run {
            this.setEventListener(nativeBannerEventListener)
            this.load()
        }
    }
    // endregion

}
