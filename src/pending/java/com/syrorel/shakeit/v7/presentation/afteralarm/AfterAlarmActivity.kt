/*
 * Shows the after-alarm screen and, while the activity lives, keeps it refreshed and starts step
 * counting. In onCreate, the content AfterAlarmScreen is set inside the preference and color
 * providers, each clock tick calls viewModel.performRefresh, and viewModel.isStepCounterOn is
 * watched so that each true value schedules an hourly worker and tries to start
 * StepCounterService. On resume, it records a screen view whose name depends on whether the alarm
 * is a morning call.
 */
package com.syrorel.shakeit.v7.presentation.afteralarm

import android.os.Bundle
import androidx.activity.viewModels
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.syrorel.shakeit.v7.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.base.BaseActivity
import com.syrorel.shakeit.v7.presentation.step.StepCounterService
import com.syrorel.shakeit.v7.system.receiver.timeTickFlow
import com.syrorel.shakeit.v7.work.StepCounterServiceOnWorker
import dagger.hilt.android.AndroidEntryPoint
import i6.a_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import u9.c_2
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class AfterAlarmActivity : BaseActivity(0) {
    /**
     * Created lazily and scoped to this activity, so the same view model survives configuration
     * changes.
     */
    private val viewModel: AfterAlarmViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        a_2.m(this)
        a_2.n(this)
        a_2.k(false, this)
        a_2.l(this) {
            ProvideMultiPreference {
                ProvideMultiColor {
                    AfterAlarmScreen()
                }
            }
        }
        // Refresh the screen on every clock tick.
        timeTickFlow(this)
            .onEach {
                viewModel.performRefresh()
            }.launchIn(activityScope)
        activityScope.launch {
            // collectLatest drops the handling of an older value when a newer one arrives; false
            // values do nothing here, so existing work is left in place.
            viewModel.isStepCounterOn.collectLatest { stepCounterServiceOn ->
                if (stepCounterServiceOn) {
                    // KEEP leaves an already queued "STEP_COUNTER_SERVICE_ON" job untouched, so
                    // repeated true values or a recreated activity do not restart its hourly
                    // schedule.
                    WorkManager.getInstance(applicationContext)
                        .enqueueUniquePeriodicWork(
                            "STEP_COUNTER_SERVICE_ON",
                            ExistingPeriodicWorkPolicy.KEEP,
                            PeriodicWorkRequestBuilder<StepCounterServiceOnWorker>(1, TimeUnit.HOURS)
                                .build(),
                        )
                    // Any throwable from starting the service is caught and passed to c_2.a.d, so
                    // the collection keeps running.
                    runCatching {
                        StepCounterService.start(applicationContext, false)
                    }.onFailure { t -> c_2.a.d(t) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.alarm.isMorningCall) {
            screenTracker().trackScreen(ScreenName.AfterMorningCall)
        } else {
            screenTracker().trackScreen(ScreenName.AfterAlarm)
        }
    }

    companion object {
        val sharedState = MutableStateFlow(null).asStateFlow()
    }
}
