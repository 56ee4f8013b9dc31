/*
 * Overlays a floating cash button and a bottom-sheet dock on top of the host Activity's content
 * view, and keeps them in step with app-wide data and broadcasts. The companion init checks that
 * the SDK is initialized and that Play services report SUCCESS, runs a startup sync and then a
 * login flow, and hands the caller a new layout or null. Construction inflates the views, attaches
 * this layout to a shared container, registers the MainFlower receiver, wires the bottom sheet and
 * the click, drag and dashboard callbacks, and starts a data sync. From then on, broadcasts, user
 * taps and the public show, hide, dock and back methods all change the same things: the bottom
 * sheet's state, which counts as the dock's open or closed state, and the isVisibleCashButton
 * flag.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.CashButtonPosition
import com.zenrovel.sdk.cashbutton.ICashButtonBackPressedListener
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.ADNetworkInitializer
import com.zenrovel.sdk.cashbutton.core.common.AttendanceMissionHelper
import com.zenrovel.sdk.cashbutton.core.common.CashButtonActionAnimator
import com.zenrovel.sdk.cashbutton.core.common.DrawableDragShadowBuilder
import com.zenrovel.sdk.cashbutton.core.common.PopupDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.WindowStyleType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BroadcastDataParcel
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.WindowStyleParcel
import com.zenrovel.sdk.cashbutton.core.extension.compoundDrawablesWithIntrinsicBounds
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.FlowEventDispatcher
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.ExceptionTraceHandler
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.core.widget.CashBoxButtonView
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView
import com.zenrovel.sdk.cashbutton.core.widget.TicketButtonView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.MediationBannerView
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.BottomTabMenuView
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.IBottomTabCallback
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.DashboardView
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.IDashboardCallback
import com.zenrovel.sdk.cashbutton.core.widget.dialog.CashBoxGuidePopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.NotificationSettingPopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.popup.AttendanceUserGuidePopupLayout
import com.zenrovel.sdk.cashbutton.core.widget.popup.PopupADView
import com.zenrovel.sdk.cashbutton.core.widget.ticker.TickerView
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.account.verify.VerifyPhoneNumberActivity
import com.zenrovel.sdk.cashbutton.ui.banking.BankingMainActivity
import com.zenrovel.sdk.cashbutton.ui.cashbox.CashBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.history.CashHistoryListActivity
import com.zenrovel.sdk.cashbutton.ui.invite.InviteFriendMainActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zenrovel.sdk.cashbutton.ui.profile.ProfileActivity
import com.zenrovel.sdk.cashbutton.ui.roulette.RouletteListActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The layout belongs to one Activity. isLoginVerify is copied into the shared CashButtonConfig
 * during construction, so each new instance overwrites the value set by the one before it.
 */
