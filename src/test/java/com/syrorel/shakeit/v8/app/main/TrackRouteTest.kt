/*
 * Feeds trackRoute a series of routes with a recording analytics client, then checks which screen
 * names it logs and in what order.
 */
package com.syrorel.shakeit.v8.app.main

import com.syrorel.shakeit.analytics.AnalyticsClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which routes of the main screen report a screen view, and under which name. */
class TrackRouteTest {

    @Test
    fun onlyTheMainTabRoutesReportTheirScreen() = runBlocking {
        val logged = mutableListOf<String>()
        val client = object : AnalyticsClient {
            override fun logScreenView(screenName: String) {
                logged += screenName
            }
        }
        // Each bare "x/main" route logs its screen; for example, enter_chat/main logs as
        // AlarmTalkEnter. The routes edit_alarm/main/3 and enter_chat/tos log nothing, and neither
        // does null.
        for (route in listOf("alarm_list/main", "my_day/main", "diary_list/main", "sleep_list/main",
                "enter_chat/main", "edit_alarm/main/3", "enter_chat/tos", null)) {
            trackRoute(client, route)
        }
        assertEquals(listOf("AlarmList", "MyDay", "Diary", "SleepList", "AlarmTalkEnter"), logged)
    }
}
