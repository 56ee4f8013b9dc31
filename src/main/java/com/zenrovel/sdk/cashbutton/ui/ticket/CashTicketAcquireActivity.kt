/*
 * Runs a cash-ticket screen that puts ads in front of a tap-to-collect game and then asks the
 * server for a ticket. onCreate checks how many tickets can still be received. If any remain,
 * requestInterstitialAdvertise loads an opening interstitial, then a popup ad, and shows the
 * interstitial once the popup view is in place; closing it reveals the ticket piece. Each tap on
 * the piece advances currentCollectCount, shows the popup ad once per round, and on the last piece
 * calls requestCashTicketing, whose success sets isTicketAcquired. The acquire button restarts the
 * same ad round, and exitActivity shows a closing interstitial only after a ticket was acquired.
 */
package com.zenrovel.sdk.cashbutton.ui.ticket

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.interstitial.IInterstitialADCoordinatorCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.interstitial.InterstitialADCoordinator
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.popup.IPopupADCoordinatorCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.popup.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension
import com.zenrovel.sdk.cashbutton.core.extension.getToHtml
import com.zenrovel.sdk.cashbutton.core.extension.getToPX
import com.zenrovel.sdk.cashbutton.core.extension.isAlwaysFinishActivitiesEnabled
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

import org.joda.time.LocalTime

internal class CashTicketAcquireActivity : AppBaseActivity() {
    private val closeButtonSize = AppConstants.Setting.App.popAD.closeButtonSize

    /**
     * Eleven images, one per collect step: index 0 is shown before any tap and index 10 after the
     * last one, so currentCollectCount doubles as an index into this array.
     */
    private val ticketPieces = intArrayOf(
        R.drawable.avtcb_ir_cash_ticket_part_00,
        R.drawable.avtcb_ir_cash_ticket_part_01,
        R.drawable.avtcb_ir_cash_ticket_part_02,
        R.drawable.avtcb_ir_cash_ticket_part_03,
        R.drawable.avtcb_ir_cash_ticket_part_04,
        R.drawable.avtcb_ir_cash_ticket_part_05,
        R.drawable.avtcb_ir_cash_ticket_part_06,
        R.drawable.avtcb_ir_cash_ticket_part_07,
        R.drawable.avtcb_ir_cash_ticket_part_08,
        R.drawable.avtcb_ir_cash_ticket_part_09,
        R.drawable.avtcb_ir_cash_ticket_part_10
    )
    /**
     * Taps needed to finish a round; with the eleven pieces above, the tenth tap shows the last
     * image and triggers the ticket request.
     */
    private val totalCollectCount = 10
    /**
     * Top offset for the popup ad before conversion with getToPX, e.g. a position setting of 2
     * gives 134F.
     */
    private val popupPosition = 67F * AppConstants.Setting.App.cashTicket.position
    /**
     * Collect count at which the popup ad first appears in a round, e.g. 5 means it opens on the
     * fifth tap.
     */
    private val popupExposeCount = AppConstants.Setting.App.cashTicket.interval

    private var currentCollectCount = 0 // drawer resource index
    /**
     * Keeps the popup ad to one showing per round; reset to false when a new round's piece
     * finishes scaling in.
     */
    private var isPopupExposed = false
    /**
     * Set only after the server accepts a ticket; exitActivity reads it to decide whether a
     * closing interstitial is shown first.
     */
    private var isTicketAcquired = false

    private var acquirableTicketCount = 0

    /**
     * Kept as a field so lifecycle callbacks can forward pause, resume and stop to it; stays null
     * until the first popup request.
     */
    private var popupADCoordinator: PopupADCoordinator? = null
    private var closeInterstitialADCoordinator: InterstitialADCoordinator? = null
    /**
     * Assigned in requestInterstitialAdvertise before its requestAD. The popup path that calls
     * showAD only starts from this coordinator's onLoaded, so the field is set by then.
     */
    private lateinit var openInterstitialADCoordinator: InterstitialADCoordinator
    /**
     * Updates the acquire button from a remaining count: it is enabled only when the count is
     * above zero, and its label shows the count beside the configured limit, so 0 gives a disabled
     * button.
     */
    private fun setAcquirableTicketCount(count: Int) {
        acquirableTicketCount = count
        findViewById<Button>(R.id.avt_cp_ctaa_button_acquire)!!.isEnabled = (acquirableTicketCount > 0)
        findViewById<Button>(R.id.avt_cp_ctaa_button_acquire)!!.text = String.format(
            getString(R.string.zenrovel_string_cash_ticket_acquirable_count),
            acquirableTicketCount,
            AppConstants.Setting.App.cashTicket.limitCount
        )
    }

