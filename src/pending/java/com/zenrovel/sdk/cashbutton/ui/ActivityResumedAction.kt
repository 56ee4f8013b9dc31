/*
 * Runs when the host activity resumes. It first requests popups for the activity. If the popup ad
 * view is showing, it hides that view half a second later. It also hides the notification tips
 * bubble on a later loop turn, but only when tips are turned off in preferences and the bubble is
 * visible. An exception thrown inside the try block is logged rather than propagated. That
 * includes a view that the non-null assertions fail to find.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.PopupDialogHelper
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.popup.PopupADView

internal class ActivityResumedAction(private val layout: CashButtonLayout) : () -> Unit {
    override fun invoke() {
        try {
            PopupDialogHelper.requestPopups(layout.activity)
            if (layout.findViewById<PopupADView>(R.id.avt_cp_base_popupAdsView)!!.visibility == View.VISIBLE) {
                Handler().postDelayed({
                    layout.findViewById<PopupADView>(R.id.avt_cp_base_popupAdsView)!!.toVisible(false)
                }, 500)
            }
            // The preference check comes first, so the bubble lookup is skipped whenever tips are
            // still enabled.
            if (!PrefRepository.Tips.showNotifyTips && layout.findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips)!!.visibility == View.VISIBLE) {
                Handler().post {
                    layout.findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips)!!.toVisible(false)
                }
            }
        } catch (error: Exception) {
            LogTracer.e { "ActivityEventCallbacks -> onResumed -> Exception { $error }" }
        }
    }
}
