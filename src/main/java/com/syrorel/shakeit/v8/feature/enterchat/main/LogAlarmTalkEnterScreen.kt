/*
 * Records a screen view for the AlarmTalk enter screen through the analytics client's
 * logScreenView.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.common.analytics.ScreenName

internal fun AnalyticsClient.logAlarmTalkEnterScreen() {
    this.logScreenView(ScreenName.AlarmTalkEnter.value)
}
