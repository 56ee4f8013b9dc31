/*
 * Shows a row of dashboard item views fetched from the server, with a progress bar while loading.
 * loadDashboard drives everything. The first call clears the content and requests the dashboard,
 * and the reply or a failure fades out the progress bar and then builds the item views. Later
 * calls only report onLoaded and rebind PICK and PURCHASE views from the stored items. Item taps
 * flow from each DashboardItemView through callbackItemSelected to callbackDashboard, and
 * isInitialized, which onDestroy resets, decides which load path runs.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.view.animation.Animation
import android.widget.ProgressBar

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimationEventCallback
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResDashboard
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.item.DashboardItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension.fadeIn
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension.fadeOut
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import kotlinx.android.synthetic.main.component_dashboard_layout.view.*

class DashboardView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    companion object {
        const val NAME = "DashboardView"
    }

    // Receives item selections and the loaded signal; while it is null both are dropped.
    var callbackDashboard: IDashboardCallback? = null
    private var isInitialized: Boolean = false
    // Shared by every item view; it reads callbackDashboard at tap time, so a callback assigned
    // after the items are built still gets selections.
    private val callbackItemSelected: IDashboardItemCallback = object : IDashboardItemCallback {
        override fun onSelected(itemType: DashboardItemType, contentID: String) {
            callbackDashboard?.onSelected(itemType, contentID)
        }
    }
    // Set only when the server returned items; refreshViewBind reads it to rebind views, and the
    // fallback path leaves any earlier value in place.
    private var dashboardItems: List<DashboardItemEntity>? = null

    init {
        // Inflates into this view, so dashboard_content and dashboard_progressbar exist once
        // construction ends.
        LayoutInflater.from(context).inflate(R.layout.component_dashboard_layout, this)
    }

    // Adds one view per item in server order, or four defaults when items is null. Example with
    // invites on and items PICK, PURCHASE, CASH: PICK is added and sets the flag, PURCHASE is
    // skipped, CASH is added, then the invite tile follows, giving three views; with invites off
    // all three items are added and no invite tile.
    private fun addDashboardItems(items: List<DashboardItemEntity>? = null) {
        // with invites enabled, only the first PICK or PURCHASE item gets a view
        var isUseItemViewAdded = false
        items?.apply {
            dashboardItems = items
            for (item in this) {
                LogTracer.i { "$NAME -> addDashboardItem -> ${item.itemType}, $isUseItemViewAdded" }
                if ((item.itemType == DashboardItemType.PICK || item.itemType == DashboardItemType.PURCHASE) && isUseItemViewAdded) {
                    continue
                }
                dashboard_content.addView(
                    getDashItemView(
                        itemType = item.itemType,
                        balance = item.cash,
                        token = item.id,
                        imageUrl = item.imageUrl
                    )
                )
                // The flag is only ever set here, so with invites off no PICK or PURCHASE item is
                // skipped.
                if (AppConstants.Setting.App.invite.useInvite) {
                    if ((item.itemType == DashboardItemType.PICK || item.itemType == DashboardItemType.PURCHASE) && !isUseItemViewAdded) {
                        isUseItemViewAdded = true
                    }
                }
            }
            if (AppConstants.Setting.App.invite.useInvite) {
                dashboard_content.addView(
                    getDashItemView(
                        itemType = DashboardItemType.DEFAULT_FRIEND_INVITE,
                        balance = 500
                    )
                )
            }
        } ?: run {
            // Fallback for a failed request: offerwall, news pick, cash and inventory in that
            // order; the else branch is never reached for 0..3.
            for (i in 0..3) {
                val itemType = when (i) {
                    0 -> DashboardItemType.DEFAULT_OFFERWALL
                    1 -> DashboardItemType.DEFAULT_NEWS_PICK
                    2 -> DashboardItemType.DEFAULT_CASH
                    3 -> DashboardItemType.DEFAULT_INVENTORY
                    else -> DashboardItemType.DEFAULT_OFFERWALL
                }
                dashboard_content.addView(getDashItemView(itemType = itemType))
            }
        }
        // Posted so balances update after the new children are attached; onLoaded fires only if
        // isInitialized is still true, so a dashboard destroyed before this runs reports nothing.
        post {
            updateBalance()
            if (isInitialized) callbackDashboard?.onLoaded()
        }
    }

    // The defaults of -1 cash and an empty id are used for tiles that have no server item.
    private fun getDashItemView(
        itemType: DashboardItemType,
        balance: Int = -1,
        token: String = "",
        imageUrl: String = ""
    ): DashboardItemView {
        val dashboardItemView = DashboardItemView(context).apply {
            initialize(
                itemType = itemType,
                cash = balance,
                id = token,
                imageUrl = imageUrl
            )
            callbackItemSelected = this@DashboardView.callbackItemSelected
            // Zero width with weight 1 lets each item take an equal share of a horizontal row.
            layoutParams = LayoutParams(
                0,
                LayoutParams.MATCH_PARENT,
                1f
            )
        }
        return dashboardItemView
    }

    // Items are added only when the progress bar was visible; if it is already hidden nothing is
    // built. Adding waits for the fade-out to end, so items never appear under the fading bar.
    private fun progressDismiss(items: List<DashboardItemEntity>? = null) {
        if (dashboard_progressbar.visibility == View.VISIBLE) {
            dashboard_progressbar.fadeOut(callback = object : AnimationEventCallback() {
                override fun onAnimationEnd(animation: Animation?) {
                    dashboard_progressbar.visibility = View.GONE
                    addDashboardItems(items)
                }
            })
        }
    }

    // Only invite mode needs this, because there a single view stands for PICK or PURCHASE. Each
    // matching server item re-initialises the view, so with two PICK items the view ends up
    // showing the second, and it fades in once per match.
    private fun refreshViewBind() {
        if (AppConstants.Setting.App.invite.useInvite) {
            for (i in 0 until dashboard_content.childCount) {
                val itemView = (dashboard_content.getChildAt(i) as? DashboardItemView) ?: continue
                when (itemView.itemType) {
                    DashboardItemType.PICK -> {
                        dashboardItems?.forEach {
                            if (it.itemType == DashboardItemType.PICK) {
                                itemView.initialize(
                                    itemType = it.itemType,
                                    cash = it.cash,
                                    id = it.id,
                                    imageUrl = it.imageUrl
                                )
                                itemView.updateBalance()
                                itemView.fadeIn(500)
                            }
                        }
                    }

                    DashboardItemType.PURCHASE -> {
                        dashboardItems?.forEach {
                            if (it.itemType == DashboardItemType.PURCHASE) {
                                itemView.initialize(
                                    itemType = it.itemType,
                                    cash = it.cash,
                                    id = it.id,
                                    imageUrl = it.imageUrl
                                )
                                itemView.updateBalance()
                                itemView.fadeIn(500)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    // Both outcomes go through progressDismiss; a failure passes null, which yields the default
    // tiles.
    private fun requestDashboard() {
        dashboard_progressbar.toVisible(true)
        ApiApp.getDashboard(
            callback = object : IEnvelopeCallback<ResDashboard> {
                override fun onFailure(failure: EnvelopeFailure) {
                    progressDismiss()
                }

                override fun onSuccess(result: ResDashboard) {
                    progressDismiss(result.dashboardItems)
                }
            }
        )
    }

    // isInitialized is set right after the request is started, so a second call before the reply
    // arrives takes the refresh path rather than requesting again.
    fun loadDashboard() {
        if (isInitialized) {
            callbackDashboard?.onLoaded()
            refreshViewBind()
        } else {
            if (!isInitialized) {
                // Clearing first means views from an earlier load are not kept alongside the new
                // ones.
                dashboard_content.removeAllViews()
                requestDashboard()
                isInitialized = true
            }
        }
    }

    // Releases each item view, then clears the whole inflated layout on a later pass of the
    // message queue. isInitialized is reset at once, so the next loadDashboard starts a new
    // request.
    fun onDestroy() {
        for (i in 0 until dashboard_content.childCount) {
            val itemView = (dashboard_content.getChildAt(i) as? DashboardItemView)
            itemView?.destroy()
        }
        post {
            removeAllViews()
        }
        isInitialized = false
    }

    // Delegates to every DashboardItemView child; other children are skipped by the safe cast.
    fun updateBalance() {
        for (i in 0 until dashboard_content.childCount) {
            val itemView = (dashboard_content.getChildAt(i) as? DashboardItemView)
            itemView?.updateBalance()
        }
    }
}
