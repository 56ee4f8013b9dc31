/*
 * Logs the screen view once per call, handing the whole view model to the analytics client.
 */
package com.syrorel.shakeit.feature.afteralarm

import com.syrorel.shakeit.analytics.AnalyticsClient

/**
 * The after-alarm screen's events as it enters composition: its screen view (the morning call's
 * or the alarm's).
 */
fun AfterAlarmScreenViewModel.collectEvents(analyticsClient: AnalyticsClient) {
    analyticsClient.logAfterAlarmScreenView(this)
}
