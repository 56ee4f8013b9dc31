/*
 * Hosts a ticket-based roulette game for a single roulette ID passed in an intent parcel and
 * looked up in a local settings table. On start it syncs the ticket store, then asks the server
 * for game settings and a winner list. Tapping play posts a participation request. On success the
 * plate spins to the win angle or to a lose angle, the cash and ticket stores are re-synced, and
 * the result overlay is shown. The flags isPlaying and isPlayable, plus the ticket counts, decide
 * whether play, close and back are allowed.
 */
package com.zenrovel.sdk.cashbutton.ui.roulette

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResParticipateRoulette
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGame
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.ParticipateEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.RouletteParcel
import com.zenrovel.sdk.cashbutton.core.entity.roulette.RouletteInfoEntity
import com.zenrovel.sdk.cashbutton.core.extension.compoundDrawablesWithIntrinsicBounds
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toLocaleOver
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiRoulette
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

import kotlin.random.Random

internal class RouletteViewActivity : AppBaseActivity() {
    companion object {
        const val NAME = "RouletteViewActivity"
        const val CODE = "00000"

        /**
         * The extra key must match the one read by extraParcel in onCreate.
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task to the front and clears
         * the activities above it, rather than stacking a second copy.
         */
        fun start(activity: Activity, rouletteID: String, animated: Boolean = false) {
            val intent = Intent(activity, RouletteViewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("parcel:roulette-view", RouletteParcel(rouletteID))
            }
            activity.start(intent, ActivityTransitionType.NONE.value, animated)
        }
    }

    /**
     * True from the moment the spin starts until both post-spin syncs finish. While it is set, the
     * header close action and the back key do nothing.
     */
    private var isPlaying = false
    /**
     * Mirrors the enabled state of the play button. It is recomputed whenever either ticket count
     * changes.
     */
    private var isPlayable = false

    private lateinit var rouletteID: String
    private lateinit var rouletteInfo: RouletteInfoEntity
    private var ticketQuantity: Int = 0
    private var needTicketQuantity: Int = 0
    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * Play is allowed when owned tickets are at least the needed count. For example, needing 3
     * with 2 owned disables the button.
     */
    private fun setNeedTicketQuantity(quantity: Int) {
        needTicketQuantity = quantity
        setPlayable(needTicketQuantity <= ticketQuantity)

        findViewById<TextView>(R.id.avt_cp_rva_tv_cash_ticket_need_count)!!.text =
            getString(R.string.zenrovel_string_cash_roulette_ticket_need_count).format(needTicketQuantity).toHtml
    }

    private fun setPlayable(playable: Boolean) {
        isPlayable = playable
        findViewById<RelativeLayout>(R.id.avt_cp_rva_ly_roulette_play)!!.isEnabled = isPlayable
        findViewById<AppCompatTextView>(R.id.avt_cp_rva_tv_roulette_play)!!.compoundDrawablesWithIntrinsicBounds(
            if (isPlayable) R.drawable.avtcb_vd_ticket_button_on else R.drawable.avtcb_vd_ticket_button_off
        )
    }

    /**
     * Uses the same comparison as setNeedTicketQuantity, so either setter can flip playability.
     * After a spin disables play, the button is re-enabled only when one of these setters runs
     * again, such as from the ticket-quantity flower action.
     */
    private fun setTicketQuantity(quantity: Int) {
        ticketQuantity = quantity
        setPlayable(ticketQuantity >= needTicketQuantity)

        findViewById<TextView>(R.id.avt_cp_rva_tv_cash_ticket_count)!!.text = ticketQuantity.toLocaleOver(9999)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.roulette_view_activity)

        // A missing parcel or an ID absent from infoTable shows an error toast and finishes the
        // activity. The return stops the setup below from touching uninitialised lateinit fields.
        val parcel = extraParcel<RouletteParcel>("parcel:roulette-view")
        if (parcel == null) {
            showToast(R.string.zenrovel_string_message_error_common) { finish() }
            return
        }

        if (!AppConstants.Setting.CashRoulette.infoTable.containsKey(parcel.rouletteID)) {
            showToast(R.string.zenrovel_string_message_error_common) { finish() }
            return
        }
        rouletteID = parcel.rouletteID!!
        rouletteInfo = AppConstants.Setting.CashRoulette.infoTable[parcel.rouletteID]!!

        // Closing is ignored while a spin is running, so the result step is never skipped.
        findViewById<HeaderBaseView>(R.id.avt_cp_rva_header)!!.actionClose { if (!isPlaying) finish() }

