/*
 * Builds a header bar with a title, a close icon and a balance group (icon, ticker text and a
 * new-balance dot), configured from XML attributes at inflation. The balance shows only when its
 * visibility attribute is true. If the action attribute is also true, tapping the balance row
 * hides the dot, clears PrefRepository.IsNew.cashBalance and opens CashHistoryListActivity when
 * the context is an Activity. The balance text and dot are read from AppDataStore and
 * PrefRepository during construction and again only in refreshBalance, so callers must invoke it
 * after those values change.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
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

internal class HeaderBaseView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Set once from attributes. The dot checks it on every refresh, so a hidden balance never
     * shows its dot.
     */
    private var visibleBalance: Boolean = false
    /**
     * Read only during init, to decide whether the balance row gets a click listener.
     */
    private var actionBalance: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.component_header_base_layout, this)

        // The TypedArray is recycled in finally, even on failure. An exception is logged, and
        // attributes applied before it keep their effect.
        context.obtainStyledAttributes(attrs, R.styleable.HeaderBaseView).apply {
            try {
                getString(R.styleable.HeaderBaseView_title)?.run {
                    findViewById<TextView>(R.id.avt_cp_chbl_tv_header_title)!!.text = this
                }
                findViewById<ImageView>(R.id.avt_cp_chbl_iv_header_close)!!.toVisible(getBoolean(R.styleable.HeaderBaseView_hbv_visible_close, false))
                visibleBalance = getBoolean(R.styleable.HeaderBaseView_hbv_visible_balance, false)
                actionBalance = getBoolean(R.styleable.HeaderBaseView_hbv_action_balance, false)
                findViewById<ImageView>(R.id.avt_cp_chbl_iv_header_balance_icon)!!.toVisible(visibleBalance)
                findViewById<TickerView>(R.id.avt_cp_chbl_tv_header_balance)!!.toVisible(visibleBalance)
                if (visibleBalance && actionBalance) {
                    findViewById<LinearLayout>(R.id.avt_cp_chbl_ly_balance)!!.setOnClickListener {
                        // Inside this block `this` is the Context. findViewById still resolves to
                        // this view, because Context declares no such method. A non-Activity
                        // context hides the dot and clears the flag but does not navigate.
                        context.apply {
                            findViewById<View>(R.id.avt_cp_chbl_vw_header_balance_dot)!!.toVisible(false)
                            PrefRepository.IsNew.cashBalance = false
                            (this as? Activity)?.run {
                                CashHistoryListActivity.start(this)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                LogTracer.e { "HeaderBaseView -> obtainStyledAttributes -> $ex" }
            } finally {
                recycle()
            }
        }
        findViewById<TickerView>(R.id.avt_cp_chbl_tv_header_balance)!!.text = AppDataStore.Cash.balance.getToLocale()
        // The dot shows only when the balance is visible and the stored new-balance flag is still
        // true.
        findViewById<View>(R.id.avt_cp_chbl_vw_header_balance_dot)!!.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }

    /**
     * Takes a string resource id and sets it as the title.
     */
    fun updateTitleResource(@StringRes stringId: Int = 0) = findViewById<TextView>(R.id.avt_cp_chbl_tv_header_title)!!.setText(stringId)

    fun updateTitleText(text: String) = findViewById<TextView>(R.id.avt_cp_chbl_tv_header_title)!!.setText(text)

    /**
     * The listener is set whether or not the close icon was made visible by the attribute. Each
     * call replaces it.
     */
    fun actionClose(action: (View) -> Unit) {
        findViewById<ImageView>(R.id.avt_cp_chbl_iv_header_close)!!.setOnClickListener { action(it) }
    }

    /**
     * Re-reads both stored values, so the dot can reappear if the flag has been set to true again
     * elsewhere.
     */
    fun refreshBalance() {
        findViewById<TickerView>(R.id.avt_cp_chbl_tv_header_balance)!!.text = AppDataStore.Cash.balance.getToLocale()
        findViewById<View>(R.id.avt_cp_chbl_vw_header_balance_dot)!!.toVisible(visibleBalance && PrefRepository.IsNew.cashBalance)
    }
}
