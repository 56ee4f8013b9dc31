package com.syrorel.shakeit.feature.afteralarm

import analytics.AnalyticsClient2
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.common.analytics.ScreenName

/**
 * Logs exactly one screen view, choosing the morning-call screen name when morningCall is true.
 */
internal inline fun AnalyticsClient2.logAfterAlarmScreenView(viewModel: AfterAlarmScreenViewModel) {
    if (viewModel.morningCall) (this as ShakeItAnalyticsClient).logScreenView(ScreenName.AfterMorningCall.value)
    else (this as ShakeItAnalyticsClient).logScreenView(ScreenName.AfterAlarm.value)
}
