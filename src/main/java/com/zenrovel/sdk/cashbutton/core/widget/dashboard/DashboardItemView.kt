/*
 * Shows one dashboard entry: a title taken from the item type, an amount, an icon and a circular
 * progress ring styled by type. initialize stores the item's data and calls itemBind, and only
 * after that does the view show real content. Clicks then report the type and code to
 * callbackItemSelected. For offerwall and friend-invite items the ring is driven straight to the
 * item amount. For the other types updateBalance drives it with the cash balance. When the ring
 * reports completion, progressCallback switches the amount text and the ring centre to highlight
 * colours, once per initialize.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.extension.compoundDrawablesWithIntrinsicBounds
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.widget.circleprogress.CircleProgressView
import com.zenrovel.sdk.cashbutton.core.widget.circleprogress.IProgressCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class DashboardItemView constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs), View.OnClickListener {

    companion object {
        const val NAME = "DashboardItemView"
    }

    /**
     * Receives the current type and code on every click, and while it is null clicks do nothing.
     */
    var callbackItemSelected: IDashboardItemCallback? = null
    var itemType: DashboardItemType = DashboardItemType.PURCHASE
    /**
     * Holds -1 when initialize is called without cash, and the ring treats any value of zero or
     * below as a maximum of 0.
     */
    private var itemAmount: Int = 0
    private var itemCode: String = ""
    private var itemImageUrl: String = ""
    /**
     * Limits the completed styling to a single application, and initialize resets it.
     */
    private var isComplete: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.component_dashboard_item_layout, this)
    }

    /**
     * Each call resets the amount text to grey with the silver coin and the ring centre to white,
     * undoing any earlier completed highlight.
     */
    private fun itemBind() {
        findViewById<TextView>(R.id.tv_item_title)!!.text = itemType.value
        findViewById<AppCompatTextView>(R.id.tv_item_amount)!!.text = when (itemType) {
            // Offerwall amounts get a leading plus in front of the toLocale text, while every
            // other type shows only the formatted number.
            DashboardItemType.OFFERWALL -> "+${itemAmount.toLocale}"
            else -> itemAmount.toLocale
        }
        findViewById<AppCompatTextView>(R.id.tv_item_amount)!!.setTextColor(Color.parseColor("#B8B8B8"))
        findViewById<AppCompatTextView>(R.id.tv_item_amount)!!.compoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.avtcb_vd_coin_stroke_silver_10x10,
            0
        )

        // The five DEFAULT_ types use bundled drawables, and every other type loads itemImageUrl.
        when (itemType) {
            DashboardItemType.DEFAULT_FRIEND_INVITE -> {
                findViewById<ImageView>(R.id.iv_item_image)!!.setImageResource(R.drawable.avtcb_vd_friends_invite)
            }
            DashboardItemType.DEFAULT_OFFERWALL -> {
                findViewById<ImageView>(R.id.iv_item_image)!!.setImageResource(R.drawable.avtcb_vd_tab_menu_offerwall_on)
            }
            DashboardItemType.DEFAULT_NEWS_PICK -> {
                findViewById<ImageView>(R.id.iv_item_image)!!.setImageResource(R.drawable.avtcb_vd_tab_menu_news_pick_on)
            }
            DashboardItemType.DEFAULT_CASH -> {
                findViewById<ImageView>(R.id.iv_item_image)!!.setImageResource(R.drawable.avtcb_vd_tab_menu_use_on)
            }
            DashboardItemType.DEFAULT_INVENTORY -> {
                findViewById<ImageView>(R.id.iv_item_image)!!.setImageResource(R.drawable.avtcb_vd_tab_menu_inventory_on)
            }
            else -> {
                // Queued on the image view, so the load starts later on the UI thread. Glide uses
                // the app context, rounds the corners by 24 px and shows the coin drawable if the
                // load fails.
                findViewById<ImageView>(R.id.iv_item_image)!!.post {
                    Glide.with(CashButtonConfig.appContext)
                        .load(itemImageUrl)
                        .apply(RequestOptions().transform(RoundedCorners(24)))
                        .error(R.drawable.avtcb_vd_coin_16x16)
                        .into(findViewById<ImageView>(R.id.iv_item_image)!!)
                }
            }
        }

        // offerwall and friend invite items use the blue style, all others the orange one
        when (itemType) {
            DashboardItemType.OFFERWALL, DashboardItemType.DEFAULT_FRIEND_INVITE -> {
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateProgressColor(Color.parseColor("#0091EA"))
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateProgressCenterColor(Color.parseColor("#FFFFFF"))
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateProgressBackgroundColor(Color.parseColor("#F1F4f8"))
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.setProgressMin(0F)
                // Non-positive amounts, including the default -1, give a range of 0 to 0.
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.setProgressMax(if (itemAmount > 0) itemAmount.toFloat() else 0F)
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.setProgressCallback(progressCallback)
                // Blue items are moved to their own amount right away, so their ring does not
                // depend on updateBalance.
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateSmoothProgressValue(
                    if (itemAmount > 0) {
                        itemAmount.toFloat()
                    } else {
                        0F
                    }
                )
            }
            else -> {
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateProgressColor(Color.parseColor("#FF9100"))
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateProgressCenterColor(Color.parseColor("#FFFFFF"))
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateProgressBackgroundColor(Color.parseColor("#F1F4f8"))
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.setProgressMin(0F)
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.setProgressMax(if (itemAmount > 0) itemAmount.toFloat() else 0F)
                // Orange items get only their range here, and their value comes later from
                // updateBalance.
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.setProgressCallback(progressCallback)
            }
        }

        setOnClickListener(this)
    }

    /**
     * Only clears an animation on the icon view, and leaves the ring, the click listener and the
     * stored fields as they are.
     */
    fun destroy() {
        findViewById<ImageView>(R.id.iv_item_image)!!.clearAnimation()
    }

    /**
     * Defaults are cash -1 with an empty id and URL. Resetting isComplete lets a reused view
     * highlight again after it is bound to a new item.
     */
    fun initialize(
        itemType: DashboardItemType,
        cash: Int = -1,
        id: String = "",
        imageUrl: String = "",
    ) {
        this.itemType = itemType
        this.itemAmount = cash
        this.itemCode = id
        this.itemImageUrl = imageUrl
        isComplete = false

        itemBind()
    }

    override fun onClick(v: View?) {
        callbackItemSelected?.onSelected(itemType, itemCode)
    }

    /**
     * Property initialisers run during construction, so this is set before initialize can call
     * itemBind and register it on the ring.
     */
    private val progressCallback = object : IProgressCallback {
        override fun onCompleted(percent: Float) {
            // onCompleted may be called more than once, and the flag keeps the highlight to the
            // first call after initialize.
            if (isComplete.not()) {
                isComplete = true
                // Blue items get a light blue centre with blue text and coin, and all others get a
                // light orange centre with orange text and coin.
                when (itemType) {
                    DashboardItemType.OFFERWALL, DashboardItemType.DEFAULT_FRIEND_INVITE -> {
                        findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateProgressCenterColor(
                            Color.parseColor("#E0F3FF")
                        )
                        findViewById<AppCompatTextView>(R.id.tv_item_amount)!!.setTextColor(
                            Color.parseColor(
                                "#0091EA"
                            )
                        )
                        findViewById<AppCompatTextView>(R.id.tv_item_amount)!!.compoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.avtcb_vd_coin_stroke_blue_10x10,
                            0
                        )
                    }
                    else -> {
                        findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateProgressCenterColor(
                            Color.parseColor("#FFEDD5")
                        )
                        findViewById<AppCompatTextView>(R.id.tv_item_amount)!!.setTextColor(
                            Color.parseColor(
                                "#FF9100"
                            )
                        )
                        findViewById<AppCompatTextView>(R.id.tv_item_amount)!!.compoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.avtcb_vd_coin_stroke_orange_10x10,
                            0
                        )
                    }
                }
            }
        }
    }

    fun updateBalance() {
        // Blue items ignore balance changes because their ring is tied to their own amount. For
        // the rest, with amount 300 a balance of 150 sets the value to 150 against a maximum of
        // 300.
        when (itemType) {
            DashboardItemType.OFFERWALL, DashboardItemType.DEFAULT_FRIEND_INVITE -> Unit
            else -> {
                findViewById<CircleProgressView>(R.id.cpv_item_progress)!!.updateSmoothProgressValue(AppDataStore.Cash.balance)
            }
        }
    }
}
