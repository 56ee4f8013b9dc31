/*
 * Shows a list of roulette games fetched from ApiRoulette, an auto-scrolling list of recent
 * winners, the user's ticket quantity and a button that opens CashTicketAcquireActivity. onCreate
 * wires the views and seeds the ticket section from AppDataStore. It then starts the games request
 * and the ranking request, whose callbacks swap in adapters or fall back to error and empty
 * states. Flower broadcasts received later re-read AppDataStore, so the header balance, ticket
 * quantity and acquire button stay current. Pause, resume and destroy are forwarded to the linear
 * banner ad, and tapping a game row opens RouletteViewActivity for that row's rouletteID.
 */
package com.zenrovel.sdk.cashbutton.ui.roulette

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGames
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.core.extension.extraBoolean
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toLocaleOver
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.itemdecoration.VerticalDividerItemDecoration
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiRoulette
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.ticket.CashTicketAcquireActivity

import org.joda.time.LocalTime

//Roulette
internal class RouletteListActivity : AppBaseActivity() {

    /**
     * Kept as a field because the same instance is given to the winner RecyclerView and to
     * WinnerDisplayAdapter, which drives the auto-scroll through it; it is assigned in onCreate
     * before requestRouletteWinnerList runs.
     */
    private lateinit var layoutManager: RecyclerView.LayoutManager

