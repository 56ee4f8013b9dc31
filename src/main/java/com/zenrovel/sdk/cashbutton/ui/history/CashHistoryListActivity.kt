/*
 * Displays a cash history screen. onCreate wires the close button and sets up the ComplexListView
 * with a layout manager, a divider, a LOADING status and a retry action, then calls
 * requestCashHistory. That call fetches a ResCashHistory from ApiCash. On success,
 * viewButtonHistory fills the three daily totals and a new CashHistoryListAdapter is attached. On
 * failure, the totals show "-" and the list switches to ERROR, whose retry action runs the same
 * request again. The pause, resume and destroy callbacks forward to a LinearBannerView looked up
 * by id.
 */
package com.zenrovel.sdk.cashbutton.ui.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryRelationType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.ButtonItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.HistoryItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.getToLocale
import com.zenrovel.sdk.cashbutton.core.extension.getToPX
import com.zenrovel.sdk.cashbutton.core.extension.toInVisible
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.itemdecoration.VerticalDividerItemDecoration
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import kotlin.math.abs

internal class CashHistoryListActivity : AppBaseActivity() {
    companion object {
        /**
         * Wraps the launch in an Intent with FLAG_ACTIVITY_CLEAR_TOP. If an instance already sits
         * in the task, the activities above it are cleared instead of a second copy being stacked.
         * The start extension receives the NONE transition value, matching activityTransitionType.
         */
        fun start(activity: Activity) {
            Intent(activity, CashHistoryListActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.run {
                activity.start(this, ActivityTransitionType.NONE.value, false)
            }
        }

        const val NAME = "CashHistoryListActivity"
        const val CODE = "00000"
    }

    override val activityTransitionType: ActivityTransitionType
        get() = ActivityTransitionType.NONE

    /**
     * Shows the loading dialog on every call, including retries, and both callbacks dismiss it as
     * their last step. Each success builds a fresh adapter, so repeated requests replace the list
     * rather than append to it.
     */
    private fun requestCashHistory() {
        this.loadingDialog.show()
        ApiCash.getHistory(object : IEnvelopeCallback<ResCashHistory> {
            override fun onFailure(failure: EnvelopeFailure) {
                // Passing null resets all three totals to "-", so a failed retry never leaves
                // amounts from an earlier success on screen.
                this@CashHistoryListActivity.viewButtonHistory(null)
                // The `!!` requires the layout to contain this ComplexListView. Without it the
                // callback throws before the dialog is dismissed.
                findViewById<ComplexListView>(R.id.avt_cp_chla_wrap_cash_history_list)!!
                    .setStatus(ComplexListView.ComplexStatus.ERROR)
                this@CashHistoryListActivity.loadingDialog.dismiss()
            }

            override fun onSuccess(history: ResCashHistory) {
                this@CashHistoryListActivity.viewButtonHistory(history.button)
                findViewById<ComplexListView>(R.id.avt_cp_chla_wrap_cash_history_list)!!.let {
                    // Wraps history.history as it was received. The adapter never reloads, so a
                    // new response needs a new adapter.
                    val adapter = CashHistoryListAdapter(historyList = history.history)
                    it.setListAdapter(adapter)
                }
                this@CashHistoryListActivity.loadingDialog.dismiss()
            }
        })
    }

    /**
     * Fills the before-yesterday, yesterday and today amount views. A present entity gets each
     * value formatted by getToLocale. A null entity puts "-" in all three.
     */
    private fun viewButtonHistory(entity: ButtonItemEntity?) {
        entity?.let {
            findViewById<TextView>(R.id.avt_cp_chla_tv_before_yesterday_amount)!!.text =
                it.beforeYesterday.getToLocale()
            findViewById<TextView>(R.id.avt_cp_chla_tv_yesterday_amount)!!.text =
                it.yesterday.getToLocale()
            findViewById<TextView>(R.id.avt_cp_chla_tv_today_amount)!!.text =
                it.today.getToLocale()
        } ?: run {
            findViewById<TextView>(R.id.avt_cp_chla_tv_before_yesterday_amount)!!.text = "-"
            findViewById<TextView>(R.id.avt_cp_chla_tv_yesterday_amount)!!.text = "-"
            findViewById<TextView>(R.id.avt_cp_chla_tv_today_amount)!!.text = "-"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.cash_history_list_activity)

        // (1) CloseButton event listener
        this.findViewById<ImageView>(R.id.avt_cp_chla_iv_popupClose)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })

        // The list is configured before the first request, so the LOADING status is visible until
        // one of the callbacks changes or fills it.
        this.findViewById<ComplexListView>(R.id.avt_cp_chla_wrap_cash_history_list)!!.let {
            it.setListHasFixedSize(false)
            it.setListLayoutManager(LinearLayoutManager(this))
            it.setStatus(ComplexListView.ComplexStatus.LOADING)
            // The divider height is 1 converted to pixels by getToPX, so its thickness follows
            // screen density.
            it.setListAddItemDecoration(
                VerticalDividerItemDecoration(
                    this,
                    R.drawable.avtcb_d_v_l_dfe4e9_s24,
                    1.getToPX().toInt(),
                    false
                )
            )
            // Retry goes through requestCashHistory, so the dialog and the success or failure
            // handling are identical to the first load.
            it.actionRetry {
                this@CashHistoryListActivity.requestCashHistory()
            }
        }

