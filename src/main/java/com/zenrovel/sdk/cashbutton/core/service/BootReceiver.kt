/*
 * On any broadcast, CashNotifyService is restarted and AppDataStore.bootSynchronization runs, but
 * only if the SDK is initialized, the user is logged in, and both the cash button and notification
 * bar preferences are on. verifyAppStatus makes that check for onReceive and logs the values it
 * read.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal class BootReceiver : BroadcastReceiver() {
    /**
     * Checks isInitialized first and returns false without reading account or preference values
     * when it is not set.
     */
    private fun verifyAppStatus(): Boolean {
        return if (CashButtonConfig.isInitialized) {
            val isLogin = AppConstants.Account.isLogin()
            val useCashButton = PrefRepository.Config.useCashButton
            val useNotifyService = PrefRepository.Account.allowNotificationBar
            LogTracer.i {
                "BootReceiver -> onReceive -> verifyAppStatus -> { isLogin:$isLogin,  useCashButton:$useCashButton, useNotifyService:$useNotifyService }"
            }
            isLogin && useCashButton && useNotifyService
        } else {
            LogTracer.i {
                "BootReceiver -> onReceive -> { CashButtonConfig.isInitialized:${CashButtonConfig.isInitialized} }"
            }
            false
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (verifyAppStatus() && context != null) {
            LogTracer.i { "BootReceiver -> onReceive -> startService" }

            val intent = Intent(context, CashNotifyService::class.java)
            // Android O and later require startForegroundService for a service started from a
            // broadcast; older versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            // Synchronization failures are logged and swallowed, so they cannot crash the receiver
            // after the service has already been started.
            try {
                AppDataStore.bootSynchronization()
            } catch (e: Exception) {
                LogTracer.i {
                    "BootReceiver -> onReceive -> startService -> AppDataStore.bootSynchronization() -> Exception { ${e.message} }"
                }
            }
        }
    }
}