    /**
     * Accepts values up to ticketPieces.size - 1, which is 10, so the count can always index
     * ticketPieces; larger values are ignored and the old count stays.
     */
    fun setCurrentCollectCount(collectCount: Int) {
        if (collectCount <= ticketPieces.size - 1) {
            currentCollectCount = collectCount
        }
    }

    /**
     * Shown when either ad step fails; the screen closes once the toast's callback runs, so the
     * user cannot collect without ads.
     */
    fun actionAdvertisementInsufficient() {
        this.showToast(R.string.zenrovel_string_cash_ticket_advertisement_is_insufficient) {
            this.finish()
        }
    }

    /**
     * Reached when the server reports no receivable tickets; confirming goes through exitActivity,
     * which finishes at once because no ticket was acquired yet.
     */
    private fun actionAlreadyReceived() {
        MessageDialogHelper.confirm(
            this,
            R.string.zenrovel_string_cash_ticket_already_received_all_your_tickets
        ) {
            exitActivity()
        }.show()
    }

    /**
     * Shown instead of any loading when the device setting that finishes activities in the
     * background is on, since the screen depends on returning from ad activities.
     */
    private fun actionAlwaysActivityFinished() {
        MessageDialogHelper.confirm(
            this,
            R.string.zenrovel_string_message_is_always_activity_finished_on_warn_text
        ) {
            exitActivity()
        }.show()
    }

