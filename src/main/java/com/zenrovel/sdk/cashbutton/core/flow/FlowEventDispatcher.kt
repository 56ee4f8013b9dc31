/*
 * Polls the server on a timer while a user is logged in, and routes the server's events to balance
 * refreshes, list updates, menu marks or notification tips. A two-minute CountDownTimer ticks
 * every 30 seconds. Each tick fetches the client event and syncs the cash box and ticket condition
 * stores. When the timer finishes it refreshes the coin balance and schedules a restart 30 seconds
 * later. start() only works after allowDispatcher() has set allowed and while a login exists, and
 * stop() cancels both the timer and any pending restart. requestNotifyAction() is a separate sync
 * path that runs only while the timer is not running, and it is throttled by a stored timestamp.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.os.CountDownTimer
import android.os.Handler
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.client.ResEvent
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiClient
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiLog
import org.joda.time.DateTime

object FlowEventDispatcher {
    private const val NAME = "FlowEventDispatcher"

    /**
     * 60_000 * 2 = 120,000 ms is the length of one countdown cycle before onFinish runs.
     */
    private const val millisInFuture: Long = 60_000 * 2 // 2: minute | restart value.
    /**
     * 30,000 ms is the gap between onTick calls, and also the delay before onFinish restarts the
     * timer.
     */
    private const val countDownInterval: Long = 1_000 * 30 // 30: second | call value.
    /**
     * (30,000 * 2) - 2,000 = 58,000 ms is the minimum gap between two syncs in
     * requestNotifyAction.
     */
    private const val millisInFutureForNotifyService: Long = (countDownInterval * 2) - 2_000 // sync event

    /**
     * Only allowDispatcher sets this, and only to true; start() refuses to run without it.
     */
    private var allowed = false
    /**
     * Stays true through the gap between onFinish and the delayed restart, which lets that restart
     * detect a stop() made during the gap.
     */
    private var isRunning = false

    /**
     * Tracks whether countDownTimer is counting right now, so a second start() does not restart a
     * running timer.
     */
    private var isTicking = false

    private val countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
        // isTicking is cleared first so the delayed start() can start the timer again; when logged
        // out nothing restarts, yet isRunning stays true.
        override fun onFinish() {
            this@FlowEventDispatcher.isTicking = false
            if (AppConstants.Account.isLogin()) {
                requestCoinBalance()
                // The Handler is bound to the looper of the thread running onFinish; the restart
                // goes through start(), so it still needs allowed and a login at that moment, and
                // is skipped if stop() was called in the meantime.
                Handler().postDelayed({ if (isRunning) start() }, countDownInterval)
            }
        }

        // When logged out, ticks do nothing but the timer keeps counting until it finishes.
        override fun onTick(millisUntilFinished: Long) {
            if (AppConstants.Account.isLogin()) {
                requestClientEvent()
                AppDataStore.CashBox.synchronizationFromDispatcher()
                AppDataStore.TicketCondition.synchronizationFromDispatcher()
            }
        }
    }

    private fun setAllowed(value: Boolean) {
        if (allowed != value) {
            allowed = value
        }
    }

    /**
     * If no user is logged in, start() does nothing, but allowed stays true so a later start()
     * call works.
     */
    fun allowDispatcher() {
        LogTracer.i { "$NAME -> allowDispatcher" }
        setAllowed(true)
        start()
    }

    fun isRunning(): Boolean {
        return isRunning
    }

    /**
     * Example: a stored sync time of 100,000 and a current time of 150,000 give 50,000 < 58,000,
     * so the call only logs. At 160,000 the gap is 60,000, so it syncs and stores 160,000.
     */
    fun requestNotifyAction() {
        if (AppConstants.Account.isLogin()) {
            // While the timer runs, its ticks already do this syncing.
            if (isRunning()) {
                LogTracer.i { "$NAME -> requestNotifyAction -> isRunning -> return" }
                return
            }

            val syncTime = DateTime.now().millis
            val prevTime = PrefRepository.Platform.syncTimeNotifyService
            val curTime = syncTime
            val data = (curTime - prevTime) >= millisInFutureForNotifyService
            if (data) {
                requestCoinBalance()
                requestNotifyEventLog()
                AppDataStore.CashBox.synchronizationFromDispatcher()
                AppDataStore.TicketCondition.synchronizationFromDispatcher()
                // The stamp is written as soon as the calls are issued, so the next 58-second
                // window counts from this moment.
                PrefRepository.Platform.syncTimeNotifyService = syncTime
                LogTracer.i { "$NAME -> requestNotifyAction -> sync -> $data -> { requestCoinBalance(), synchronizationFromDispatcher() } " }
            } else {
                LogTracer.i { "$NAME -> requestNotifyAction -> sync -> $data -> syncTime:${(curTime - prevTime)}" }
            }
        } else {
            LogTracer.i { "$NAME -> requestNotifyAction -> isLogin -> false -> return" }
        }
    }

    /**
     * isRunning is set even when the timer is already ticking; without allowed or a login, no
     * state changes and the call only logs.
     */
    fun start() {
        if (allowed && AppConstants.Account.isLogin()) {
            isRunning = true
            if (isTicking.not()) {
                this.isTicking = true
                countDownTimer.start()
                LogTracer.i { "$NAME -> CountDownTimer -> onStart -> success" }
            }
        }
        LogTracer.i {
            "$NAME -> CountDownTimer -> onStart -> { allowed:$allowed, isLogin:${AppConstants.Account.isLogin()}, isRunning:${isRunning()}, isTicking:$isTicking }"
        }
    }

    /**
     * When the timer is idle this only clears isRunning, which is enough to cancel a restart that
     * onFinish has posted.
     */
    fun stop() {
        isRunning = false
        if (isTicking) {
            this.isTicking = false
            countDownTimer.cancel()
            LogTracer.i { "$NAME -> CountDownTimer -> onStop" }
        }
    }

    // region # sync handler
    fun requestCoinBalance() {
        AppDataStore.Coin.synchronization()
    }

    /**
     * Posts the notification-bar log at most once per calendar day, comparing today as a yyyyMMdd
     * number with the last day that posted successfully.
     */
    private fun requestNotifyEventLog() {
        LogTracer.i { "$NAME -> requestNotifyEventLog -> PrefRepository.Account.allowNotificationBar -> ${PrefRepository.Account.allowNotificationBar}" }
        if (PrefRepository.Account.allowNotificationBar) {
            val todayDate = DateTime().toString("yyyyMMdd").toLong()
            val syncTime = todayDate != PrefRepository.Log.allowNotificationBarLogTime
            LogTracer.i { "$NAME -> requestNotifyEventLog -> syncTime -> $syncTime" }
            if (syncTime) {
                ApiLog.postLog(
                    "cb_notification_bar_active",
                    object : IEnvelopeCallback<ResVoid> {
                        override fun onSuccess(rv: ResVoid) {
                            LogTracer.i { "$NAME -> requestNotifyEventLog -> onSuccess" }
                            // The date is recomputed here, so a response arriving after midnight
                            // records the new day.
                            val todayDate = DateTime().toString("yyyyMMdd").toLong()
                            PrefRepository.Log.allowNotificationBarLogTime = todayDate
                        }

                        // The stored day stays unchanged, so the next requestNotifyAction retries
                        // the post.
                        override fun onFailure(failure: EnvelopeFailure) {
                            LogTracer.i { "$NAME -> requestNotifyEventLog -> onFailure ${failure.serverMessage}" }
                        }
                    }
                )
            }
        }
    }
    // endregion

    // region # method
    fun requestClientEvent() {
        // The event name is compared case-insensitively against four types, the first match wins,
        // and any other name is ignored.
        if (AppConstants.Account.isLogin()) {
            ApiClient.getEvent(object : IEnvelopeCallback<ResEvent> {
                override fun onSuccess(event: ResEvent) {
                    LogTracer.i { "$NAME -> requestClientEvent -> getEvent -> onSuccess -> ${event.rawValue}" }

                    if (event.onEvent != null) {
                        if (event.onEvent!!.event.equals(Flower.Event.Type.POLLING_CASH_ON_UPDATE_BALANCE.value, ignoreCase = true)) {
                            requestCashBalance()
                            LogTracer.i { "$NAME -> requestClientEvent -> getEvent -> onSuccess -> Cash.onUpdateBalance -> requestBalance()" }
                        } else if (event.onEvent!!.event.equals(Flower.Event.Type.POLLING_OFFERWALL_ON_LIST_UPDATE.value, ignoreCase = true)) {
                            Flower.offerwallListUpdate()
                            LogTracer.i { "$NAME -> requestClientEvent -> getEvent -> onSuccess -> Offerwall.onListUpdate -> Flower.offerwallListUpdate()" }
                        } else if (event.onEvent!!.event.equals(Flower.Event.Type.POLLING_MARKER_ON_MARK.value, ignoreCase = true)) {
                            // A marker event without data does nothing, not even a balance
                            // refresh.
                            val markEvent = event.onEvent!!.data
                            if (markEvent != null) {
                                requestCashBalance()
                                updateMark((markEvent.toStringValue("type")), markEvent.toStringValue("name"))
                                LogTracer.i { "$NAME -> requestClientEvent -> getEvent -> onSuccess -> Marker.onMark -> updateMark()" }
                            }
                        } else if (event.onEvent!!.event.equals(Flower.Event.Type.POLLING_NOTIFYCATION_ON_NOTIFY.value, ignoreCase = true)) {
                            val notifyEvent = event.onEvent!!.data
                            // A missing data map or message becomes an empty string and is
                            // skipped.
                            val message = notifyEvent?.toStringValue("message") ?: ""
                            if (message.isNotEmpty()) {
                                // Both tip values are written before Flower.notifyTips() is
                                // called.
                                PrefRepository.Tips.showNotifyTips = true
                                PrefRepository.Tips.messageNotifyTips = message
                                Flower.notifyTips()
                                LogTracer.i { "$NAME -> requestClientEvent -> getEvent -> onSuccess -> Notification.onNotify -> Flower.notifyTips()" }
                            }
                        }
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.i { "$NAME -> requestClientEvent -> getEvent -> onFailure -> ${failure.rawValue}" }
                }
            })
        }
    }

    fun requestCashBalance() {
        // The synchronization result is ignored.
        AppDataStore.Cash.synchronization { _, _ -> }
    }
    // endregion

    // region # mark update
    fun updateMark(markType: String?, markName: String?) {
        // Only the NEW mark type acts, and every NEW mark calls menuOnMarkUpdate.
        if (markType == Flower.Event.MarketType.NEW.value) {
            LogTracer.i { "$NAME -> updateMark -> markType:$markType -> markName: $markName" }
            // Of all mark names, only these two also set the new-cash-balance flag.
            if (markName == Flower.Event.MarketName.OFFERWALL_REWARD_LIST.value ||
                markName == Flower.Event.MarketName.NEWS_PICK_LIST.value
            ) {
                PrefRepository.IsNew.cashBalance = true
            }
            Flower.menuOnMarkUpdate()
        }
    }
    // endregion
}
