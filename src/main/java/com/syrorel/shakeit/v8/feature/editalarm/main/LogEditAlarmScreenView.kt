/*
 * Logs one analytics screen view, named for whether the screen is a morning call, an existing
 * alarm or a new alarm.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.common.analytics.ScreenName

suspend fun logEditAlarmScreenView(
    viewModel: EditAlarmViewModel,
    analyticsClient: AnalyticsClient,
) {
    // Branch order matters: a morning call logs MorningCallEdit even when an alarm id is set.
    // Otherwise a non-null id means editing and null means creating. Each branch casts the client,
    // so it must be a ShakeItAnalyticsClient.
    when {
        viewModel.isMorningCall -> {
            (analyticsClient as ShakeItAnalyticsClient).logScreenView(
                ScreenName.MorningCallEdit.value,
            )
        }

        viewModel.alarmId != null -> {
            (analyticsClient as ShakeItAnalyticsClient).logScreenView(
                ScreenName.AlarmEdit.value,
            )
        }

        else -> {
            (analyticsClient as ShakeItAnalyticsClient).logScreenView(
                ScreenName.AlarmCreate.value,
            )
        }
    }
}
