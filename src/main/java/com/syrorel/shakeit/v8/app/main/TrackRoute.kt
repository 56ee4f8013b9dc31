/*
 * Turns a navigation route string into at most one analytics screen-view event by exact comparison
 * against five fixed route strings.
 */
package com.syrorel.shakeit.v8.app.main

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.common.analytics.ScreenName

// Reports a screen view for the main tab routes; other routes are ignored.
suspend fun trackRoute(
    analyticsClient: AnalyticsClient,
    route: String?,
) {
    // Matching is exact, so null or any other string logs nothing: "my_day/main" logs
    // ScreenName.MyDay.value, but "my_day/detail" does not.
    when (route) {
        "my_day/main" -> analyticsClient.logScreenView(ScreenName.MyDay.value)
        "alarm_list/main" -> analyticsClient.logScreenView(ScreenName.AlarmList.value)
        "enter_chat/main" -> analyticsClient.logScreenView(ScreenName.AlarmTalkEnter.value)
        "diary_list/main" -> analyticsClient.logScreenView(ScreenName.Diary.value)
        "sleep_list/main" -> analyticsClient.logScreenView(ScreenName.SleepList.value)
        else -> {}
    }
}
