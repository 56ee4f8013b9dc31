/*
 * Renders the step summary for one day with a step goal of 10000, where the days list gives 5000
 * steps for yesterday and 3200 for today. It then checks the text on screen through
 * ComposeScreens. Both the comparison message and today's count must appear, and both use
 * thousands separators.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.repository.DailySteps
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The step summary compares today's steps with yesterday's and lists the last days and the month. */
@RunWith(RobolectricTestRunner::class)
class StepSummaryScreenTest {
    @Test
    fun todayIsComparedWithYesterday() {
        val today = LocalDate.of(2026, 12, 14)
        val days = listOf(DailySteps(today.minusDays(1), 5000), DailySteps(today, 3200))
        val screen = ComposeScreens.show {
            StepSummaryScreen(
                mutableStateOf(today), mutableStateOf(5000), mutableStateOf(3200), 10000,
                mutableStateOf(days), mutableStateOf(days), goodBadgeCount = 5000, perfectBadgeCount = 10000, onBackButtonClick = {},
            )
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Yesterday's 5000 minus today's 3200 leaves 1800 fewer steps, which the message shows as
        // "1,800"; the same list is passed for both the recent days and the month.
        assertTrue(screen.hasText(app.getString(R.string.step_message_less_step_than_yesterday, "1,800")))
        assertTrue(screen.hasText("3,200"))
    }
}