        // setup
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.avt_cp_rva_rcv_winner_list)!!.apply {
            setHasFixedSize(true)
            setLayoutManager(this@RouletteViewActivity.layoutManager)
            // swallow all touches so the winner list only scrolls on its own
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                // Returning true intercepts every touch, so the user cannot drag or tap rows. The
                // adapter's auto-scroll, which shares this layoutManager, is the only thing that
                // moves the list.
                override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean = true
            })
        }

        // value-refresh
        setTicketQuantity(AppDataStore.Ticket.quantity)
        setNeedTicketQuantity(rouletteInfo.ticketCount)
        findViewById<ImageView>(R.id.avt_cp_rva_iv_roulette_plate)!!.setImageResource(rouletteInfo.plateResId)
        findViewById<ImageView>(R.id.avt_cp_rva_iv_roulette_bet)!!.setImageResource(rouletteInfo.plateBetResId)

        // 버튼 클릭 이벤트
        findViewById<TextView>(R.id.avt_cp_rva_tv_roulette_result_close)!!.setOnClickListener { v ->
            findViewById<FrameLayout>(R.id.avt_cp_rva_ly_roulette_result_container)!!.toVisible(false)
        }
        // Debounced so that rapid taps are less likely to send duplicate participation requests.
        // The button is also disabled whenever isPlayable is false.
        findViewById<RelativeLayout>(R.id.avt_cp_rva_ly_roulette_play)!!.setOnClickWithDebounce { requestPlayRoulette() }

        // 액션
        AppDataStore.Ticket.synchronization {
            requestRouletteGame()
            requestRouletteWinnerList()
        }
    }

    /**
     * The server decides the outcome; this method only animates it.
     */
    private fun animateRoulettePlate(roulette: ResParticipateRoulette) {
        isPlaying = true
        setPlayable(false)

        val endAngle = when (roulette.isWin) {
            true -> rouletteInfo.winAngle
            // A loss picks a random entry from loseAngle using an index in the range 0 to size -
            // 2.
            false -> rouletteInfo.loseAngle[Random.nextInt(rouletteInfo.loseAngle.size - 1)]
        }
        // The target is ten full turns plus the end angle. A winAngle of 45 gives 3645 degrees,
        // which settles visually at 45. The rotation restarts from 0 on every spin.
        ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.avt_cp_rva_iv_roulette_plate),
            "rotation",
            0f, 3600f + endAngle
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 5000
            addListener(object : AnimatorEventCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    // Cash is synced first, then tickets. Only after both callbacks does the spin
                    // count as over and the result appear.
                    AppDataStore.Cash.synchronization { _, _ ->
                        AppDataStore.Ticket.synchronization {
                            isPlaying = false
                            showResult(roulette)
                        }
                    }
                }
            })
        }.start()
    }

    @SuppressLint("SetTextI18n")
    private fun showResult(roulette: ResParticipateRoulette) {
        // Handler() binds to the looper of the calling thread, so the UI updates run on a later
        // pass of that loop instead of inside the sync callback.
        Handler().post(object : Runnable {
            override fun run() {
                LogTracer.i { "RESULT -> $roulette" }
                // 결과 텍스트
                if (roulette.rewardText.contains("당첨")) {
                    findViewById<TextView>(R.id.avt_cp_rva_iv_roulette_result_text)!!.text = roulette.rewardText
                } else {
                    findViewById<TextView>(R.id.avt_cp_rva_iv_roulette_result_text)!!.text = roulette.rewardText + " 당첨"
                }

                // 결과 아이콘
                findViewById<ImageView>(R.id.avt_cp_rva_iv_roulette_result_icon)!!.setImageResource(
                    if (roulette.isWin) rouletteInfo.winIconResId else rouletteInfo.loseIconResId
                )

                // 결과 컨테이너
                findViewById<FrameLayout>(R.id.avt_cp_rva_ly_roulette_result_container)!!.toVisible(true)

                // 당첨시, 평가 팝업 플래그
                if (!AppConstants.Setting.App.hasCommentPopup) {
                    // The flag is written only while false. A win sets it, and a later loss cannot
                    // clear it.
                    AppConstants.Setting.App.hasCommentPopup = roulette.isWin
                }
            }
        })
    }

    private fun requestRouletteGame() {
        ApiRoulette.getGame(rouletteID, object : IEnvelopeCallback<ResRouletteGame> {
            override fun onSuccess(envelope: ResRouletteGame) {
                // The server's amount for the participation item with this fixed ID overrides the
                // local ticket count. If no item matches, the value from rouletteInfo is kept.
                val ticketItem: ParticipateEntity? = envelope.participateItems.firstOrNull { it.itemID == "e1af96f44db641a2b718bfb1d558eba4" }
                setNeedTicketQuantity(ticketItem?.amount ?: rouletteInfo.ticketCount)
                findViewById<HeaderBaseView>(R.id.avt_cp_rva_header)!!.updateTitleText(envelope.title)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // A failure to load the game is fatal to the screen: the dialog's callback
                // finishes the activity.
                failure.showDialog(this@RouletteViewActivity) {
                    finish()
                }
            }
        })
    }

    private fun requestRouletteWinnerList() {
        ApiRoulette.getRanking(object : IEnvelopeCallback<ResRanking> {
            override fun onSuccess(envelope: ResRanking) {
                // Skips all view work when the current activity is finishing, because the response
                // can arrive after the user has left.
                if (!currentActivity.isFinishing) {
                    try {
                        // An empty or null list shows the empty-state text in place of the list.
                        if (envelope.rankingList.isNullOrEmpty()) {
                            findViewById<RecyclerView>(R.id.avt_cp_rva_rcv_winner_list)!!.toVisible(false)
                            findViewById<TextView>(R.id.avt_cp_rva_tv_winner_list_null)!!.toVisible(true)
                        } else {
                            val adapter = WinnerDisplayAdapter(
                                this@RouletteViewActivity,
                                layoutManager,
                                envelope.rankingList
                            )
                            findViewById<RecyclerView>(R.id.avt_cp_rva_rcv_winner_list)!!.adapter = adapter
                            adapter.startAutoScroll()
                            findViewById<RecyclerView>(R.id.avt_cp_rva_rcv_winner_list)!!.toVisible(true)
                            findViewById<TextView>(R.id.avt_cp_rva_tv_winner_list_null)!!.toVisible(false)
                        }
                    } catch (error: Exception) {
                        findViewById<RecyclerView>(R.id.avt_cp_rva_rcv_winner_list)!!.toVisible(false)
                        findViewById<TextView>(R.id.avt_cp_rva_tv_winner_list_null)!!.toVisible(true)
                    }
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (!currentActivity.isFinishing) {
                    findViewById<RecyclerView>(R.id.avt_cp_rva_rcv_winner_list)!!.toVisible(false)
                    findViewById<TextView>(R.id.avt_cp_rva_tv_winner_list_null)!!.toVisible(true)
                }
            }
        })
    }

    private fun requestPlayRoulette() {
        ApiRoulette.postParticipate(rouletteID, object : IEnvelopeCallback<ResParticipateRoulette> {
            override fun onSuccess(envelope: ResParticipateRoulette) {
                animateRoulettePlate(envelope)
            }

            // A failed participation shows a dialog and leaves the screen open. isPlaying has not
            // been set at this point, so close and back still work.
            override fun onFailure(failure: EnvelopeFailure) {
                failure.showDialog(this@RouletteViewActivity) {
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The banner view follows the activity lifecycle: it resumes and pauses with it, and its
        // ad stops on destroy.
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.stopAd()
    }

    /**********************************************************************************************
     * override functions
     **********************************************************************************************/
    override fun onReceiveFlower(action: String?) {
        super.onReceiveFlower(action)
        when (action) {
            // Both actions post their updates through a Handler on the delivering thread's looper,
            // rather than updating views inside the notification call itself.
            Flower.ACTION_NAME_CASH_UPDATE -> Handler().post(object : Runnable {
                override fun run() {
                    findViewById<HeaderBaseView>(R.id.avt_cp_rva_header)!!.refreshBalance()
                }
            })

            Flower.ACTION_NAME_TICKET_QUANTITY -> Handler().post(object : Runnable {
                override fun run() {
                    // Reads the stored quantity again and runs it through setTicketQuantity, which
                    // also recomputes playability against the current needed count.
                    setTicketQuantity(AppDataStore.Ticket.quantity)
                }
            })
        }
    }

    override fun onBackPressed() {
        // Back is swallowed during a spin. Otherwise the first press hides an open result overlay,
        // and only a later press finishes the activity.
        if (isPlaying) return

        if (findViewById<FrameLayout>(R.id.avt_cp_rva_ly_roulette_result_container)!!.visibility == View.VISIBLE) {
            findViewById<FrameLayout>(R.id.avt_cp_rva_ly_roulette_result_container)!!.toVisible(false)
            return
        }

        finish()
    }
}
