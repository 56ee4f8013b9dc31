package com.syrorel.shakeit.v8.feature.enterchat.main

import analytics.AnalyticsClient2
import com.syrorel.shakeit.common.analytics.ScreenName

/**
 * Logs a screen view under the AlarmTalk enter screen name.
 */
internal fun AnalyticsClient2.logAlarmTalkEnterScreen() {
    this.logScreenView(ScreenName.AlarmTalkEnter.value)
}
