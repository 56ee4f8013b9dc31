/*
 * Runs a cash box reward screen. On create it picks a welcome box or a regular box, then plays a
 * looping intro animation while an interstitial ad and a popup ad are requested. initializeBoxView
 * starts requestInterstitial and requestPopupAdvertise, and their callbacks set isADInitialized so
 * the intro loop can pass to the outro. The outro then shows the loaded interstitial or moves
 * boxStep on directly. setCashBoxView redraws the screen for the current boxStep, and taps on the
 * box raise its wave level until a claim request marks the box opened; leaving after a claim tries
 * a closing interstitial before finishing.
 */
package com.zenrovel.sdk.cashbutton.ui.cashbox

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.ADNetworkInitializer
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.interstitial.IInterstitialADCoordinatorCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.interstitial.InterstitialADCoordinator
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.popup.IPopupADCoordinatorCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.popup.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashBoxType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUse
import com.zenrovel.sdk.cashbutton.core.extension.isAlwaysFinishActivitiesEnabled
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCashBox
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class CashBoxViewActivity : AppBaseActivity() {
    /**
     * Stage the screen moves to once the ads are settled: BOX_WELCOME on first use of the cash
     * box, BOX otherwise; onCreate sets it before setCashBoxView ever reads it.
     */
    private lateinit var boxType: CashBoxType
    /**
     * Current stage drawn by setCashBoxView. It goes from NON_INITIALIZED to READY in
     * initializeBoxView, then to boxType after the outro or the interstitial, then to
     * BOX_OPEN_COMPLETE after a successful claim.
     */
    private var boxStep: CashBoxType = CashBoxType.BOX_NON_INITIALIZED
    private lateinit var cashBoxAnimator: CashBoxAnimator
    /**
     * Becomes true when the popup ad loads or its failure may be skipped; until then
     * loadingIntroAnimation keeps replaying.
     */
    private var isADInitialized: Boolean = false
    private var isFinished: Boolean = false
    /**
     * Guards the popup close button: showPopupAD clears it and sets it again after closeDelay, so
     * a fresh popup cannot be dismissed at once.
     */
    private var isPopupCloseCondition: Boolean = false

    /**
     * Only requestInterstitial assigns this, so reading it before initializeBoxView has run would
     * throw.
     */
    private lateinit var openInterstitialADCoordinator: InterstitialADCoordinator
    /**
     * Created only in exitActivity, once the box has been opened.
     */
    private var closeInterstitialADCoordinator: InterstitialADCoordinator? = null
    /**
     * Null until requestPopupAdvertise runs, so the lifecycle methods forward to it with safe
     * calls.
     */
    private var popupADCoordinator: PopupADCoordinator? = null

    /**
     * Used instead of initializeBoxView when isAlwaysFinishActivitiesEnabled reports true;
     * confirming only exits, so no box or ads are set up in that case.
     */
    private fun actionAlwaysActivityFinished() {
        MessageDialogHelper.confirm(
            this@CashBoxViewActivity,
            R.string.zenrovel_string_message_is_always_activity_finished_on_warn_text,
            {
                exitActivity()
            }
        ).show()
    }

    /**
     * The toast adds the failure code, "(I)" for the interstitial or "(P)" for the popup, only
     * when logging is writable; exitActivity is passed as the toast's callback.
     */
    fun adOnFailed(code: String) {
        showToast("${getString(R.string.zenrovel_string_cash_box_advertisement_is_insufficient)} ${if (LogTracer.logWritable) code else ""}") {
            exitActivity()
        }
    }

    /**
     * Starts the normal flow: the READY stage makes setCashBoxView start the intro loop, then
     * requestInterstitial starts the ad chain whose callbacks end that loop.
     */
    private fun initializeBoxView() {
        toVisible(
            view = this@CashBoxViewActivity.findViewById(R.id.avt_cp_cbaa_iv_welecom_message)!!,
            visible = AppDataStore.CashBox.isFirst()
        )
        boxStep = CashBoxType.BOX_READY
        setCashBoxView()

        //AD
        requestInterstitial()
    }

    /**
     * Replays itself from its own end callback until isADInitialized is true, so the intro keeps
     * looping for as long as the ad requests take.
     */
    private fun loadingIntroAnimation() {
        cashBoxAnimator.intro(object : AnimatorEventCallback() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isADInitialized) {
                    loadingOutroAnimation()
                } else {
                    loadingIntroAnimation()
                }
            }
        })
    }

    /**
     * If the opening interstitial is loaded, it is shown and the stage advance waits for its
     * onClosed callback; otherwise the stage moves to boxType right here.
     */
    private fun loadingOutroAnimation() {
        cashBoxAnimator.outro(object : AnimatorEventCallback() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (openInterstitialADCoordinator.isLoaded()) {
                    openInterstitialADCoordinator.showAD()
                } else {
                    boxStep = boxType
                    setCashBoxView()
                }
            }
        })
    }

    /**
     * Claims the reward. On failure the cash box data is resynced and the error dialog exits the
     * screen. On success the box is marked opened with the server's reward text, then the cash box
     * data is resynced and, after it, the cash data.
     */
    private fun requestCashBoxUse() {
        ApiCashBox.postCashBoxUse(object : IEnvelopeCallback<ResCashBoxUse> {
            override fun onFailure(failure: EnvelopeFailure) {
                AppDataStore.CashBox.synchronization()
                showDialog(failure, this@CashBoxViewActivity) {
                    exitActivity()
                }
            }

            override fun onSuccess(success: ResCashBoxUse) {
                boxStep = CashBoxType.BOX_OPEN_COMPLETE
                setCashBoxView(success.rewardText)
                AppDataStore.CashBox.synchronization {
                    AppDataStore.Cash.synchronization { _, _ -> }
                }
            }
        })
    }

    /**
     * On first use the opening interstitial is created but never requested, and the popup request
     * starts at once. Otherwise the popup is requested only after the interstitial loads, or after
     * it fails when passNoAD allows going on without it.
     */
    private fun requestInterstitial() {
        openInterstitialADCoordinator = InterstitialADCoordinator(
            activity = this@CashBoxViewActivity,
            placementType = InterstitialADCoordinator.PlacementType.CASH_BOX_OPEN,
            callback = object : IInterstitialADCoordinatorCallback {
                override fun onLoaded() {
                    requestPopupAdvertise()
                }

                override fun ondFailed() {
                    LogTracer.i { "CashBoxViewActivity -> requestInterstitial -> ondFailed -> { passNoAd:${AppConstants.Setting.CashBox.passNoAD} }" }
                    if (AppConstants.Setting.CashBox.passNoAD) {
                        requestPopupAdvertise()
                    } else {
                        adOnFailed("(I)")
                    }
                }

                override fun onOpened() {
                }

                // Reached only after the outro showed this ad; this takes the place of the direct
                // stage advance the outro makes when no ad is loaded.
                override fun onClosed() {
                    boxStep = boxType
                    setCashBoxView()
                }
            }
        )
        LogTracer.i { "CashBoxViewActivity -> requestInterstitial -> { CashBox.isFirst: ${AppDataStore.CashBox.isFirst()} }" }
        if (AppDataStore.CashBox.isFirst()) {
            requestPopupAdvertise()
        } else {
            openInterstitialADCoordinator.requestAD()
        }
    }

    /**
     * Each call builds a new coordinator and replaces popupADCoordinator.
     */
    private fun requestPopupAdvertise() {
        LogTracer.i { "CashBoxViewActivity -> AppConstants.Setting.Advertise.placement.cashBox.popupSSP ${AppConstants.Setting.Advertise.placement.cashBox?.popupSSP} / ${AppConstants.Setting.Advertise.placement.cashBox?.popupNative}" }
        popupADCoordinator = PopupADCoordinator(
            activity = this,
            placementType = PopupADCoordinator.PlacementType.CASH_BOX,
            callback = object : IPopupADCoordinatorCallback {
                // The ad view goes into the container while it is hidden and is shown later by
                // showPopupAD; adding it is posted to the UI queue, so it runs after
                // removeAllViews has cleared the old content.
                override fun oSuccess(view: View) {
                    isADInitialized = true
                    LogTracer.i { "CashBoxViewActivity -> requestPopupAdvertise  -> oSuccess" }
                    toVisible(findViewById(R.id.avt_cp_cbaa_ly_popup_ads_container)!!, false)
                    findViewById<FrameLayout>(R.id.avt_cp_c_ly_popup_ads_content)!!.removeAllViews()
                    findViewById<FrameLayout>(R.id.avt_cp_c_ly_popup_ads_content)!!.post {
                        findViewById<FrameLayout>(R.id.avt_cp_c_ly_popup_ads_content)!!.addView(view)
                    }
                }

                override fun onFailure() {
                    LogTracer.i { "CashBoxViewActivity -> requestPopupAdvertise  -> onFailure { passNoAD: ${AppConstants.Setting.CashBox.passNoAD}, isFirst: ${AppDataStore.CashBox.isFirst()} }" }
                    // A popup failure is tolerated when passNoAD is set or on first use, which
                    // lets the intro loop end without an ad; otherwise the screen closes.
                    if (AppConstants.Setting.CashBox.passNoAD || AppDataStore.CashBox.isFirst()) {
                        isADInitialized = true
                    } else {
                        adOnFailed("(P)")
                    }
                }
            }
        )
        popupADCoordinator?.requestAD()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setBoxEventListener() {
        // Setting a click listener makes the view clickable, so its own touch handling takes the
        // gesture from ACTION_DOWN on and the listener below also receives ACTION_UP.
        findViewById<ImageView>(R.id.avt_cp_cbaa_iv_cash_box)!!.setOnClickListener { /*event wall*/ }
        findViewById<ImageView>(R.id.avt_cp_cbaa_iv_cash_box)!!.setOnTouchListener { v, event ->
            val popupVisibility = findViewById<LinearLayout>(R.id.avt_cp_cbaa_ly_popup_ads_container)!!.let {
                it.visibility == View.VISIBLE
            }
            // Taps are ignored while the popup ad container is showing.
            if (!popupVisibility) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        LogTracer.i { "CashBoxViewActivity -> avt_cp_cbaa_iv_cash_box -> ACTION_DOWN" }
                        cashBoxAnimator.animationBoxTouchDown()
                    }

                    MotionEvent.ACTION_UP -> {
                        LogTracer.i { "CashBoxViewActivity -> avt_cp_cbaa_iv_cash_box -> ACTION_UP" }
                        cashBoxAnimator.animationBoxTouchUp()
                        // Once the box is opened, taps only play the press animation.
                        if (boxStep != CashBoxType.BOX_OPEN_COMPLETE) {
                            cashBoxAnimator.waveUp()

                            // Only exact levels act: 10000 sends the claim and 8000 shows the
                            // popup ad, and any other level after waveUp just animates. onCreate
                            // sets the starting level to 10000.
                            when (cashBoxAnimator.boxWaveLevel) {
                                10000 -> requestCashBoxUse()
                                8000 -> showPopupAD()
                            }
                        }
                    }
                }
            }
            // Returning false leaves the event to the view's own handling, which the click
            // listener above keeps active.
            false
        }
        findViewById<Button>(R.id.avt_cp_cbaa_bt_open_app)!!.setOnClickListener {
            // This button is shown only after opening. The !! throws if the partner package name
            // is null, and nothing happens when the package has no launch intent, for example when
            // it is not installed.
            val launchIntent = packageManager.getLaunchIntentForPackage(CashButtonConfig.partnerAppInfo.appPackageName!!)
            if (launchIntent != null) {
                startActivity(launchIntent)
            }
        }

        findViewById<ImageView>(R.id.avt_cp_cbaa_iv_popup_ads_close)!!.setOnClickListener {
            LogTracer.i { "CashBoxViewActivity -> isPopupCloseCondition -> $isPopupCloseCondition" }
            // Taps before closeDelay has passed since showPopupAD are ignored.
            if (isPopupCloseCondition) {
                toVisible(findViewById<LinearLayout>(R.id.avt_cp_cbaa_ly_popup_ads_container)!!, false)
            }
        }
    }

    /**
     * Redraws the screen for boxStep. amount is used only for BOX_OPEN_COMPLETE, where it fills
     * the completed title's format and its length goes to textChangeAnimation. A READY call also
     * starts the intro loop and a WELCOME or BOX call reinstalls the touch listeners, so repeated
     * calls have side effects.
     */
    fun setCashBoxView(amount: String = "") {
        findViewById<ImageView>(R.id.avt_cp_cbaa_iv_welecom_message)!!.alpha = 0f
        toVisible(findViewById<ImageView>(R.id.avt_cp_cbaa_iv_welecom_message)!!, boxType == CashBoxType.BOX_WELCOME)
        // The second tips line shows only during the READY stage of a first-use box.
        toVisible(findViewById<RelativeLayout>(R.id.avt_cp_ctba_ly_cash_box_tips_descript2)!!, boxType == CashBoxType.BOX_WELCOME && boxStep == CashBoxType.BOX_READY)

        toVisible(findViewById<Button>(R.id.avt_cp_cbaa_bt_open_app)!!, boxStep == CashBoxType.BOX_OPEN_COMPLETE)
        when (boxStep) {
            CashBoxType.BOX_NON_INITIALIZED -> Unit
            CashBoxType.BOX_READY -> {
                // READY
                findViewById<TextView>(R.id.avt_cp_ctba_tv_cash_box_tips_title)!!.text =
                    getString(if (AppDataStore.CashBox.isFirst()) R.string.zenrovel_string_cash_box_welcome_ready_title else R.string.zenrovel_string_cash_box_ready_title)
                findViewById<TextView>(R.id.avt_cp_ctba_tv_cash_box_tips_descript)!!.text =
                    getString(if (AppDataStore.CashBox.isFirst()) R.string.zenrovel_string_cash_box_welcome_ready_description else R.string.zenrovel_string_cash_box_ready_description).toHtml
                findViewById<TextView>(R.id.avt_cp_ctba_tv_cash_box_tips_descript2)!!.text =
                    getString(if (AppDataStore.CashBox.isFirst()) R.string.zenrovel_string_cash_box_welcome_ready_description2 else R.string.zenrovel_string_cash_box_ready_description2)
                loadingIntroAnimation()
            }

            // Both box types share the open prompt; from here the box takes taps.
            CashBoxType.BOX_WELCOME, CashBoxType.BOX -> {
                cashBoxAnimator.textChangeAnimation(
                    textView = findViewById<TextView>(R.id.avt_cp_ctba_tv_cash_box_tips_title)!!,
                    getString(R.string.zenrovel_string_cash_box_open_title)
                )
                findViewById<TextView>(R.id.avt_cp_ctba_tv_cash_box_tips_descript)!!.text =
                    getString(R.string.zenrovel_string_cash_box_open_description).toHtml
                // Touch 시작
                setBoxEventListener()
            }

            CashBoxType.BOX_OPEN_COMPLETE -> {
                // Swaps in the opened box image before showing the reward title.
                cashBoxAnimator.setBoxAnimationDrawable(R.drawable.avtcb_ic_cashbox_open)
                cashBoxAnimator.textChangeAnimation(
                    textView = findViewById<TextView>(R.id.avt_cp_ctba_tv_cash_box_tips_title)!!,
                    String.format(
                        format = getString(R.string.zenrovel_string_cash_box_open_completed_title),
                        amount
                    ),
                    amount.length
                )
                findViewById<TextView>(R.id.avt_cp_ctba_tv_cash_box_tips_descript)!!.text =
                    getString(R.string.zenrovel_string_cash_box_open_completed_description)
            }
        }
    }

    /**
     * Acts only when requestPopupAdvertise has already put an ad view in the content frame. The
     * container's bottom margin is the cash box size times popAD.position; for example, a 300px
     * box and 0.5 give 150px. postDelayed takes closeDelay as milliseconds.
     */
    private fun showPopupAD() {
        val maxBannerHeight = resources.getDimension(R.dimen.avt_cp_dimen_cash_box_size)
        val multi = AppConstants.Setting.CashBox.popAD.position
        val delay = AppConstants.Setting.CashBox.popAD.closeDelay
        LogTracer.i { "CashBoxViewActivity -> showPopupAd -> $maxBannerHeight $multi $delay" }
        if (findViewById<FrameLayout>(R.id.avt_cp_c_ly_popup_ads_content)!!.childCount > 0) {
            try {
                val params = findViewById<LinearLayout>(R.id.avt_cp_cbaa_ly_popup_ads_container)!!.layoutParams
                (params as RelativeLayout.LayoutParams).bottomMargin = (maxBannerHeight * multi).toInt()
                isPopupCloseCondition = false
                Handler().postDelayed({
                    isPopupCloseCondition = true
                }, delay.toLong())
            } catch (e: Exception) {
                LogTracer.e { "CashBoxViewActivity -> showPopupAD -> Exception -> $e" }
            }
            toVisible(findViewById<LinearLayout>(R.id.avt_cp_cbaa_ly_popup_ads_container)!!, true)
        }
    }

    /**
     * Finishes the screen. After a successful claim it first requests a closing interstitial
     * behind the loading dialog: each callback dismisses the dialog, and the failure and close
     * callbacks then finish.
     */
    fun exitActivity() {
        if (boxStep == CashBoxType.BOX_OPEN_COMPLETE) {
            //exit interstitial
            closeInterstitialADCoordinator = InterstitialADCoordinator(
                activity = this@CashBoxViewActivity,
                placementType = InterstitialADCoordinator.PlacementType.CAHS_BOX_CLOSE,
                callback = object : IInterstitialADCoordinatorCallback {
                    override fun onLoaded() {
                        loadingDialog.dismiss()
                        closeInterstitialADCoordinator?.showAD()
                    }

                    override fun ondFailed() {
                        loadingDialog.dismiss()
                        finish()
                    }

                    override fun onOpened() {
                        loadingDialog.dismiss()
                    }

                    override fun onClosed() {
                        loadingDialog.dismiss()
                        finish()
                    }
                }
            )
            if (closeInterstitialADCoordinator != null) {
                loadingDialog.show()
                closeInterstitialADCoordinator?.requestAD()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * boxType must be set before setCashBoxView runs, and the animator gets its starting level of
     * 10000 and the closed box image before any tap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.cash_box_acquire_activity)

        ADNetworkInitializer.initialize(this@CashBoxViewActivity)
        boxType = if (AppDataStore.CashBox.isFirst()) CashBoxType.BOX_WELCOME else CashBoxType.BOX

        // Closing is blocked while the popup ad is visible.
        findViewById<ImageView>(R.id.avt_cp_cbaa_iv_page_close)!!.setOnClickListener {
            val popupVisibility = findViewById<LinearLayout>(R.id.avt_cp_cbaa_ly_popup_ads_container)!!.let { it.visibility == View.VISIBLE }
            if (!popupVisibility) {
                exitActivity()
            }
        }

        cashBoxAnimator = CashBoxAnimator(
            context = this@CashBoxViewActivity,
            findViewById<ImageView>(R.id.avt_cp_cbaa_iv_welecom_message)!!,
            findViewById<ImageView>(R.id.avt_cp_cbaa_iv_cash_box)!!
        )
        cashBoxAnimator.boxWaveLevel = 10000
        cashBoxAnimator.setBoxAnimationDrawable(R.drawable.avtcb_ic_cashbox)

        // When the check is true, only the confirm dialog runs, and the box and ads are never
        // started.
        when (isAlwaysFinishActivitiesEnabled(this@CashBoxViewActivity)) {
            true -> actionAlwaysActivityFinished()
            false -> initializeBoxView()
        }
    }

    /**
     * Resets the intro loop's flag and releases the banner, the animator and the popup ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        isADInitialized = false
        findViewById<LinearBannerView>(R.id.avt_cp_cbaa_linearBannerView)!!.stopAd()
        cashBoxAnimator.clear()
        popupADCoordinator?.stopAd()
    }

    override fun onPause() {
        super.onPause()
        // The banner and popup ad follow the activity's pause and resume.
        findViewById<LinearBannerView>(R.id.avt_cp_cbaa_linearBannerView)!!.onPause()
        popupADCoordinator?.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<LinearBannerView>(R.id.avt_cp_cbaa_linearBannerView)!!.onResume()
        // A popup left open is hidden on every resume and can come back only through showPopupAD.
        toVisible(findViewById<LinearLayout>(R.id.avt_cp_cbaa_ly_popup_ads_container)!!, false)
        popupADCoordinator?.onResume()
    }

    companion object {
        const val NAME = "CashBoxViewActivity"
        const val CODE = "00000"
        /**
         * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of this screen
         * in the task; closeCurrentActivity is passed unchanged to the start extension with no
         * transition.
         */
        fun start(activity: Activity, closeCurrentActivity: Boolean = false) {
            with(Intent(activity, CashBoxViewActivity::class.java)) {
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.start(this, ActivityTransitionType.NONE.value, closeCurrentActivity)
            }
        }
    }
}