    private fun actionTicketCollect() {
        // Ignores taps once the round is full, so extra taps after the tenth cannot go past the
        // last piece.
        if (currentCollectCount < totalCollectCount) {
            setCurrentCollectCount(currentCollectCount + 1)
            // ticket piece change
            findViewById<ImageView>(R.id.avt_cp_ctaa_iv_cash_ticket_piece)!!.setImageResource(ticketPieces[currentCollectCount])

            // The 75 ms bounce matches the 75 ms click debounce on the piece, so one bounce ends
            // before the next tap is accepted.
            AnimatorSet().apply {
                duration = 75L
                interpolator = OvershootInterpolator()
                playTogether(
                    ObjectAnimator.ofFloat(findViewById(R.id.avt_cp_ctaa_iv_cash_ticket_piece), "scaleX", 1.2f, 0.8f, 1.2f, 1f),
                    ObjectAnimator.ofFloat(findViewById(R.id.avt_cp_ctaa_iv_cash_ticket_piece), "scaleY", 1.2f, 0.8f, 1.2f, 1f)
                )
            }.start()

            // ticket piece advertise check
            if (!isPopupExposed && (currentCollectCount >= popupExposeCount)) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showPopupAD()
                }, 50L)
            }

            // ticket collect complete
            if (currentCollectCount >= totalCollectCount) {
                requestCashTicketing()
            }
        }
    }

    /**
     * Plays the finishing effect after a successful ticket request: two full turns around the Y
     * axis (720 degrees) with a dip to half size over 750 ms.
     */
    fun actionTicketCollectComplete() {
        AnimatorSet().apply {
            duration = 750L
            playTogether(
                ObjectAnimator.ofFloat(findViewById(R.id.avt_cp_ctaa_iv_cash_ticket_piece), "scaleX", 1f, 0.5f, 1f),
                ObjectAnimator.ofFloat(findViewById(R.id.avt_cp_ctaa_iv_cash_ticket_piece), "scaleY", 1f, 0.5f, 1f),
                ObjectAnimator.ofFloat(findViewById(R.id.avt_cp_ctaa_iv_cash_ticket_piece), "rotationY", 0f, 360f * 2)
            )
            addListener(object : AnimatorEventCallback() {
                // The acquire button appears only when the animation ends; its enabled state still
                // comes from the last setAcquirableTicketCount call.
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<TextView>(R.id.avt_cp_ctaa_tv_cash_ticket_acquire_tips)!!.setText(R.string.zenrovel_string_cash_ticket_acquire_collect_complete)
                    findViewById<Button>(R.id.avt_cp_ctaa_button_acquire)!!.toVisible(true)
                }
            })
        }.start()
    }

    /**
     * Called when the opening interstitial closes. After 500 ms it swaps the loading view for the
     * ticket view, shows piece 0, and hides the acquire button until the round completes.
     */
    private fun actionTicketPiecesLoad() {
        Handler().postDelayed({
            findViewById<LinearLayout>(R.id.avt_cp_ctaa_ly_loading_container)!!.toVisible(false)
            findViewById<Button>(R.id.avt_cp_ctaa_button_acquire)!!.toVisible(false)

            findViewById<RelativeLayout>(R.id.avt_cp_ctaa_ly_cash_ticket_acquire)!!.toVisible(true)
            findViewById<ImageView>(R.id.avt_cp_ctaa_iv_cash_ticket_piece)!!.setImageResource(ticketPieces[0])
            findViewById<TextView>(R.id.avt_cp_ctaa_tv_cash_ticket_acquire_tips)!!.setText(R.string.zenrovel_string_cash_ticket_acquire_collect_tip)

            // 애니메이션
            with(AnimationExtension) {
                findViewById<ImageView>(R.id.avt_cp_ctaa_iv_cash_ticket_piece)!!.scaleIn(
                    interpolator = OvershootInterpolator(),
                    duration = 500L,
                    onEnd = {
                        isPopupExposed = false
                        setCurrentCollectCount(0)
                    }
                )
            }
        }, 500L)
    }

    /**
     * Without an acquired ticket the screen just finishes. Otherwise a TICKET_CLOSE interstitial
     * is loaded behind the loading dialog, and the activity finishes when that ad closes or fails.
     */
    private fun exitActivity() {
        if (!isTicketAcquired) {
            this@CashTicketAcquireActivity.finish()
        } else {
            closeInterstitialADCoordinator = InterstitialADCoordinator(
                activity = this,
                placementType = InterstitialADCoordinator.PlacementType.TICKET_CLOSE,
                object : IInterstitialADCoordinatorCallback {
                    override fun onLoaded() {
                        // Dismissed here so the dialog does not sit over the ad that showAD
                        // displays.
                        loadingDialog.dismiss()
                        closeInterstitialADCoordinator?.showAD()
                    }

                    override fun onOpened() {
                        loadingDialog.dismiss()
                    }

                    override fun ondFailed() {
                        loadingDialog.dismiss()
                        this@CashTicketAcquireActivity.finish()
                    }

                    override fun onClosed() {
                        loadingDialog.dismiss()
                        this@CashTicketAcquireActivity.finish()
                    }

                }
            )
            // The coordinator was created just above, so this block always runs; the dialog stays
            // up until one of the callbacks dismisses it.
            closeInterstitialADCoordinator?.run {
                loadingDialog.show()
                requestAD()
            }
        }
    }

    /**
     * Asks the server to grant a ticket for the completed round. A failure shows the error dialog
     * and closes the screen, so the collected pieces are not kept.
     */
    private fun requestCashTicketing() {
        ApiInventory.postTicket("e1af96f44db641a2b718bfb1d558eba4", object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(failure: EnvelopeFailure) {
                showDialog(failure, this@CashTicketAcquireActivity) {
                    finish()
                }
            }

            override fun onSuccess(rv: ResVoid) {
                this@CashTicketAcquireActivity.isTicketAcquired = true
                this@CashTicketAcquireActivity.actionTicketCollectComplete()
                // Refreshes the stored ticket data and the receivable count after the grant; the
                // count update is what later reaches onReceiveFlower and the button label.
                AppDataStore.Ticket.synchronization()
                AppDataStore.TicketCondition.synchronizationUpdate()
            }
        })
    }

    /**
     * Starts one ad round: shows the loading view and hides the ticket and popup areas. An opening
     * interstitial is then loaded, and the popup ad is chained from its onLoaded.
     */
    private fun requestInterstitialAdvertise() {
        findViewById<LinearLayout>(R.id.avt_cp_ctaa_ly_loading_container)!!.toVisible(true)
        findViewById<RelativeLayout>(R.id.avt_cp_ctaa_ly_cash_ticket_acquire)!!.toVisible(false)
        findViewById<RelativeLayout>(R.id.avt_cp_ctaa_ly_popup_ads_container)!!.toVisible(false)
        openInterstitialADCoordinator = InterstitialADCoordinator(
            activity = this,
            placementType = InterstitialADCoordinator.PlacementType.TICKET_OPEN,
            object : IInterstitialADCoordinatorCallback {
                override fun onLoaded() {
                    this@CashTicketAcquireActivity.requestPopupAdvertise()
                }

                override fun onOpened() {
                }

                // Any load failure ends the screen through actionAdvertisementInsufficient, so
                // both ads must be available before collecting starts.
                override fun ondFailed() {
                    this@CashTicketAcquireActivity.actionAdvertisementInsufficient()
                }

                // Closing the interstitial, not loading it, is what reveals the ticket pieces.
                override fun onClosed() {
                    this@CashTicketAcquireActivity.actionTicketPiecesLoad()
                }
            }
        )
        openInterstitialADCoordinator.requestAD()
    }

    /**
     * Loads the popup ad so it is ready before any tap; its view is placed into a hidden container
     * that showPopupAD reveals later.
     */
    private fun requestPopupAdvertise() {
        popupADCoordinator = PopupADCoordinator(
            activity = this,
            placementType = PopupADCoordinator.PlacementType.TICKET,
            object : IPopupADCoordinatorCallback {
                override fun oSuccess(view: View) {
                    findViewById<RelativeLayout>(R.id.avt_cp_ctaa_ly_popup_ads_container)!!.toVisible(false)
                    // Clears any ad view from an earlier round so the container holds only the
                    // newest one.
                    findViewById<FrameLayout>(R.id.avt_cp_ctaa_ly_popup_ads_content)!!.removeAllViews()
                    findViewById<FrameLayout>(R.id.avt_cp_ctaa_ly_popup_ads_content)!!.addView(view)
                    // Posting waits until the view has been added before the interstitial is shown
                    // over this screen.
                    findViewById<FrameLayout>(R.id.avt_cp_ctaa_ly_popup_ads_content)!!.post {
                        openInterstitialADCoordinator.showAD()
                    }
                }

                override fun onFailure() {
                    this@CashTicketAcquireActivity.actionAdvertisementInsufficient()
                }
            }
        )
        popupADCoordinator?.requestAD()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cash_ticket_acquire_activity)

        findViewById<ImageView>(R.id.avt_cp_ctaa_iv_page_close)!!.setOnClickWithDebounce {
            this@CashTicketAcquireActivity.exitActivity()
        }

        findViewById<ImageView>(R.id.avt_cp_ctaa_iv_cash_ticket_piece)!!.setOnClickWithDebounce(75L) {
            this@CashTicketAcquireActivity.actionTicketCollect()
        }

        findViewById<Button>(R.id.avt_cp_ctaa_button_acquire)!!.setOnClickWithDebounce {
            this@CashTicketAcquireActivity.requestInterstitialAdvertise()
        }

        // Close button side length: closeButtonSize times 16 before conversion with getToPX, e.g.
        // a size of 2 gives 32F.
        val margin = (closeButtonSize * 16F).getToPX().toInt()
        findViewById<ImageView>(R.id.avt_cp_ctaa_iv_popup_ads_close)!!.layoutParams = (findViewById<ImageView>(R.id.avt_cp_ctaa_iv_popup_ads_close)!!.layoutParams).also {
            it.width = margin
            it.height = margin
        }
        // Hiding the container only dismisses the popup; the collect count and isPopupExposed
        // stay, so it does not show again this round.
        findViewById<ImageView>(R.id.avt_cp_ctaa_iv_popup_ads_close)!!.setOnClickWithDebounce {
            findViewById<RelativeLayout>(R.id.avt_cp_ctaa_ly_popup_ads_container)!!.toVisible(false)
        }

        // Labels and the button text are filled from stored settings first, so they show values
        // before the refreshed count arrives.
        this@CashTicketAcquireActivity.viewTicketConfig()
        this@CashTicketAcquireActivity.setAcquirableTicketCount(AppDataStore.TicketCondition.receivableCount)

        if (isAlwaysFinishActivitiesEnabled(this)) {
            actionAlwaysActivityFinished()
        } else {
            // The ad round starts only after the refreshed count comes back: above zero starts
            // ads, zero or less shows the already-received dialog.
            AppDataStore.TicketCondition.synchronizationUpdate {
                if (it > 0) {
                    this@CashTicketAcquireActivity.requestInterstitialAdvertise()
                } else {
                    this@CashTicketAcquireActivity.actionAlreadyReceived()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the banner and popup ads with the screen; the interstitial coordinators receive no
        // lifecycle calls here.
        findViewById<LinearBannerView>(R.id.avt_cp_ctaa_linearBannerView)!!.stopAd()
        popupADCoordinator?.stopAd()
    }

    override fun onPause() {
        super.onPause()
        findViewById<LinearBannerView>(R.id.avt_cp_ctaa_linearBannerView)!!.onPause()
        popupADCoordinator?.onPause()
    }

    override fun onReceiveFlower(actionName: String?) {
        super.onReceiveFlower(actionName)
        when (actionName) {
            Flower.ACTION_NAME_TICKET_CONDITION -> {
                // Posted so the button update runs as a later message on the Handler's looper
                // rather than inside the notification call.
                Handler().post {
                    setAcquirableTicketCount(AppDataStore.TicketCondition.receivableCount)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<LinearBannerView>(R.id.avt_cp_ctaa_linearBannerView)!!.onResume()
        popupADCoordinator?.onResume()
        // Hides the popup every time the screen returns to the foreground, e.g. after an ad
        // activity closes, so it can only appear through showPopupAD.
        findViewById<RelativeLayout>(R.id.avt_cp_ctaa_ly_popup_ads_container)!!.toVisible(false)
    }

    /**
     * Left empty, so the back key does nothing; the screen closes only through the close button,
     * dialogs or ad callbacks.
     */
    override fun onBackPressed() {
    }

    /**
     * The flag is set before the layout work, so a failure while resizing the spacer still counts
     * as the round's single popup.
     */
    private fun showPopupAD() {
        isPopupExposed = true
        try {
            // 팝업광고 위치 조절
            findViewById<View>(R.id.avt_cp_ctaa_vw_popup_ads_content_position)!!.layoutParams = (findViewById<View>(R.id.avt_cp_ctaa_vw_popup_ads_content_position)!!.layoutParams).also {
                it.height = popupPosition.getToPX().toInt()
            }


        } catch (e: Exception) {
            LogTracer.e { "CashTicketAcquireActivity -> showPopupAD -> Exception -> $e" }
        }
        // Runs even if the resize failed, so the popup still appears at its earlier position.
        findViewById<RelativeLayout>(R.id.avt_cp_ctaa_ly_popup_ads_container)!!.toVisible(true)
    }

    /**
     * Builds the guide text from the configured period in seconds, e.g. 5400 gives 1 hour 30
     * minutes, written with Korean hour and minute units. Because a LocalTime wraps at a day,
     * periods under a minute or exactly 86400 leave the time part empty.
     */
    private fun viewTicketConfig() {
        val period = AppConstants.Setting.App.cashTicket.period
        val limitCount = AppConstants.Setting.App.cashTicket.limitCount

        val aValue = LocalTime(0, 0).plusSeconds(period)
        var timeString = ""

        if (aValue.hourOfDay > 0) {
            timeString += "${aValue.hourOfDay}시간"
        }
        if (aValue.minuteOfHour > 0) {
            timeString += "${aValue.minuteOfHour}분"
        }

        val guideMessage = String.format(getString(R.string.zenrovel_string_cash_ticket_acquire_condition), timeString, limitCount)
        findViewById<TextView>(R.id.avt_cp_ctaa_tv_loading_tips)!!.text = guideMessage.getToHtml()
        findViewById<TextView>(R.id.avt_cp_ctaa_tv_cash_ticket_tips)!!.text = guideMessage.getToHtml()

        findViewById<TextView>(R.id.avt_cp_ctaa_tv_loading_wait)!!.text = getString(R.string.zenrovel_string_cash_ticket_acquire_wait).getToHtml()
    }

    companion object {
        internal const val NAME = "CashTicketAcquireActivity"
        internal const val CODE = "00000"
        /**
         * Opens the screen with FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the task is
         * brought forward and the activities above it are cleared.
         */
        fun start(activity: Activity, isAnimationEnabled: Boolean = false) {
            activity.start(
                intent = Intent(activity, CashTicketAcquireActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
                ActivityTransitionType.NONE.value,
                isAnimationEnabled
            )
        }
    }
}
