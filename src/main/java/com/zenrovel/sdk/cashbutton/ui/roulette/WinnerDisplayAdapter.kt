/*
 * Displays a fixed list of ranking entries and steps the list one row at a time on a timer. The
 * holder builds each row from its entry. startAutoScroll moves the list through the layout manager
 * it was given, which must be the one attached to the list. Each call posts its next call to the
 * main thread five seconds later, so the loop runs until a call finds the activity finishing or
 * destroyed.
 */
package com.zenrovel.sdk.cashbutton.ui.roulette

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RankingEntity
import com.zenrovel.sdk.cashbutton.core.extension.toFeedTime
import com.zenrovel.sdk.cashbutton.core.extension.toHtml

/**
 * The roulette screens' winner ticker: one row per ranking entry (who won what, and when), stepped
 * through one row every five seconds on the list's own layout manager while the activity lives.
 */
internal class WinnerDisplayAdapter(
    private val activity: Activity,
    private val layoutManager: RecyclerView.LayoutManager,
    private val rankings: List<RankingEntity>
) : RecyclerView.Adapter<WinnerDisplayAdapter.ItemViewHolder>() {

    /**
     * Index of the row the next step brings into view. At 0 the list jumps back to the top instead
     * of scrolling smoothly.
     */
    private var currentPosition = 0

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(ranking: RankingEntity) {
            // The !! makes a row layout without either view fail here, at bind time.
            val title = itemView.findViewById<TextView>(R.id.avt_cp_lrwdl_tv_title)!!
            val datetime = itemView.findViewById<TextView>(R.id.avt_cp_lrwdl_tv_datetime)!!
            title.text = if (ranking.nickname.isNullOrEmpty()) {
                activity.getString(R.string.zenrovel_string_who_won_null).toHtml
            } else {
                activity.getString(R.string.zenrovel_string_who_won_display).format(ranking.nickname, ranking.rewardText).toHtml
            }
            datetime.text = ranking.createDateTime?.toFeedTime().orEmpty()
            // The time is hidden for an entry without a nickname as well as for one without a
            // date, so an anonymous row shows only its title.
            datetime.visibility = if (ranking.createDateTime == null || ranking.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun startAutoScroll() {
        // With one entry or none there is nothing to step through. Every call starts a chain of
        // its own, so two calls step the list twice per period.
        if (activity.isFinishing || activity.isDestroyed || rankings.size <= 1) return
        if (currentPosition == 0) {
            layoutManager.scrollToPosition(0)
        } else {
            layoutManager.startSmoothScroll(object : LinearSmoothScroller(activity) {
                // This returns milliseconds per pixel, here 500 ms per densityDpi pixels, so a
                // 48dp row takes 150 ms at any density: at 320 dpi it is 96 px at 1.5625 ms each.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 500f / displayMetrics.densityDpi
            }.apply { targetPosition = currentPosition })
        }
        Handler(Looper.getMainLooper()).postDelayed({
            // Wraps after the last row: with three entries the index runs 0, 1, 2, 0, and the step
            // to 0 jumps back rather than scrolling through every row.
            currentPosition = if (rankings.size > currentPosition + 1) currentPosition + 1 else 0
            startAutoScroll()
        }, 5000L)
    }

    override fun getItemCount(): Int = rankings.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bindView(rankings[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_winner_display_layout, parent, false))
}
