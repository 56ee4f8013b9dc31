/*
 * Records a screen view for the My Day screen through the analytics client.
 */
package com.syrorel.shakeit.v8.feature.myday

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.common.analytics.ScreenName

fun AnalyticsClient.logMyDayScreenView() {
    logScreenView(ScreenName.MyDay.value)
}
