/*
 * Prepares notifications and then shows the cash box guide popup. If system notifications are
 * enabled and the account preference allows the notification bar, it registers the layout's cash
 * notify service. If notifications are disabled, it shows a fixed toast message instead. The cash
 * box tips bubble is then hidden. A new guide dialog is assigned to the layout's field and shown.
 * Choosing LANDING in that dialog creates a notification setting dialog, assigns it to the layout,
 * and shows it.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.CashBoxGuidePopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.NotificationSettingPopupDialog

internal class ShowCashBoxGuideAction(private val layout: CashButtonLayout) : () -> Unit {
    override fun invoke() {
        // check register notification
        val allowNotification = NotifyHelper.checkNotificationsEnabled(layout.activity)
        val allowNotificationBar = PrefRepository.Account.allowNotificationBar
        // When notifications are enabled but the bar preference is off, nothing happens here, and
        // only the disabled case shows the toast.
        when (allowNotification) {
            true -> {
                if (allowNotificationBar) {
                    layout.registerCashNotifyService()
                }
            }
            else -> {
                layout.activity.showToast("알림에서 알림표시와 캐시버튼 알림창 상태바를 켜주세요.")
            }
        }
        layout.findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips)!!.toVisible(false)
        // Each call replaces the layout's stored dialog reference with a new instance.
        layout.cashBoxGuidePopupDialog = CashBoxGuidePopupDialog(layout.activity, object : CashBoxGuidePopupDialog.IPopupAction {
            override fun onAction(type: CashBoxGuidePopupDialog.PopupActionType) {
                LogTracer.e { "CashBoxGuidePopupDialog -> onAction -> $type" }
                if (type == CashBoxGuidePopupDialog.PopupActionType.LANDING) {
                    layout.notificationSettingPopupDialog = NotificationSettingPopupDialog(layout.activity, object : NotificationSettingPopupDialog.IPopupAction {
                        // Actions chosen in the setting dialog are ignored.
                        override fun onAction(type: NotificationSettingPopupDialog.PopupActionType) {
                        }
                    })
                    layout.notificationSettingPopupDialog?.show()
                }
            }
        })
        layout.cashBoxGuidePopupDialog?.show()
    }
}
