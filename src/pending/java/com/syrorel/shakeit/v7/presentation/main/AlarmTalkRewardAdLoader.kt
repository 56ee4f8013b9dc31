/*
 * Shows the alarm talk rewarded ad from AdMob or AppLovin MAX, chosen by a remote config flag. Any
 * failure hides the loading state and logs an error.
 */
package com.syrorel.shakeit.v7.presentation.main

import android.widget.Toast
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.remoteconfig.RemoteConfigKey
import java.util.concurrent.CancellationException
import logging.ErrorLogger

suspend fun MainActivity.loadAlarmTalkRewardAd() {
    try {
        if (remoteConfig.getBoolean(RemoteConfigKey.USE_ADMOB_ALARMTALK)) {
            admobAlarmTalkRewardedAd().show(this) {
                pendingState = it
            }
        } else {
            getMaxAlarmTalkRewardedAd().showAd()
        }
    } catch (e: Throwable) {
        getLoadingViewModel().setLoading(false)
        ErrorLogger.logError()
        // Cancellation is logged but shows no toast.
        if (e is CancellationException) return
        Toast.makeText(this, R.string.toast_message_common_error, Toast.LENGTH_SHORT).show()
    }
}