    private var showTicketAcquire: Boolean = false // 티켓 획득 노출 여부
    private var ticketQuantity: Int = 0
    private var ticketReceivableCount: Int = 0
    /**
     * Read once when the activity is constructed and never reassigned, so the acquire button text
     * always uses this initial limit.
     */
    private var ticketLimitCount = AppConstants.Setting.App.cashTicket.limitCount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.roulette_list_activity)
        // A missing extra falls back to false; the key is the same one start() writes.
        showTicketAcquire = this.extraBoolean(Companion.extraKeyName) ?: false
        this.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.avt_cp_rla_rcv_winner_list)!!.apply {
            setHasFixedSize(true)
            layoutManager = this@RouletteListActivity.layoutManager
            // block touch input on the auto-scrolling winner list
            let {
                // Returning true intercepts every touch, so drags and taps never reach the winner
                // list or its rows; only the adapter's auto-scroll moves it.
                addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        return true
                    }
                })
            }
        }
        // Starts in LOADING until requestRouletteList installs an adapter or sets ERROR; the retry
        // action calls that same request again.
        findViewById<ComplexListView>(R.id.avt_cp_rla_wrap_list)!!.apply {
            setListLayoutManager(LinearLayoutManager(this@RouletteListActivity))
            setListHasFixedSize(true)
            setListAddItemDecoration(VerticalDividerItemDecoration(this@RouletteListActivity, R.drawable.avtcb_d_v_l_dfe4e9_s24_e24, 1, false))
            setStatus(ComplexListView.ComplexStatus.LOADING)
            actionRetry {
                requestRouletteList()
            }
        }
        findViewById<HeaderBaseView>(R.id.avt_cp_rla_header)!!.apply {
            actionClose { finish() }
        }
        // The ticket views are filled from cached AppDataStore values before any request, so the
        // counts show at once; later changes arrive through onReceiveFlower.
        setTicketQuantity(AppDataStore.Ticket.quantity)
        setTicketReceivableCount(AppDataStore.TicketCondition.receivableCount)
        this.viewTicketConfig()
        requestRouletteList()
        requestRouletteWinnerList()
        findViewById<Button>(R.id.avt_cp_rla_button_cash_ticket_acquire)!!.apply {
            setOnClickListener {
                CashTicketAcquireActivity.start(this@RouletteListActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner ad follows the activity lifecycle: it is paused in onPause, resumed in
        // onResume and stopped here.
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.stopAd()
    }

    override fun onPause() {
        super.onPause()
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onPause()
    }

    override fun onReceiveFlower(name: String?) {
        super.onReceiveFlower(name)
        // Only these three broadcast names are handled; any other name, including null, is left to
        // the base class alone.
        when (name) {
            Flower.ACTION_NAME_CASH_UPDATE -> findViewById<HeaderBaseView>(R.id.avt_cp_rla_header)!!.refreshBalance()
            Flower.ACTION_NAME_TICKET_CONDITION -> this.setTicketReceivableCount(AppDataStore.TicketCondition.receivableCount)
            Flower.ACTION_NAME_TICKET_QUANTITY -> this.setTicketQuantity(AppDataStore.Ticket.quantity)
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onResume()
    }

    //// private
    // 룰렛 목록 조회
    private fun requestRouletteList() {
        // Both callback branches dismiss the dialog, so each call, including retries from the
        // error state, pairs one show with one dismiss.
        this.loadingDialog.show()
        ApiRoulette.getGames(
            object : IEnvelopeCallback<ResRouletteGames> {
                override fun onFailure(failure: EnvelopeFailure) {
                    findViewById<ComplexListView>(R.id.avt_cp_rla_wrap_list)!!.setStatus(ComplexListView.ComplexStatus.ERROR)
                    loadingDialog.dismiss()
                }

                override fun onSuccess(entity: ResRouletteGames) {
                    // Each success builds a new adapter, so a retry replaces the previous rows
                    // completely.
                    findViewById<ComplexListView>(R.id.avt_cp_rla_wrap_list)!!.setListAdapter(RouletteListAdapter(entity.rouletteGameList))
                    loadingDialog.dismiss()
                }
            }
        )
    }

    // 당첨자 룰렛 조회
    private fun requestRouletteWinnerList() {
        ApiRoulette.getRanking(
            object : IEnvelopeCallback<ResRanking> {
                override fun onSuccess(entity: ResRanking) {
                    // The response can arrive after the screen starts closing; returning early
                    // when currentActivity is finishing skips view updates then.
                    if (currentActivity.isFinishing) return
                    // A null or empty ranking hides the list and shows the empty-state text
                    // instead.
                    if (entity.rankingList.isNullOrEmpty()) {
                        findViewById<RecyclerView>(R.id.avt_cp_rla_rcv_winner_list)!!.toVisible(false)
                        findViewById<TextView>(R.id.avt_cp_rla_tv_winner_list_null)!!.toVisible(true)
                    } else {
                        try {
                            // Adapter construction and startAutoScroll are wrapped so any
                            // exception falls back to the same empty state as an empty ranking.
                            val adapterWinner = WinnerDisplayAdapter(this@RouletteListActivity, layoutManager, entity.rankingList)
                            findViewById<RecyclerView>(R.id.avt_cp_rla_rcv_winner_list)!!.adapter = adapterWinner
                            adapterWinner.startAutoScroll()
                            findViewById<RecyclerView>(R.id.avt_cp_rla_rcv_winner_list)!!.toVisible(true)
                            findViewById<TextView>(R.id.avt_cp_rla_tv_winner_list_null)!!.toVisible(false)
                        } catch (e: Exception) {
                            findViewById<RecyclerView>(R.id.avt_cp_rla_rcv_winner_list)!!.toVisible(false)
                            findViewById<TextView>(R.id.avt_cp_rla_tv_winner_list_null)!!.toVisible(true)
                        }
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    if (currentActivity.isFinishing) return
                    // A failed request shows the same empty-state text as an empty ranking, and
                    // nothing here retries the winner list.
                    findViewById<RecyclerView>(R.id.avt_cp_rla_rcv_winner_list)!!.toVisible(false)
                    findViewById<TextView>(R.id.avt_cp_rla_tv_winner_list_null)!!.toVisible(true)
                }
            }
        )
    }

    private fun setTicketQuantity(quantity: Int) {
        this.ticketQuantity = quantity
        // The view shows quantity passed through toLocaleOver with 9999, while ticketQuantity
        // keeps the raw value.
        findViewById<TextView>(R.id.avt_cp_rla_tv_cash_ticket_quantity)!!
            .setText(quantity.toLocaleOver(9999))
    }

    private fun setTicketReceivableCount(receivableCount: Int) {
        this.ticketReceivableCount = receivableCount
        findViewById<Button>(R.id.avt_cp_rla_button_cash_ticket_acquire)!!.apply {
            // The first placeholder gets the limit minus the receivable count and the second the
            // limit: with a limit of 10 and 3 receivable, the string receives 7 and 10.
            setText(String.format(getString(R.string.zenrovel_string_cash_ticket_acquirable_count), (this@RouletteListActivity.ticketLimitCount - this@RouletteListActivity.ticketReceivableCount), ticketLimitCount))
            // The button is enabled only while the receivable count is above 0, so at 0 it cannot
            // open CashTicketAcquireActivity.
            this.isEnabled = this@RouletteListActivity.ticketReceivableCount > 0
        }
    }

    private fun viewTicketConfig() {
        val periodSeconds = AppConstants.Setting.App.cashTicket.period
        val limitCount = AppConstants.Setting.App.cashTicket.limitCount
        // The period in seconds is added to midnight to split it into hours and minutes; Joda's
        // LocalTime wraps at 24 hours, so a period of a day or more loses its whole days.
        val localTime = LocalTime(0, 0).plusSeconds(periodSeconds)
        var timeString = ""
        // Hours and minutes are appended only when nonzero and seconds are dropped: 5400 gives
        // "1시간30분", 3600 gives "1시간", and anything under 60 leaves the string empty.
        if (localTime.hourOfDay > 0) {
            timeString += "${localTime.hourOfDay}시간"
        }
        if (localTime.minuteOfHour > 0) {
            timeString += "${localTime.minuteOfHour}분"
        }
        // The time string and the limit count are formatted into the banner resource, and the
        // result is turned into styled text through toHtml.
        findViewById<TextView>(R.id.avt_cp_omf_tv_banner_description)!!.apply {
            setText(
                String.format(getString(R.string.zenrovel_string_cash_roulette_banner_content), timeString, limitCount).toHtml
            )
        }
    }

    //// inner class
    inner class RouletteListAdapter(val rouletteGames: List<RouletteGameEntity>) : RecyclerView.Adapter<RouletteListAdapter.ItemViewHolder>() {

        override fun getItemCount(): Int = rouletteGames.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_row_roulette_layout, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Rows bind straight from the list passed at construction; the adapter never changes
            // that list.
            holder.bindView(rouletteGames[position])
        }

        inner class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

            @SuppressLint("SetTextI18n")
            fun bindView(item: RouletteGameEntity) {
                itemView.findViewById<TextView>(R.id.avt_cp_lrrl_tv_title)!!.apply {
                    setText(item.title)
                }

                // 타이틀 색상 변경
                itemView.findViewById<TextView>(R.id.avt_cp_lrrl_tv_title)!!.apply {
                    // Three specific rouletteID values each get their own title color; any other
                    // id, including null, falls to the else branch, which uses the same color as
                    // the first id.
                    val color = when (item.rouletteID) {
                        "7d0255b7358d422094f20a9e946bc642" -> {
                            Color.parseColor("#0091EA")
                        }
                        "2a912a4d53ce4ccd9b242420b93731b6" -> {
                            Color.parseColor("#C81451")
                        }
                        "3944077379714bbd8f0e48e0000b2599" -> {
                            Color.parseColor("#CC4600")
                        }
                        else -> {
                            Color.parseColor("#0091EA")
                        }
                    }
                    this.setTextColor(color)
                }
                // 액션 금액 처리 (티켓 x개)
                val ticketAmount = (if (item.participateItems.isNullOrEmpty()) {
                    null
                } else item.participateItems!![0])?.amount ?: 0
                // The amount comes only from the first participate item, and a null or empty list
                // or a null amount yields 0. An amount of 3 shows "티켓 3", while 0 or less shows
                // just "티켓".
                itemView.findViewById<TextView>(R.id.avt_cp_lrrl_tv_action_amount)!!.apply {
                    setText(if (ticketAmount > 0) "티켓 ${ticketAmount}" else "티켓")
                }
                // With no imageUrl, a bundled drawable is chosen by the same three rouletteID
                // values used for the title color, and any other id gets the coin drawable. With a
                // URL, glider loads it and shows that coin drawable if loading fails.
                if (item.imageUrl.isNullOrEmpty()) {
                    itemView.findViewById<ImageView>(R.id.avt_cp_lrrl_iv_icon)!!.apply {
                        setImageResource(
                            when (item.rouletteID) {
                                "7d0255b7358d422094f20a9e946bc642" -> R.drawable.avtcb_ir_cash_roulette_50_list

                                "2a912a4d53ce4ccd9b242420b93731b6" -> R.drawable.avtcb_ir_cash_roulette_600_list

                                "3944077379714bbd8f0e48e0000b2599" -> R.drawable.avtcb_ir_cash_roulette_7000_list

                                else -> R.drawable.avtcb_vd_coin_stroke_silver_10x10
                            }
                        )
                    }
                } else {
                    glider.load(item.imageUrl)
                        .error(R.drawable.avtcb_vd_coin_stroke_silver_10x10)
                        .into(itemView.findViewById<ImageView>(R.id.avt_cp_lrrl_iv_icon)!!)
                }
                // rouletteID is force-unwrapped, so a row whose id is null throws when tapped; the
                // false argument is passed straight to RouletteViewActivity.start.
                itemView.setOnClickListener {
                    RouletteViewActivity.start(
                        this@RouletteListActivity,
                        item.rouletteID!!,
                        false
                    )
                }
            }
        } // class ItemViewHolder

    } // class RouletteListAdapter

    companion object {
        const val CODE = "00000"
        const val NAME = "RouletteListActivity"
        const val extraKeyName = "bundle:show-ticket-acquire"

        /**
         * finishSelf is handed to the start extension as killed, and no transition animation is
         * requested (ActivityTransitionType.NONE).
         */
        fun start(activity: Activity, showTicketAcquire: Boolean = false, finishSelf: Boolean = false) {
            val intent = Intent(activity, RouletteListActivity::class.java).apply {
                // If this activity already sits in the task, the activities above it are cleared
                // rather than a new copy being stacked on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The flag travels under extraKeyName, which onCreate reads back with a default of
                // false.
                putExtra(extraKeyName, showTicketAcquire)
            }
            activity.start(intent, animator = ActivityTransitionType.NONE.value, killed = finishSelf)
        }
    }
}
