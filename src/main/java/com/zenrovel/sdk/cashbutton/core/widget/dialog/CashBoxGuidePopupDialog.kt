/*
 * Shows a full-screen, non-cancelable cash box guide whose image depends on whether
 * AppDataStore.CashBox reports the box as available. While the notification bar preference is off,
 * it also shows a switch row whose toggle goes straight to CashNotifyService. The status-bar icon
 * sends LANDING to the IPopupAction caller only while that preference is on. All binding happens
 * in show().
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService

internal class CashBoxGuidePopupDialog(
    private val activity: Activity,
    private val popupAction: IPopupAction,
) : Dialog(activity, R.style.Zenrovel_Widget_Dialog_Popup), View.OnClickListener {

    internal companion object {
        const val NAME = "CashBoxGuidePopupDialog"
    }

    override fun show() {
        // Any exception from the findViewById!! calls or from super.show() is logged rather than
        // thrown, so the caller gets no sign that the popup did not appear.
        try {
            onPreDialogShow()
            super.show()
        } catch (ex: Exception) {
            LogTracer.e { "$NAME -> show -> Exception { $ex }" }
        }
    }

    private fun onPreDialogShow() {
        findViewById<ImageView>(R.id.avt_cp_cbgup_iv_cash_box_available)!!.setImageResource(
            if (AppDataStore.CashBox.isAvailable) {
                R.drawable.avtcb_ir_cash_box_guide
            } else {
                R.drawable.avtcb_ir_cash_box_pop_event
            }
        )
        // The row is hidden once the notification bar is allowed, so the switch can only be
        // reached while the preference is false.
        findViewById<LinearLayout>(R.id.avt_cp_cbgup_ly_notify_service)!!.toVisible(PrefRepository.Account.allowNotificationBar.not())
        findViewById<SwitchCompat>(R.id.avt_cp_cbgup_switch_notify_service)!!.apply {
            // The stored value is set before the listener is attached, so restoring it doesn't
            // send a service request.
            isChecked = PrefRepository.Account.allowNotificationBar
            setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                CashNotifyService.requestNotifyService(activity = activity, allowNotificationBar = isChecked)
            })
        }
        findViewById<ImageView>(R.id.avt_cp_ccbgp_iv_close)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.avt_cp_cbgup_iv_cash_box_status_bar_do_not_show)!!.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.avt_cp_ccbgp_iv_close -> {
                    // Unlike the attendance popup, this dismisses before it notifies the caller.
                    this.dismiss()
                    popupAction.onAction(PopupActionType.DISMISS)
                }
                R.id.avt_cp_cbgup_iv_cash_box_status_bar_do_not_show -> {
                    // Neither branch dismisses the dialog; without the notification bar
                    // preference, the user gets a short toast instead of LANDING.
                    if (activity.isFinishing.not()) {
                        if (PrefRepository.Account.allowNotificationBar){
                            popupAction.onAction(PopupActionType.LANDING)
                        } else {
                            activity.showToast("알림창 상태바를 켜주세요", 0)
                        }
                    }
                }
            }
        }
    }

    enum class PopupActionType {
        DISMISS,
        LANDING
    }

    interface IPopupAction {
        fun onAction(type: PopupActionType)
    }

    /**
     * Although declared last, it still runs during construction, before any show(); it fills the
     * screen with a 0.8 dim and turns off back-button cancel.
     */
    init {
        setContentView(R.layout.component_cash_box_guide_popup_dialog_layout)
        this.window?.run {
            val params = WindowManager.LayoutParams()
            params.copyFrom(this.attributes)
            params.dimAmount = 0.8f
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.windowAnimations = R.style.Zenrovel_Animation_Dialog
            this.attributes = params
        }
        setCancelable(false)
    }
}
