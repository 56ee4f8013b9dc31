/*
 * Shows the step summary screen. onCreate collects the view model's flows as Compose state, turns
 * kotlinx dates and DailyStepCount lists into java.time dates and DailySteps, and passes them with
 * the view model's goal values to StepSummaryScreen. After the content is set, a date-change flow
 * writes today's date into the view model's scope value for as long as the activity's scope runs.
 * The back button only finishes the activity.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.syrorel.shakeit.v7.data.repository.DailySteps
import com.syrorel.shakeit.v7.presentation.stepsummary.screen.StepSummaryScreen
import kotlinx.datetime.toJavaLocalDate
import steps.DailyStepCount
import app.activity.BaseActivity
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import dagger.hilt.android.AndroidEntryPoint
import dates.today
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDate
import screen.setThemedContent

@AndroidEntryPoint
class StepSummaryActivity : app.di.InjectedActivity(17) {

    private val viewModel: StepSummaryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            val summaryViewModel = viewModel
            // The casts below assume these flows carry a LocalDate and lists of DailyStepCount; a
            // value of any other type throws ClassCastException when it is read during
            // composition.
            val date = summaryViewModel._uiStateFlow.collectAsState()
            val lastDays = summaryViewModel.weeklyFlow.collectAsState()
            val month = summaryViewModel.monthlyFlow.collectAsState()
            StepSummaryScreen(
                currentDateState = remember { derivedStateOf { (date.value as LocalDate).toJavaLocalDate() } },
                yesterdayStepCountState = summaryViewModel.todayStepsFlow.collectAsState() as State<Int?>,
                currentStepCountState = summaryViewModel.weekStepsFlow.collectAsState() as State<Int?>,
                maxProgress = summaryViewModel.topGoal,
                last7DaysStepCountListState = remember { derivedStateOf { (lastDays.value as List<DailyStepCount>).map { DailySteps(it.date.toJavaLocalDate(), it.steps) } } },
                monthlyStepCountListState = remember { derivedStateOf { (month.value as List<DailyStepCount>).map { DailySteps(it.date.toJavaLocalDate(), it.steps) } } },
                goodBadgeCount = summaryViewModel.minGoal,
                perfectBadgeCount = summaryViewModel.maxGoal,
                onBackButtonClick = { finish() },
            )
        }

        // Move the shown date to today whenever the day changes.
        this@StepSummaryActivity.getDateChangedFlow()
            .onEach { viewModel.scope.value = LocalDate.today() }
            .launchIn(scope)
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onCreate, so every return to the screen counts as a
        // screen view.
        analyticsClient.logScreenView(ScreenName.StepSummary.value)
    }
}
