/*
 * Builds a compact header with a back arrow, a title and a balance group (icon, ticker and a
 * new-balance dot), configured from XML attributes at inflation. If the balance is visible and
 * actionable, tapping the ticker itself, not a surrounding row, hides the dot, clears
 * PrefRepository.IsNew.cashBalance and opens CashHistoryListActivity from an Activity context.
 * actionBack wires the same callback to both the arrow and the title, and the title only forwards
 * it while the arrow is visible. The balance text and dot are set from stored values during
 * construction and updated only through refreshBalance.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.getToLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.ticker.TickerView
import com.zenrovel.sdk.cashbutton.ui.history.CashHistoryListActivity

internal class HeaderSmallView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Set once from attributes and checked again by every refresh to gate the dot.
     */
    private var visibleBalance: Boolean = false
    /**
     * Read only during init, to decide whether the ticker becomes clickable.
     */
    private var actionBalance: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.component_header_small_layout, this)

        // recycle runs in finally, so the TypedArray is released even if an attribute lookup
        // throws. The error is only logged.
        context.obtainStyledAttributes(attrs, R.styleable.HeaderSmallView).apply {
            try {
                getString(R.styleable.HeaderSmallView_title)?.run {
                    findViewById<TextView>(R.id.avt_cp_chsl_tv_header_title)!!.text = this
                }
                findViewById<ImageView>(R.id.avt_cp_chsl_iv_arrow_back)!!.toVisible(getBoolean(R.styleable.HeaderSmallView_hsv_visible_back, false))
                visibleBalance = getBoolean(R.styleable.HeaderSmallView_hsv_visible_balance, false)
                actionBalance = getBoolean(R.styleable.HeaderSmallView_hsv_action_balance, false)
                findViewById<TickerView>(R.id.avt_cp_chsl_tv_header_balance)!!.toVisible(visibleBalance)
                findViewById<ImageView>(R.id.avt_cp_chsl_iv_header_balance_icon)!!.toVisible(visibleBalance)
                if (visibleBalance && actionBalance) {
                    findViewById<TickerView>(R.id.avt_cp_chsl_tv_header_balance)!!.setOnClickListener {
                        // `this` is the Context here, while findViewById still targets this view.
                        // Navigation happens only when the context is an Activity.
                        context.apply {
                            findViewById<View>(R.id.avt_cp_chsl_vw_header_balance_dot)!!.toVisible(false)
                            PrefRepository.IsNew.cashBalance = false
                            (this as? Activity)?.run {
                                CashHistoryListActivity.start(this)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                LogTracer.e { "HeaderSmallView -> obtainStyledAttributes -> $ex" }
            } finally {
                recycle()
            }
        }
        findViewById<TickerView>(R.id.avt_cp_chsl_tv_header_balance)!!.text = AppDataStore.Cash.balance.getToLocale()
        // The dot needs both a visible balance and a true new-balance flag.
        findViewById<View>(R.id.avt_cp_chsl_vw_header_balance_dot)!!.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }

    /**
     * Takes a string resource id and sets it as the title.
     */
    fun updateTitleResource(@StringRes stringId: Int = 0) = findViewById<TextView>(R.id.avt_cp_chsl_tv_header_title)!!.setText(stringId)

    fun updateTitleText(text: String) = findViewById<TextView>(R.id.avt_cp_chsl_tv_header_title)!!.setText(text)

    /**
     * Each call replaces both listeners. The title checks the arrow's visibility at tap time, so
     * hiding the arrow later also disables the title tap.
     */
    fun actionBack(action: (View) -> Unit) {
        findViewById<ImageView>(R.id.avt_cp_chsl_iv_arrow_back)!!.setOnClickListener { action(it) }
        findViewById<TextView>(R.id.avt_cp_chsl_tv_header_title)!!.setOnClickListener {
            if (findViewById<ImageView>(R.id.avt_cp_chsl_iv_arrow_back)!!.visibility == View.VISIBLE) {
                action(it)
            }
        }
    }

    /**
     * Re-reads the stored balance and flag. It must be called after either changes, because
     * nothing here observes them.
     */
    fun refreshBalance() {
        findViewById<TickerView>(R.id.avt_cp_chsl_tv_header_balance)!!.text = AppDataStore.Cash.balance.getToLocale()
        findViewById<View>(R.id.avt_cp_chsl_vw_header_balance_dot)!!.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }
}