        // Runs only after the list is set up, because both callbacks look up and update that view.
        requestCashHistory()
    }

    inner class CashHistoryListAdapter(
        val historyList: List<HistoryItemEntity>
    ) : RecyclerView.Adapter<CashHistoryListAdapter.ItemViewHolder>() {

        /**
         * Read once when the adapter is built. getItemCount and the last-row check both use this
         * stored count rather than the list's current size.
         */
        val itemSize = historyList.size

        override fun getItemCount(): Int {
            return itemSize
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Skips binding while the activity is finishing. The holder then keeps whatever it
            // showed before.
            if (!isFinishing) {
                val itemData = historyList[position]
                // isLast is true only at the final position. For example, with 5 items only
                // position 4 shows the end-of-list view.
                holder.bindItemView(entity = itemData,
                    isLast = (position == itemSize - 1)
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_row_cash_history, parent, false)
            return ItemViewHolder(itemView)
        }

        inner class ItemViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

            /**
             * The badge text and background come from the history type. NONE hides the badge
             * through toInVisible(isGone = true). CANCEL picks its text by relation type (plain,
             * accumulate or use) but always uses the same background.
             */
            private fun setViewBadge(
                view: TextView,
                type: CashHistoryType,
                relationType: CashHistoryRelationType
            ) {
                when (type) {
                    CashHistoryType.NONE -> {
                        view.toInVisible(isGone = true)
                    }
                    CashHistoryType.ACCUMULATE -> {
                        view.setText(R.string.zenrovel_string_badge_cash_accumulate)
                        view.setBackgroundResource(R.drawable.avtcb_shp_rt_0091ea_r4)
                    }
                    CashHistoryType.USE -> {
                        view.setText(R.string.zenrovel_string_badge_cash_use)
                        view.setBackgroundResource(R.drawable.avtcb_shp_rt_ff9100_r4)
                    }
                    CashHistoryType.CANCEL -> {
                        when (relationType) {
                            CashHistoryRelationType.NONE -> {
                                view.setText(R.string.zenrovel_string_badge_cash_cancel)
                            }
                            CashHistoryRelationType.ACCUMULATE -> {
                                view.setText(R.string.zenrovel_string_badge_cash_cancel_accumulate)
                            }
                            CashHistoryRelationType.USE -> {
                                view.setText(R.string.zenrovel_string_badge_cash_cancel_use)
                            }
                        }
                        view.setBackgroundResource(R.drawable.avtcb_shp_rt_ef5350_r4)
                    }
                }
            }

            /**
             * Both historyType and historyRelationType must be non-null, because the `!!` throws
             * otherwise. The amount is shown as an absolute value, so a cash of -300 is formatted
             * from 300 by getToLocale.
             */
            fun bindItemView(entity: HistoryItemEntity, isLast: Boolean) {
                this.setViewBadge(
                    itemView.findViewById<TextView>(R.id.cash_history_badge)!!,
                    entity.historyType!!,
                    entity.historyRelationType!!
                )
                itemView.findViewById<TextView>(R.id.cash_history_description)!!.text =
                    entity.description
                itemView.findViewById<TextView>(R.id.cash_history_subject)!!.text =
                    entity.subject
                itemView.findViewById<AppCompatTextView>(R.id.cash_history_amount)!!.text =
                    abs(entity.cash).getToLocale()
                // When createDateTime is present, the date view receives toInVisible(isGone =
                // true) and text in the pattern "yyyy.MM.dd HH:mm:ss". When it is null, the view
                // receives toInVisible(isGone = false) and its text is not set.
                entity.createDateTime?.let {
                    itemView.findViewById<TextView>(R.id.cash_history_create_datetime)!!.toInVisible(
                        isGone = true
                    )
                    itemView.findViewById<TextView>(R.id.cash_history_create_datetime)!!.text =
                        it.toString("yyyy.MM.dd HH:mm:ss")
                } ?: let {
                    itemView.findViewById<TextView>(R.id.cash_history_create_datetime)!!.toInVisible(
                        isGone = false
                    )
                }

                // Visibility follows isLast, so every bind sets it. A recycled holder that was
                // last in a previous bind is hidden again when reused for another row.
                itemView.findViewById<LinearLayout>(R.id.cash_history_eol)!!.toVisible(isLast)
            }
        }
    }

    /**
     * The layout must contain avt_cp_fmf_linearBannerView, since this override and the pause and
     * resume ones throw through `!!` otherwise. stopAd runs after super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.stopAd()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the banner after the activity's own onPause has run.
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the banner after super.onResume, mirroring onPause.
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onResume()
    }
}
