/*
 * Logs one screen view for the after-alarm screen, with the screen name chosen by the view model's
 * morningCall flag.
 */
package com.syrorel.shakeit.feature.afteralarm

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.common.analytics.ScreenName

internal inline fun AnalyticsClient.logAfterAlarmScreenView(viewModel: AfterAlarmScreenViewModel) {
    // True logs AfterMorningCall, and false logs AfterAlarm.
    if (viewModel.morningCall) (this as ShakeItAnalyticsClient).logScreenView(ScreenName.AfterMorningCall.value)
    else (this as ShakeItAnalyticsClient).logScreenView(ScreenName.AfterAlarm.value)
}
