package com.syrorel.shakeit.v7.presentation.mission.shake

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.viewModels
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionActivity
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
class ShakeMissionActivity : BaseMissionActivity() {

    private val viewModel: ShakeMissionViewModel by viewModels()

    @Inject
    lateinit var hapticFeedback: HapticFeedback

    /**
     * Created on first access in onStart; each detected shake adds one to the view model's
     * progress count.
     */
    private val shakeSensor = lazy {
        ShakeDetector { viewModel.progressCount.update { it + 1 } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showOverLockScreen()
        turnScreenOn()
        dismissKeyguard()
        keepScreenOn(true)
        setScreenContent {
            ShakeMissionScreen(
                selectPayOption = { alarmId: Int ->
                    SelectPayOptionActivity.start(
                        context = this@ShakeMissionActivity,
                        dialogResultAction = getString(R.string.all_select_pay_option),
                        payOptionDescription = getString(R.string.mission_shake),
                        payOptionIconResId = R.drawable.ic_all_shake,
                        alarmTitle = alarmId,
                        isSkippable = false,
                        isFinishable = true,
                    )
                },
            )
        }

        subscribeProgress()
    }

    override fun onDestroy() {
        // Undoes the keepScreenOn(true) from onCreate before the activity is torn down.
        keepScreenOn(false)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        analytics.logScreen(ScreenName.MissionShake.value)
    }

    override fun onStart() {
        super.onStart()

        // Registered in onStart and released in onStop, so shakes only count while the activity is
        // visible.
        shakeSensor.value.register(
            getSystemService(Context.SENSOR_SERVICE) as SensorManager,
            SensorManager.SENSOR_DELAY_GAME,
        )
    }

    override fun onStop() {
        shakeSensor.value.unregister()

        super.onStop()
    }

    /**
     * The alarm's id doubles as the notification id.
     */
    override val notificationId: Int get() =
        viewModel.alarmEntity.id

    // 진행률이 바뀔 때마다 진동을 주고, 다 채우면 알람을 해제한다
    private fun subscribeProgress() {
        viewModel.progress
            .onEach {
                hapticFeedback.vibrate()

                // Progress is capped at 1f in the view model and a StateFlow skips repeated
                // values, so this fires once when the count reaches the duration.
                if (it == 1f) {
                    dismiss(immediate = false)
                }
            }
            .catch { Logger.d(it) }
            .launchIn(scope)
    }
}
