package com.syrorel.shakeit.v7.presentation.stepsummary

import android.os.Bundle
import androidx.activity.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import app.activity.BaseActivity
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import dagger.hilt.android.AndroidEntryPoint
import dates.today
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDate
import screen.setThemedContent

/**
 * Logged on every resume, so coming back to this screen from another app or activity counts as a
 * new view.
 */
@AndroidEntryPoint
class StepSummaryActivity : app.di.InjectedActivity(17) {

    private val viewModel: StepSummaryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            StepSummaryScreen(viewModel = hiltViewModel<StepSummaryViewModel>())
        }

        // Move the shown date to today whenever the day changes.
        this@StepSummaryActivity.getDateChangedFlow()
            .onEach { viewModel.scope.value = LocalDate.today() }
            .launchIn(scope)
    }

    override fun onResume() {
        super.onResume()
        analyticsClient.logScreenView(ScreenName.StepSummary.value)
    }
}
