/*
 * Runs the shake mission for a ringing alarm: it shows over the lock screen, turns the screen on
 * and keeps it on, and draws ShakeMissionScreen from the view model's state. While the activity is
 * started, a ShakeDetector listens to the sensor manager, and each detected shake increments
 * viewModel.progressCount. The view model turns that count into progress, which this activity
 * collects to vibrate and, once progress is full, to dismiss the alarm. Hilt fields are injected
 * from a context-available listener before subscribeProgress uses hapticFeedback.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.viewModels
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentHolder
import com.syrorel.shakeit.v7.presentation.mission.shake.screen.ShakeMissionScreen
import dagger.hilt.internal.GeneratedComponentManager
import viewmodel.ViewModelFactories
import dagger.hilt.android.AndroidEntryPoint
import haptic.HapticFeedback
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import logger.Logger
import screen.dismissKeyguard
import screen.keepScreenOn
import screen.setScreenContent
import screen.showOverLockScreen
import screen.turnScreenOn
import shake.ShakeDetector

// v7 흔들기 미션 Activity
@AndroidEntryPoint
class ShakeMissionActivity : BaseMissionActivity(), GeneratedComponentManager<Any> {

    private val viewModel: ShakeMissionViewModel by viewModels()

    @Inject
    lateinit var hapticFeedback: HapticFeedback

    /**
     * The detector is built on the first onStart. Its callback only bumps the shared counter;
     * progress, remaining time, vibration and dismissal all follow from that counter.
     */
    private val shakeSensor = lazy {
        ShakeDetector { viewModel.progressCount.update { it + 1 } }
    }

    /** The activity's Hilt component, made on first use; the fields are filled from it once. */
    private val componentHolder by lazy { ActivityComponentHolder(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ShakeMissionListener).injectShakeMissionActivity(this)
            }
        }
    }

    override fun generatedComponent(): Any = componentHolder.generatedComponent()!!

    /**
     * by viewModels() reads this property, so the view model is built through ViewModelFactories
     * wrapping the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showOverLockScreen()
        turnScreenOn()
        dismissKeyguard()
        keepScreenOn(true)
        // onAdOpened cancels the base class's dismiss countdown and onAdClosed restarts it, so an
        // open ad is not cut off by dismissal.
        setScreenContent {
            ShakeMissionScreen(
                lifecycleOwner = this,
                alarmEntity = viewModel.alarmEntity,
                progressState = viewModel.progress.collectAsState(),
                adViewInfoState = eventBusFlow.collectAsState(),
                onAdClick = { viewModel.performSaveAdClickTimestamp() },
                onAdOpened = { cancelDismiss() },
                onAdClosed = { startDismissTimer() },
            )
        }

        subscribeProgress()
    }

    override fun onDestroy() {
        // Clears the keep-screen-on flag set in onCreate before the base teardown runs.
        keepScreenOn(false)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        analyticsClient.logScreenView(ScreenName.MissionShake.value)
    }

    override fun onStart() {
        super.onStart()

        // SENSOR_DELAY_GAME asks for faster updates than the default rate. This call is paired
        // with unregister in onStop, so shakes are only counted while the activity is started.
        shakeSensor.value.register(
            getSystemService(Context.SENSOR_SERVICE) as SensorManager,
            SensorManager.SENSOR_DELAY_GAME,
        )
    }

    override fun onStop() {
        shakeSensor.value.unregister()

        super.onStop()
    }

    override val notificationId: Int get() =
        viewModel.alarmEntity.id

    // 진행률이 바뀔 때마다 진동을 주고, 다 채우면 알람을 해제한다
    private fun subscribeProgress() {
        // StateFlow emits only changed values, and progress is capped at 1f. For example, with a
        // 30 duration, a count of 30 gives 1f and a count of 31 is still 1f with no new emission,
        // so dismiss runs once per subscription. Vibration runs on every emitted value, including
        // the first one collected.
        viewModel.progress
            .onEach {
                hapticFeedback.vibrate()

                // Exact equality works because the view model's map clamps any overflow to exactly
                // 1f.
                if (it == 1f) {
                    dismiss(immediate = false)
                }
            }
            .catch { Logger.d(it) }
            .launchIn(scope)
    }
}
