/*
 * Passes ScreenName.AlarmList to the analytics client's c when the screen enters composition. The
 * Unit key stops recompositions from repeating the call.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.syrorel.shakeit.v7.analytics.ScreenName
import com.syrorel.shakeit.v7.analytics.c_2

@Composable
internal fun trackAlarmListScreen(analyticsClient: c_2) {
    LaunchedEffect(Unit) {
        analyticsClient.c(ScreenName.AlarmList)
    }
}