@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
class CashButtonLayout(
    private val activity: Activity,
    private val isLoginVerify: Boolean = true
) : FrameLayout(activity, null, 0) {

    /**
     * Holds the public entry point, which creates layouts only after the startup checks pass.
     */
    companion object {
        const val NAME = "CashButtonLayout"

        @JvmStatic
        fun init(activity: Activity, callback: ICashButtonCallback) {
            LogTracer.i { "$NAME -> init" }
            if (CashButtonConfig.isInitialized) {
                val playServiceStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
                if (playServiceStatus == ConnectionResult.SUCCESS) {
                    // The login flow is started from inside the block given to
                    // AppDataStore.appStartSynchronization, so it runs only if and when that call
                    // invokes the block.
                    AppDataStore.appStartSynchronization {
                        requestLoginFlow(activity, callback)
                    }
                }
                LogTracer.i { "$NAME -> init -> playServiceStatus: $playServiceStatus" }
            }
        }

        /**
         * Wraps the login result for the caller. Success constructs a layout with the default
         * isLoginVerify of true. Every failure type is reported through onSuccess with null, so
         * the callback has to null-check its argument.
         */
        private fun requestLoginFlow(activity: Activity, callback: ICashButtonCallback) {
            val flowCallback = object : FlowLogin.IFlowCallback {
                override fun onSuccess() {
                    callback.onSuccess(CashButtonLayout(activity))
                }

                override fun onFailure(failureType: FlowLogin.FlowLoginFailureType) {
                    callback.onSuccess(null)
                }
            }
            FlowLogin(flowCallback).requestFlow()
        }
    }

    /**
     * Kept as a field so the dismiss lambda passed to ActivityEventCallbacks can close this dialog
     * later. Each tap on a cash box that is not available replaces the reference.
     */
    private var cashBoxGuidePopupDialog: CashBoxGuidePopupDialog? = null

    /**
     * Created only from the LANDING action of the cash box guide dialog, and dismissed through the
     * same ActivityEventCallbacks lambda.
     */
    private var notificationSettingPopupDialog: NotificationSettingPopupDialog? = null

    /**
     * Last ACTION_MOVE position inside the cash button, in the button's own coordinates.
     * requestDragStart passes it to the drag shadow builder. It stays at (0, 0) if the user
     * long-presses without moving first.
     */
    private val cashButtonTouchPoint: Point = Point()

    /**
     * Guards setCashButtonHide and setCashButtonShow so that repeated calls do not restart their
     * animations. The dismiss, unauthorized and forbidden broadcasts also clear it.
     */
    private var isVisibleCashButton: Boolean = true

    /**
     * Built eagerly from the Activity. It is shown only while actionCashButton waits on a login
     * flow.
     */
    private val loadingDialog: LoadingDialog = LoadingDialog(activity)

    /**
     * Assigned in init before registerActivityEventCallbacks runs, because that call passes this
     * receiver into ActivityEventCallbacks.
     */
    private var flower: BroadcastReceiver

    /**
     * A two-value view of the bottom sheet, used by the public dock API and the back handling.
     */
    enum class State {
        EXPANDED, HIDDEN
    }

    //#region: Bottom Sheet
    private val bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>

    /**
     * Reads EXPANDED only for STATE_EXPANDED. Collapsed, dragging, settling and hidden all read as
     * HIDDEN. The setter only ever requests STATE_EXPANDED or STATE_HIDDEN.
     */
    private var state: State
        get() {
            return if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                State.EXPANDED
            } else {
                State.HIDDEN
            }
        }
        set(value) {
            when (value) {
                State.EXPANDED -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                State.HIDDEN -> bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    //#endregion

    //#region: Animation
    private val coinFlyAnimator: CoinFlyAnimator
    //#endregion

    init {
        // Written to the shared config first, because actionCashButton later reads
        // CashButtonConfig.isLoginVerify rather than the constructor property.
        CashButtonConfig.isLoginVerify = this.isLoginVerify

        // Replaces the process-wide default uncaught exception handler, which affects every thread
        // of the host app, not just this view.
        Thread.setDefaultUncaughtExceptionHandler(ExceptionTraceHandler())
        ExceptionTraceHandler.requestExceptionTrace()

        FlowEventDispatcher.allowDispatcher()

        // The root layout depends on the configured position. Every later findViewById with a
        // non-null assertion assumes both layouts define the same ids.
        when (CashButtonConfig.cashButtonPosition) {
            CashButtonPosition.START -> LayoutInflater.from(context).inflate(R.layout.cashbutton_root_start_layout, this)
            CashButtonPosition.END -> LayoutInflater.from(context).inflate(R.layout.cashbutton_root_end_layout, this)
        }

        // If the Activity has no content view, construction fails with an exception, and no
        // container or receiver has been set up yet at that point.
        with(this.activity.findViewById<ViewGroup>(android.R.id.content)) {
            if (this == null) {
                throw Exception("not support ui")
            }

            // The container is shared across instances. On a second construction, removeAllViews
            // drops any earlier layout, so only the newest instance is attached.
            var layoutContainer: FrameLayout? = this.findViewById(R.id.zenrovel_cashbutton_sdk_container)
            if (layoutContainer == null) {
                layoutContainer = FrameLayout(activity).apply {
                    id = R.id.zenrovel_cashbutton_sdk_container
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                layoutContainer.addView(this@CashButtonLayout)
                this.addView(layoutContainer)
            } else {
                layoutContainer.removeAllViews()
                layoutContainer.addView(this@CashButtonLayout)
            }
        }

        // Created after inflation, because the animator needs the fly-coin image and text views
        // from the inflated layout.
        coinFlyAnimator = CoinFlyAnimator(context, findViewById(R.id.avt_cp_base_iv_fly_coin), findViewById(R.id.avt_cp_base_tv_fly_coin))

        ADNetworkInitializer.initialize(context)

        // On API 33 and above the receiver is registered as not exported, so only broadcasts sent
        // by the app itself reach it. Older versions use the two-argument overload.
        flower = MainFlower()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(flower, Flower.makeFlowerFilter(), Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(flower, Flower.makeFlowerFilter())
        }

        //#region: Bottom Sheet
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.avt_cp_base_ly_base_container))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(BehaviorBottomSheet())
        //#endregion

        with(findViewById<BottomTabMenuView>(R.id.avt_cp_base_bottomTabMenuView)!!) {
            // Tab selections open MainActivity. See CallbackBottomTab.
            this.setCallback(CallbackBottomTab())
        }

        //#region: Dashboard
        with(findViewById<DashboardView>(R.id.avt_cp_base_ly_dashboard_container)!!) {
            // Dashboard item taps are routed by enum ordinal in CallbackDashboard.
            this.callbackDashboard = CallbackDashboard()
        }

        //#region: Balance - Button 'Cash History'
        with(findViewById<LinearLayout>(R.id.avt_cp_base_ly_balance)!!) {
            // Tapping the balance row opens the cash history screen.
            this.setOnClickListener {
                CashHistoryListActivity.start(activity)
            }
        }

        with(findViewById<ImageView>(R.id.avt_cp_base_acs_iv_dock_down_arrow)!!) {
            this.setOnClickListener {
                // The down arrow only hides the dock. The button and any tips are left as they
                // are.
                state = State.HIDDEN
            }
        }

        //#region: Cashbutton
        with(findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!) {
            // The button's active look follows the stored useCashButton flag. MainFlower refreshes
            // it when the config-active broadcast arrives.
            this.setActive(PrefRepository.Config.useCashButton)
            this.setOnClickListener {
                this@CashButtonLayout.actionCashButton()
            }
            // Records the pointer position during moves and returns false, so the view's own click
            // and long-click handling still runs.
            this.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    this@CashButtonLayout.cashButtonTouchPoint.x = event.x.toInt()
                    this@CashButtonLayout.cashButtonTouchPoint.y = event.y.toInt()
                }
                false
            }
            // A long press vibrates, shows the drop zone and starts a drag with the drop zone as
            // the target. The lambda returns requestDragStart's result, so the long press counts
            // as consumed only if the drag actually started.
            this.setOnLongClickListener { view ->
                this@CashButtonLayout.requestVibrate()
                this@CashButtonLayout.findViewById<FrameLayout>(R.id.avt_cp_base_wrap_drop_zone)!!.toVisible(true)
                this@CashButtonLayout.requestDragStart(view, this@CashButtonLayout.findViewById<RelativeLayout>(R.id.avt_cp_base_drop_zone_view)!!)
            }
        }
        //#endregion

        bindViewClickEvent()

        // Must run after flower is assigned and after inflation, because it passes the receiver
        // and several inflated views to ActivityEventCallbacks.
        registerActivityEventCallbacks()

        // Starts the notification service only if both stored flags allow it. See
        // registerCashNotifyService.
        registerCashNotifyService()

        // Triggers the first data refresh. Its cash callback reveals the balance row once data
        // arrives.
        synchronization()

        // NOTE: Show Attendance Guide PopupLayout
        with(findViewById<AttendanceUserGuidePopupLayout>(R.id.avt_cp_base_attendance_guide_popup)!!) {
            // The attendance guide is shown at construction, with 500L as its show argument.
            // Tapping the cash button or pressing back hides it.
            this.show(500L)
        }
    }

    //#region: Action Cash Button
    private fun actionCashButton() {
        // Without a verified login, the tap triggers a login flow behind the loading dialog. On
        // success the method calls itself again, and it gets past this branch only if
        // CashButtonConfig.isLoginVerify is true by then. Failures are only logged, with FORBIDDEN
        // logged at info level and every other type at error level.
        if (!CashButtonConfig.isLoginVerify) {
            if (!findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.allowAction) return

            loadingDialog.show()
            val callback = object : FlowLogin.IFlowCallback {
                override fun onSuccess() {
                    loadingDialog.dismiss()
                    this@CashButtonLayout.actionCashButton()
                }

                override fun onFailure(failureType: FlowLogin.FlowLoginFailureType) {
                    loadingDialog.dismiss()
                    if (failureType == FlowLogin.FlowLoginFailureType.FORBIDDEN) {
                        LogTracer.i { "$NAME -> actionCashButton -> LOGIN FORBIDDEN" }
                    } else {
                        LogTracer.e { "$NAME -> actionCashButton -> LOGIN FAILED" }
                    }
                }
            }
            FlowLogin(callback).requestFlow()
            return
        }

        // While inspecting, taps are ignored entirely. The inspection broadcast also hides the
        // button.
        if (CashButtonConfig.inspecting) return

        // Only non-guest accounts need a verified phone number. Guests skip this check and go
        // straight on to the dock logic.
        if ((PrefRepository.Account.providerType != UserProviderType.GUEST) && !PrefRepository.Account.phoneNumberVerified) {
            VerifyPhoneNumberActivity.start(activity)
            return
        }

        findViewById<AttendanceUserGuidePopupLayout>(R.id.avt_cp_base_attendance_guide_popup)!!.hide()

        // Only the expanded and hidden sheet states react. A tap while the sheet is dragging,
        // settling or collapsed does nothing. When the dock was already open, the collected amount
        // goes straight to the ad popup. When it was hidden, the dock opens first, and after
        // collection app popups take priority over the ad popup.
        when (bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                this.actionCashAcquire {
                    findViewById<PopupADView>(R.id.avt_cp_base_popupAdsView)!!.requestPopupAds(it)
                }
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                this.closeBubbleTips()
                state = State.EXPANDED
                this.actionCashAcquire {
                    if (PopupDialogHelper.hasAppPopups) {
                        PopupDialogHelper.requestPopups(activity)
                    } else {
                        findViewById<PopupADView>(R.id.avt_cp_base_popupAdsView)!!.requestPopupAds(it)
                    }
                }
            }
        }
    }

    /**
     * Collects cash through CashButtonView.cashAction and passes the amount to service. Amounts
     * above zero are passed through unchanged. Zero or negative results play the coin animation
     * and pass 0, so a result of -3 reaches service as 0. Nothing happens while the button
     * disallows actions or the coin animation is still running.
     */
    private fun actionCashAcquire(service: (value: Int) -> Unit) {
        if (!findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.allowAction || coinFlyAnimator.isRunning()) return
        findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.cashAction {
            when {
                it > 0 -> {
                    service.invoke(it)
                }
                else -> {
                    coinFlyAnimator.requestFlyCoin {}
                    service.invoke(0)
                }
            }
        }
    }
    //#endregion

    private fun actionNickname() {
        // Guests are sent to account registration with false as its flag. Members open the profile
        // screen in popup window style. Any other provider type is ignored.
        when (PrefRepository.Account.providerType) {
            UserProviderType.GUEST -> AccountRegisterActivity.start(activity, false)
            UserProviderType.MEMBERSHIP -> ProfileActivity.start(activity, WindowStyleParcel(WindowStyleType.POPUP))
            else -> {}
        }
    }

    /**
     * Skipped while the Activity is finishing, because broadcasts and sync callbacks can arrive
     * during teardown. Exceptions are logged, not rethrown. Provider types other than guest and
     * member leave the text unchanged.
     */
    private fun bindNickname() {
        if (activity.isFinishing) {
            return
        }

        try {
            with(PrefRepository.Account) {
                when (this.providerType) {
                    UserProviderType.GUEST -> {
                        with(findViewById<TextView>(R.id.avt_cp_base_tv_nickname)!!) {
                            this.setText(R.string.zenrovel_string_account_start)
                            this.compoundDrawablesWithIntrinsicBounds(right = R.drawable.avtcb_vd_arrow_right_empress_3x6)
                        }
                    }

                    UserProviderType.MEMBERSHIP -> {
                        with(findViewById<TextView>(R.id.avt_cp_base_tv_nickname)!!) {
                            this.text = PrefRepository.Account.nickname
                            this.compoundDrawablesWithIntrinsicBounds(right = R.drawable.avtcb_vd_arrow_right_empress_3x6)
                        }
                    }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> bindNickname -> (EXCEPTION): ${e.message}" }
        }
    }

    //#region: Bind Button Event
    private fun bindViewClickEvent() {
        // Each bubble close button also clears its stored flag, so that tip is not offered again.
        // Closing a tip through closeBubbleTips does not touch these flags.
        findViewById<ImageView>(R.id.avt_cp_base_iv_bubble_close)!!.setOnClickWithDebounce {
            findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.toVisible(false)
            PrefRepository.Tips.showCashButtonTips = false
        }

        findViewById<ImageView>(R.id.avt_cp_base_iv_bubble_notify_close)!!.setOnClickWithDebounce {
            findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips)!!.toVisible(false)
            PrefRepository.Tips.showNotifyTips = false
        }

        findViewById<ImageView>(R.id.avt_cp_base_iv_bubble_cash_box_notify_close)!!.setOnClickWithDebounce {
            findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips)!!.toVisible(false)
            PrefRepository.Tips.showCashBoxTips = false
        }

        findViewById<TextView>(R.id.avt_cp_base_tv_nickname)!!.setOnClickWithDebounce {
            this@CashButtonLayout.actionNickname()
        }

        // The background action layer is visible only while the sheet is expanded, as set in
        // onStateChanged, so tapping outside the dock closes it.
        findViewById<View>(R.id.avt_cp_base_view_background_action_layer)!!.setOnClickWithDebounce {
            state = State.HIDDEN
        }

        findViewById<TicketButtonView>(R.id.avt_cp_base_ticketButton)!!.action {
            RouletteListActivity.start(activity)
        }
    }
    //#endregion

    private fun closeBubbleTips() {
        if (findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.toVisible(false)
        }

        if (findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips)!!.visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips)!!.toVisible(false)
        }
    }

    /**
     * Publishes ActivityEventCallbacks through the shared config. The first lambda re-runs
     * synchronization and the second dismisses any open guide dialogs. Both are passed
     * positionally, so their order in the argument list matters.
     */
    private fun registerActivityEventCallbacks() {
        CashButtonConfig.activityEventCallbacks = ActivityEventCallbacks(
            activity,
            popupAdsView = findViewById(R.id.avt_cp_base_popupAdsView),
            findViewById(R.id.avt_cp_base_mediation_banner),
            bottomTabMenuView = findViewById(R.id.avt_cp_base_bottomTabMenuView),
            flower,
            {
                this@CashButtonLayout.synchronization()
            },
            {
                try {
                    cashBoxGuidePopupDialog?.dismiss()
                    notificationSettingPopupDialog?.dismiss()
                    LogTracer.i { "$NAME -> registerActivityEventCallbacks -> dismiss popup dialogs" }
                } catch (e: Exception) {
                    LogTracer.e { "$NAME -> registerActivityEventCallbacks -> (EXCEPTION): ${e.message}" }
                }
            }
        )

        //#region: InitCashBoxButtonView
        with(findViewById<CashBoxButtonView>(R.id.avt_cp_base_cashBoxButton)!!) {
            // When the cash box is available, the tap opens its screen. Otherwise a non-cancelable
            // guide dialog is shown, and its LANDING action opens the notification setting dialog,
            // whose own action handler does nothing.
            this.action {
                when (AppDataStore.CashBox.isAvailable) {
                    true -> {
                        CashBoxViewActivity.start(activity)
                    }
                    false -> {
                        cashBoxGuidePopupDialog = CashBoxGuidePopupDialog(activity, object : CashBoxGuidePopupDialog.IPopupAction {
                            override fun onAction(type: CashBoxGuidePopupDialog.PopupActionType) {
                                if (type == CashBoxGuidePopupDialog.PopupActionType.LANDING) {
                                    notificationSettingPopupDialog = NotificationSettingPopupDialog(activity, object : NotificationSettingPopupDialog.IPopupAction {
                                        override fun onAction(type: NotificationSettingPopupDialog.PopupActionType) {
                                        }
                                    })
                                    notificationSettingPopupDialog?.show()
                                }
                            }
                        }).apply {
                            this.setCancelable(false)
                            this.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs both from init and from the config-active broadcast, so each time either flag changes
     * to allowed, the service is started. On API 26 and above it must be started as a foreground
     * service.
     */
    private fun registerCashNotifyService() {
        if (PrefRepository.Config.useCashButton && PrefRepository.Account.allowNotificationBar) {
            with(Intent(context, CashNotifyService::class.java)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(this)
                } else {
                    activity.startService(this)
                }
            }
        }
    }

    //#region: Broadcast Receiver
    inner class MainFlower : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            with(intent?.action) {
                when (this) {
                    Flower.ACTION_NAME_CONFIG_ACTIVE -> {
                        // Re-reads the active flag and may start the notification service, if its
                        // conditions now hold.
                        Handler().post {
                            findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.setActive(PrefRepository.Config.useCashButton)
                            this@CashButtonLayout.registerCashNotifyService()
                        }
                    }
                    // The cash and coin update actions both end in updateBalance.
                    Flower.ACTION_NAME_CASH_UPDATE -> {
                        Handler().post {
                            this@CashButtonLayout.updateBalance()
                        }
                    }
                    Flower.ACTION_NAME_TICKET_CONDITION -> {
                        Handler().post {
                            // Refreshes the ticket button's condition from the broadcast trigger
                            // alone. No intent data is read here.
                            findViewById<TicketButtonView>(R.id.avt_cp_base_ticketButton)!!.saveCondition()
                        }
                    }
                    Flower.ACTION_NAME_PROFILE_UPDATE -> {
                        Handler().post {
                            this@CashButtonLayout.bindNickname()
                        }
                    }

                    Flower.ACTION_NAME_MENU_ON_MARK -> {
                        Handler().post {
                            findViewById<BottomTabMenuView>(R.id.avt_cp_base_bottomTabMenuView)!!.bindTabOnMark()
                        }
                    }

                    Flower.ACTION_NAME_COIN_UPDATE -> {
                        Handler().post {
                            this@CashButtonLayout.updateBalance()
                        }
                    }
                    // After the dismiss animation, the dock is closed and the visible flag is
                    // cleared, so a later setCashButtonShow will bring the button back.
                    Flower.ACTION_NAME_CASH_BUTTON_DISMISS -> {
                        Handler().post {
                            CashButtonActionAnimator.dismissAnimation(
                                findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!
                            ) {
                                this@CashButtonLayout.dismissed()
                                this@CashButtonLayout.isVisibleCashButton = false
                            }
                        }
                    }
                    Flower.ACTION_NAME_WITHDRAW -> {
                        Handler().post {
                            this@CashButtonLayout.synchronization()
                        }
                    }

                    // After sign-up the dock closes and the nickname is re-bound for the new
                    // account.
                    Flower.ACTION_NAME_SIGN_UP -> {
                        Handler().post {
                            this@CashButtonLayout.state = State.HIDDEN

                            this@CashButtonLayout.bindNickname()
                        }
                    }
                    // Logs the user out of the overlay: closes the dock, permanently turns off the
                    // cash button tip, and hides both the button and its tip.
                    Flower.ACTION_NAME_UNAUTHORIZED -> {
                        Handler().post {
                            this@CashButtonLayout.state = State.HIDDEN

                            PrefRepository.Tips.showCashButtonTips = false

                            findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.toVisible(false)
                            findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.visibility = View.GONE
                            this@CashButtonLayout.isVisibleCashButton = false
                        }
                    }
                    Flower.ACTION_NAME_LANDING -> {
                        Handler().post {
                            // A landing broadcast without a "parcel:broadcast" extra is ignored.
                            val landing = intent?.getParcelableExtra<BroadcastDataParcel>("parcel:broadcast") ?: return@post
                            LandingHelper.executeLanding(activity, landing.landingType)
                        }
                    }
                    // Inspection on closes tips, closes the dock and hides the button. Inspection
                    // off closes the dock and resyncs, but does not make the button visible again.
                    Flower.ACTION_NAME_INSPECTION -> {
                        Handler().post {
                            when (CashButtonConfig.inspecting) {
                                true -> {
                                    closeBubbleTips()

                                    state = State.HIDDEN

                                    findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.toVisible(false)
                                }
                                false -> {
                                    this@CashButtonLayout.state = State.HIDDEN
                                    this@CashButtonLayout.synchronization()
                                }
                            }
                        }
                    }

                    Flower.ACTION_NAME_NOTIFY_TIPS -> {
                        Handler().post {
                            this@CashButtonLayout.showNotifyBubbleTips()
                        }
                    }

                    // Opens phone verification and closes the dock and tips, matching the check in
                    // actionCashButton.
                    Flower.ACTION_NAME_NEED_PHONE_VERIFICATION -> {
                        Handler().post {
                            VerifyPhoneNumberActivity.start(activity)
                            state = State.HIDDEN

                            closeBubbleTips()
                        }
                    }

                    // Hides the button without animation and clears the visible flag, so the
                    // public show method can still restore it.
                    Flower.ACTION_NAME_FORBIDDEN -> {
                        Handler().post {
                            this@CashButtonLayout.isVisibleCashButton = false

                            closeBubbleTips()
                            state = State.HIDDEN

                            findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.toVisible(false)
                        }
                    }

                    // Runs directly, without posting. The cash box tip appears only if the dock is
                    // already expanded, and otherwise waits for the next expand in onStateChanged.
                    Flower.ACTION_NAME_CASH_BOX_AVAILABLE -> {
                        findViewById<CashBoxButtonView>(R.id.avt_cp_base_cashBoxButton)!!.updateCashBoxAvailable()
                        LogTracer.i { "$NAME -> MainFlower -> onReceive -> cashBoxAvailable" }

                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            this@CashButtonLayout.showNotifyCashBoxTips()
                        }
                    }
                    // Only the log line runs inline. The tip is shown on the next loop pass.
                    Flower.ACTION_NAME_CASH_BOX_SHOW_TIPS -> {
                        LogTracer.i { "$NAME -> MainFlower -> onReceive -> cashBoxShowTips" }

                        Handler().post {
                            this@CashButtonLayout.showCashButtonBubbleTips()
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the drag listener on the drop zone and starts a drag whose shadow comes from the
     * dragger drawable, anchored at the last recorded touch point. The clip uses the plain-text
     * MIME type that ACTION_DRAG_STARTED checks for. API 24 and above use startDragAndDrop, and
     * older versions use startDrag. The return value is whether the platform accepted the drag.
     */
    private fun requestDragStart(view: View, dragAreaView: View): Boolean {
        dragAreaView.setOnDragListener(callbackOnDragEvent)

        with(DrawableDragShadowBuilder.createResource(context, R.drawable.avtcb_shp_dragger, cashButtonTouchPoint)) {
            val dragItem = ClipData.Item("CashButton")
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(ClipData("CashButtonDragItem", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), dragItem), this, null, 0)
            } else {
                view.startDrag(ClipData("CashButtonDragItem", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), dragItem), this, null, 0)
            }
        }
    }

    /**
     * Drives the drag-to-remove gesture on the drop zone. STARTED dims the real button to 0.1
     * alpha. A drop hides the button and the drop zone and closes the dock, and returning true
     * there makes ENDED report result true. ENDED with result true hides them again and calls
     * Flower.cashButtonDismiss(). A drag released elsewhere ends with result false, which restores
     * full alpha and hides the drop zone. Unknown actions return false.
     */
    private val callbackOnDragEvent = View.OnDragListener { view, event ->
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Rejects drags whose clip lacks the plain-text MIME type. Returning false stops
                // this view from receiving the later events of that drag.
                if (event.clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.alpha = 0.1f
                    view.invalidate()
                    true
                } else {
                    false
                }
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                view.invalidate()
                // Vibrates each time the shadow enters the drop zone, as a cue that releasing here
                // removes the button.
                this@CashButtonLayout.requestVibrate()
                true
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                true
            }
            DragEvent.ACTION_DROP -> {
                view.invalidate()
                findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.toVisible(false)
                findViewById<FrameLayout>(R.id.avt_cp_base_wrap_drop_zone)!!.toVisible(false)

                dismissed()
                true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                if (event.result) {
                    findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.toVisible(false)
                    findViewById<FrameLayout>(R.id.avt_cp_base_wrap_drop_zone)!!.toVisible(false)
                    Flower.cashButtonDismiss()
                    view.invalidate()
                    true
                } else {
                    findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.alpha = 1f
                    findViewById<FrameLayout>(R.id.avt_cp_base_wrap_drop_zone)!!.toVisible(false)
                    view.invalidate()
                    true
                }
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                view.invalidate()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * A 35 ms vibration. API 26 and above use a one-shot effect at default amplitude. If no
     * Vibrator service is returned, the cast yields null and nothing happens.
     */
    private fun requestVibrate() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.apply {
                    this.vibrate(VibrationEffect.createOneShot(35, VibrationEffect.DEFAULT_AMPLITUDE))
                }
            }
            else -> {
                (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.apply {
                    this.vibrate(35)
                }
            }
        }
    }
    //#endregion

    private fun showBubbleTips() {
        when {
            PrefRepository.Tips.showCashButtonTips -> {
                this@CashButtonLayout.showCashButtonBubbleTips()
            }
            else -> {
                this@CashButtonLayout.showNotifyBubbleTips()
            }
        }
    }

    /**
     * The cash button tip and the notify tip never show together. This tip is skipped while the
     * notify tip is visible or its flag is off. When it does show, it starts invisible, waits 250
     * ms, then over 250 ms fades in and scales 0.8, then 1.2, then 1 with overshoot.
     */
    private fun showCashButtonBubbleTips() {
        val showNotifyBubbleTips = findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips)!!.visibility == View.VISIBLE
        if (showNotifyBubbleTips || !PrefRepository.Tips.showCashButtonTips) {
            return
        }

        //#region: Show Tips
        findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.alpha = 0f
        findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.toVisible(true)

        // FadeIn animation
        val fadeIn = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips), "alpha", 0f, 1f)

        // Scale animation
        val scaleX = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips), "scaleX", 0.8f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips), "scaleY", 0.8f, 1.2f, 1f)

        // AnimatorSet for all animations
        with(AnimatorSet()) {
            this.duration = 250
            this.startDelay = 250
            this.interpolator = OvershootInterpolator()

            this.playTogether(fadeIn, scaleX, scaleY)
            this.start()
        }
    }

    /**
     * The notify tip needs its flag on, a non-empty stored message and the cash button tip not
     * visible. The message is read from preferences at show time.
     */
    private fun showNotifyBubbleTips() {
        val showCashButtonBubbleTips = findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.visibility == View.VISIBLE
        if (showCashButtonBubbleTips || !PrefRepository.Tips.showNotifyTips || PrefRepository.Tips.messageNotifyTips.isEmpty()) {
            return
        }

        findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips)!!.alpha = 0f
        findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips)!!.toVisible(true)
        findViewById<TextView>(R.id.avt_cp_base_iv_bubble_notify_message)!!.text = PrefRepository.Tips.messageNotifyTips

        // FadeIn animation
        val fadeIn = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips), "alpha", 0f, 1f)

        // Scale animation
        val scaleX = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips), "scaleX", 0.8f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips), "scaleY", 0.8f, 1.2f, 1f)

        // AnimatorSet for all animations
        with(AnimatorSet()) {
            this.duration = 250
            this.startDelay = 250
            this.interpolator = OvershootInterpolator()

            this.playTogether(fadeIn, scaleX, scaleY)
            this.start()
        }
    }

    /**
     * A one-shot tip. It needs useCashBox, its stored flag on, and neither it nor the notify tip
     * already visible. The flag is cleared before the animation starts, so the tip is offered at
     * most once until something sets the flag again.
     */
    private fun showNotifyCashBoxTips() {
        val showBubbleTipsNotify = findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips)!!.visibility == View.VISIBLE
        val showCashBoxMission = PrefRepository.Tips.showCashBoxTips

        val showCashBoxTipsNotify = findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips)!!.visibility == View.VISIBLE

        val useCashBox = AppConstants.Setting.CashBox.useCashBox

        LogTracer.i {
            "$NAME -> showNotifyCashBoxTips -> cashBoxTipsVisible: $showBubbleTipsNotify, showCashBoxTips: $showCashBoxMission, notifyTipsVisible: $showCashBoxTipsNotify, useCashBox: $useCashBox"
        }

        if (!useCashBox || showBubbleTipsNotify || !showCashBoxMission || showCashBoxTipsNotify) {
            return
        }
        PrefRepository.Tips.showCashBoxTips = false

        // Bubble
        findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips)!!.alpha = 0f
        findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips)!!.toVisible(true)

        // FadeIn animation
        val fadeIn = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips), "alpha", 0f, 1f)

        // Scale animation
        val scaleX = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips), "scaleX", 0.8f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_cash_box_notify_tips), "scaleY", 0.8f, 1.2f, 1f)

        // AnimatorSet for all animations
        with(AnimatorSet()) {
            this.duration = 250
            this.startDelay = 250
            this.interpolator = OvershootInterpolator()

            this.playTogether(fadeIn, scaleX, scaleY)
            this.start()
        }
    }
    //#endregion

    private fun synchronization() {
        AppDataStore.TicketCondition.synchronization()

        AppDataStore.Ticket.synchronization()
        AppDataStore.CashBox.synchronization()

        AppDataStore.Coin.synchronization()
        AppDataStore.Cash.synchronization { _, _ ->
            findViewById<LinearLayout>(R.id.avt_cp_base_ly_balance)!!.toVisible(true)
            this@CashButtonLayout.updateBalance()
        }

        this@CashButtonLayout.bindNickname()
    }

    /**
     * Returns true only when the sheet is already in STATE_HIDDEN. In any other state, including
     * collapsed or dragging, it requests hidden and returns false.
     */
    fun dismissed(): Boolean {
        return if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            true
        } else {
            state = State.HIDDEN
            false
        }
    }

    /**
     * Reads the view's actual visibility, which can differ from isVisibleCashButton while a hide
     * or show animation is running.
     */
    val cashButtonVisibility: Boolean
        get() {
            return findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.visibility == View.VISIBLE
        }

    /**
     * True only in STATE_EXPANDED. Dragging or settling toward expanded still reports false.
     */
    val dockState: Boolean
        get() {
            return state == State.EXPANDED
        }

    /**
     * Checks in a fixed order: attendance guide, then ad popup, then expanded dock. The first
     * match is handled and the listener receives false. A visible ad popup blocks back without
     * being hidden. The listener receives true only when none of the three applies.
     */
    fun onBackPressed(listener: ICashButtonBackPressedListener) {
        if (findViewById<AttendanceUserGuidePopupLayout>(R.id.avt_cp_base_attendance_guide_popup)!!.visibility == View.VISIBLE) {
            findViewById<AttendanceUserGuidePopupLayout>(R.id.avt_cp_base_attendance_guide_popup)!!.hide()
            listener.onBackPressed(false)
            return
        }

        if (findViewById<PopupADView>(R.id.avt_cp_base_popupAdsView)!!.visibility == View.VISIBLE) {
            listener.onBackPressed(false)
            return
        }

        if (this@CashButtonLayout.state == State.EXPANDED) {
            this@CashButtonLayout.state = State.HIDDEN
            listener.onBackPressed(false)
            return
        }

        listener.onBackPressed(true)
    }

    /**
     * The flag is cleared before the animation, so a second call while it runs returns early. When
     * the animation ends, the ad popup, both bubble tips and the dock are closed and the button is
     * hidden.
     */
    fun setCashButtonHide() {
        if (!this.isVisibleCashButton) return

        this.isVisibleCashButton = false

        CashButtonActionAnimator.dismissAnimation(findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!) {
            findViewById<PopupADView>(R.id.avt_cp_base_popupAdsView)!!.toVisible(false)
            findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_tips)!!.toVisible(false)
            findViewById<LinearLayout>(R.id.avt_cp_base_ly_bubble_notify_tips)!!.toVisible(false)

            this@CashButtonLayout.state = State.HIDDEN

            findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.toVisible(false)
        }
    }

    /**
     * The button is made visible before showAnimation so that there is something to animate. When
     * the animation completes, the bubble tips are offered through showBubbleTips.
     */
    fun setCashButtonShow() {
        if (this.isVisibleCashButton) return

        this.isVisibleCashButton = true
        findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.toVisible(true)

        CashButtonActionAnimator.showAnimation(findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!) {
            findViewById<CashButtonView>(R.id.avt_cp_base_cashButtonView)!!.toVisible(true)
            this@CashButtonLayout.showBubbleTips()
        }
    }

    fun setDockState(value: Boolean) {
        when {
            value -> state = State.EXPANDED
            !value -> state = State.HIDDEN
        }
    }

    /**
     * Skipped while the Activity is finishing. Otherwise it updates the dashboard and sets the
     * ticker to the cash balance formatted by toLocale.
     */
    internal fun updateBalance() {
        if (activity.isFinishing) {
            return
        }

        findViewById<DashboardView>(R.id.avt_cp_base_ly_dashboard_container)!!.updateBalance()
        findViewById<TickerView>(R.id.avt_cp_base_tv_balance)!!.text = AppDataStore.Cash.balance.toLocale
    }

    /**
     * Reacts to sheet motion. Any slide closes the bubble tips and fades the background layer to 1
     * + offset. A sheet halfway between hidden and collapsed reports -0.5, giving alpha 0.5, and
     * at the collapsed position offset 0 gives alpha 1. A NaN offset is replaced with full alpha
     * and a banner offset of 0.
     */
    inner class BehaviorBottomSheet : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, offset: Float) {
            this@CashButtonLayout.closeBubbleTips()
            when {
                offset.isNaN() -> {
                    LogTracer.i { "$NAME -> BehaviorBottomSheet -> onSlide(NaN): $offset" }

                    findViewById<View>(R.id.avt_cp_base_view_background_layer)!!.alpha = 1f
                    findViewById<MediationBannerView>(R.id.avt_cp_base_mediation_banner)!!.updateOffset(0f)
                }
                else -> {
                    LogTracer.i { "$NAME -> BehaviorBottomSheet -> onSlide: $offset" }

                    findViewById<View>(R.id.avt_cp_base_view_background_layer)!!.alpha = 1f + offset
                    findViewById<MediationBannerView>(R.id.avt_cp_base_mediation_banner)!!.updateOffset(offset)
                }
            }
        }

        /**
         * On expand: shows the tap-to-close layer, loads the dashboard, shows the banner ad, runs
         * any pending attendance popup and offers the cash box tip. On hide: removes the
         * tap-to-close layer and dismisses the banner. Other states change nothing.
         */
        override fun onStateChanged(view: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    findViewById<View>(R.id.avt_cp_base_view_background_action_layer)!!.visibility = View.VISIBLE
                    findViewById<DashboardView>(R.id.avt_cp_base_ly_dashboard_container)!!.loadDashboard()

                    LogTracer.i { "$NAME -> BehaviorBottomSheet -> STATE_EXPANDED" }
                    findViewById<MediationBannerView>(R.id.avt_cp_base_mediation_banner)!!.showAD()

                    if (AttendanceMissionHelper.hasPopup) {
                        AttendanceMissionHelper.action(activity)
                    }

                    this@CashButtonLayout.showNotifyCashBoxTips()
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    findViewById<View>(R.id.avt_cp_base_view_background_action_layer)!!.visibility = View.GONE
                    findViewById<MediationBannerView>(R.id.avt_cp_base_mediation_banner)!!.dismiss()
                    LogTracer.i { "$NAME -> BehaviorBottomSheet -> STATE_HIDDEN" }
                }
            }
        }
    }

    /**
     * Each tab tap opens MainActivity on that tab, then resets the dock's tab bar to NONE, so no
     * tab stays highlighted when the user comes back.
     */
    inner class CallbackBottomTab : IBottomTabCallback {
        override fun onSelected(type: BottomTabMenuType) {
            MainActivity.start(activity, MainParcel.createWithTab(type))
            findViewById<BottomTabMenuView>(R.id.avt_cp_base_bottomTabMenuView)!!.setCurrentTab(BottomTabMenuType.NONE)
        }
    }

    /**
     * Routes by DashboardItemType ordinal, not by constant. Ordinals 0 and 1 open the pick screen,
     * 2 opens the offerwall, 3 opens banking and 8 opens invites. Any other ordinal does nothing,
     * and reordering the enum changes this routing. onLoaded does nothing.
     */
    inner class CallbackDashboard : IDashboardCallback {
        override fun onLoaded() {
        }

        override fun onSelected(type: DashboardItemType, pickType: String?) {
            when (type.ordinal) {
                0, 1 -> {
                    MainActivity.start(activity, MainParcel.createWithPick(pickType))
                }
                2 -> {
                    MainActivity.start(activity, MainParcel.createWithOfferwall(pickType))
                }
                3 -> {
                    BankingMainActivity.start(activity)
                }
                8 -> {
                    InviteFriendMainActivity.start(activity)
                }
            }
        }
    }
}
