/*
 * Keeps a foreground notification alive and refreshes it in response to system and SDK broadcasts.
 * The companion helper starts or stops the service from an activity and saves the user's choice.
 * When started with a non-null intent, the service registers one receiver and posts the foreground
 * notification. The receiver tracks screen state, forwards minute ticks to FlowEventDispatcher
 * while the screen is on, and turns the SDK's other actions into a delayed notification update on
 * a shared Handler. The forbidden action drops the foreground state, and onDestroy unregisters the
 * receiver.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.isScreenOn
import com.zenrovel.sdk.cashbutton.core.flow.FlowEventDispatcher
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

class CashNotifyService : Service() {

    companion object {
        const val NAME = "CashNotifyService"

        @Suppress("DEPRECATION")
        fun requestNotifyService(activity: Activity, allowNotificationBar: Boolean) {
            // On O and above, startForegroundService obliges the service to call startForeground
            // soon after, which onStartCommand does through registerNotification. The preference
            // below is written whichever branch runs.
            if (allowNotificationBar) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(Intent(activity, CashNotifyService::class.java))
                } else {
                    activity.startService(Intent(activity, CashNotifyService::class.java))
                }
            } else {
                activity.stopService(Intent(activity, CashNotifyService::class.java))
            }
            PrefRepository.Account.allowNotificationBar = allowNotificationBar
        }
    }

    /**
     * Starts false, so the first minute tick after start asks the system directly whether the
     * screen is on instead of trusting this flag.
     */
    private var isScreenOn: Boolean = false
    /**
     * Set only after registration, so unregisterReceivers skips the call when the receiver was
     * never registered.
     */
    private var isRegisterReceiver: Boolean = false
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, which
     * is the main thread for a Service.
     */
    private val onExecuteHandler = Handler()
    private val onExecuteRunnable = Runnable {
        LogTracer.i { "$NAME -> onExecuteRunnable" }
        updateNotification()
    }

    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            when {
                // ACTION_TIME_TICK arrives once a minute. When the flag says the screen is off,
                // the context check corrects it, covering a SCREEN_ON broadcast that came before
                // the receiver was registered.
                action == Intent.ACTION_TIME_TICK -> {
                    when {
                        isScreenOn -> {
                            LogTracer.i { "$NAME -> BroadcastReceiver -> ACTION_TIME_TICK -> SCREEN-ON" }
                            FlowEventDispatcher.requestNotifyAction()
                        }
                        else -> {
                            LogTracer.i { "$NAME -> BroadcastReceiver -> ACTION_TIME_TICK -> SCREEN-OFF" }
                            if (context?.isScreenOn == true) {
                                LogTracer.i { "$NAME -> BroadcastReceiver -> ACTION_TIME_TICK -> SCREEN-OFF -> PowerManager -> ON" }
                                isScreenOn = true
                                FlowEventDispatcher.requestNotifyAction()
                            }
                        }
                    }
                }
                action == Intent.ACTION_SCREEN_ON -> {
                    LogTracer.i { "$NAME -> BroadcastReceiver -> ACTION_SCREEN_ON" }
                    isScreenOn = true
                }
                action == Intent.ACTION_SCREEN_OFF -> {
                    LogTracer.i { "$NAME -> BroadcastReceiver -> ACTION_SCREEN_OFF" }
                    isScreenOn = false
                }
                action == Flower.ACTION_NAME_FORBIDDEN -> {
                    clearService()
                }
                else -> {
                    requestUpdateHandler()
                }
            }
        }
    }

    private fun clearService() {
        LogTracer.i { "$NAME -> clearService" }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above this removes the foreground notification; below O the service stops
            // itself instead.
            stopForeground(true)
        } else {
            stopSelf()
        }
    }

    private fun registerNotification() {
        LogTracer.i { "$NAME -> registerNotification" }
        val notification = NotifyHelper.getServiceNotification(this).build()
        // foreground notification id
        startForeground(1120, notification)
    }

    private fun registerReceivers() {
        LogTracer.i { "$NAME -> registerReceivers" }
        // Not exported: the system's time and screen broadcasts and the SDK's own still reach it, as
        // Android 14 requires a dynamic receiver to say.
        ContextCompat.registerReceiver(
            this, actionReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_TIME_TICK)
                addAction(Flower.ACTION_NAME_COIN_UPDATE)
                addAction(Flower.ACTION_NAME_TICKET_CONDITION)
                addAction(Flower.ACTION_NAME_INSPECTION)
                addAction(Flower.ACTION_NAME_FORBIDDEN)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Flower.ACTION_NAME_CASH_BOX_AVAILABLE)
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        isRegisterReceiver = true
    }

    private fun requestUpdateHandler() {
        // Removing before posting debounces bursts. For example, broadcasts at 0 ms and 1000 ms
        // give a single update at 2500 ms.
        onExecuteHandler.removeCallbacks(onExecuteRunnable)
        onExecuteHandler.postDelayed(onExecuteRunnable, 1500)
        LogTracer.i { "$NAME -> onExecuteHandler -> postDelayed" }
    }

    private fun unregisterReceivers() {
        LogTracer.i { "$NAME -> unregisterReceivers" }
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered.
        // The catch logs that case instead of crashing onDestroy.
        if (isRegisterReceiver) {
            try {
                unregisterReceiver(actionReceiver)
            } catch (e: Exception) {
                LogTracer.e { "$NAME -> unregisterReceivers -> exception: $e" }
            }
        }
    }

    private fun updateNotification() {
        LogTracer.i { "$NAME -> updateNotification" }
        NotifyHelper.updateServiceNotification(this)
    }

    /**
     * Binding isn't offered, so the service runs only as a started service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        LogTracer.i { "$NAME -> onBind" }
        return null
    }

    override fun onCreate() {
        LogTracer.i { "$NAME -> onCreate" }
        super.onCreate()
    }

    override fun onDestroy() {
        LogTracer.i { "$NAME -> onDestroy" }
        super.onDestroy()
        unregisterReceivers()
    }

    override fun onRebind(intent: Intent?) {
        LogTracer.i { "$NAME -> onRebind" }
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogTracer.i { "$NAME -> onStartCommand" }
        // The system passes a null intent when it recreates a sticky service after killing its
        // process. In that case neither the receiver nor the foreground notification is set up.
        if (intent != null) {
            registerReceivers()
            registerNotification()
        }
        // START_STICKY asks the system to recreate the service after it is killed, which leads to
        // the null-intent case above.
        return START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogTracer.i { "$NAME -> onUnbind" }
        return super.onUnbind(intent)
    }

}
