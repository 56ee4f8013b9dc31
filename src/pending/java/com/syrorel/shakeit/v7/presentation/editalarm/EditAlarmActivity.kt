/*
 * Hosts the alarm create/edit screen by wiring Compose callbacks to EditAlarmViewModel and running
 * their suspend work in activityScope. Tone picking round-trips through AlarmToneSelectActivity,
 * starting from the view model's current tone and volume. Saving goes through performSaveAlarm and
 * then closes the screen. View-model events can open the system overlay-permission settings, and
 * the current overlay permission is written back into the view model each time the screen is
 * resumed.
 */
package com.syrorel.shakeit.v7.presentation.editalarm

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import base.BaseActivity
import com.syrorel.shakeit.v7.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectActivity
import com.syrorel.shakeit.v7.util.AlarmUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EditAlarmActivity : BaseActivity() {
    private val viewModel: EditAlarmViewModel by viewModels()

    @Inject
    lateinit var alarmUtil: AlarmUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            EditAlarmScreen(
                viewModel = viewModel,
                onSelectMission = { mission ->
                    viewModel.performSelectMission(mission, this@EditAlarmActivity)
                },
                onAlarmToneClick = {
                    activityScope.launch {
                        // Suspends until the picker returns. A null result returns early, so the
                        // current tone and volume stay unchanged.
                        val result = AlarmToneSelectActivity.selectAlarmTone(
                            this@EditAlarmActivity,
                            viewModel.alarmToneInfo.value,
                            viewModel.alarmVolume.value,
                        ) ?: return@launch
                        viewModel.setAlarmTone(result.alarmToneInfo, result.volume)
                    }
                },
                onSaveClick = {
                    activityScope.launch {
                        try {
                            // A null next alarm time only skips the remaining-time message; the
                            // screen still finishes. Any exception leaves the screen open, is
                            // logged, and shows a short toast.
                            val nextAlarmTime = viewModel.performSaveAlarm()
                            if (nextAlarmTime != null) {
                                alarmUtil.showRemainingTime(nextAlarmTime.timeInMillis)
                            }
                            finish()
                        } catch (e: Throwable) {
                            Timber.d(e)
                            Toast.makeText(this@EditAlarmActivity, 2131886638, Toast.LENGTH_SHORT).show()
                        }
                    }
                },
            )
        }

        // Both subscriptions are made once per onCreate, so a recreated activity subscribes again.
        subscribeEvent()
        subscribeHasOverlayPermission()
    }

    override fun onDestroy() {
        viewModel.performCheckMorningCallTip()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The screen name is re-logged on every resume. A null alarm means a new alarm is being
        // created; otherwise the alarm's flag picks between morning-call edit and plain edit.
        val alarm = viewModel.alarm
        if (alarm == null) {
            analyticsLogger.logScreen(ScreenName.AlarmCreate)
        } else if (alarm.n) {
            analyticsLogger.logScreen(ScreenName.MorningCallEdit)
        } else {
            analyticsLogger.logScreen(ScreenName.AlarmEdit)
        }
    }

    private fun subscribeEvent() {
        // The catch sits after onEach, so an exception thrown while handling an event is logged
        // and collection then stops for the rest of the activity's life.
        viewModel.event
            .onEach { event ->
                when (event) {
                    is EventWarnDisabledOverlay -> {
                        // The package URI opens the overlay setting for this app directly.
                        startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:$packageName"),
                            )
                        )
                    }
                }
            }
            .catch { e -> Timber.d(e) }
            .launchIn(activityScope)
    }

    private fun subscribeHasOverlayPermission() {
        // flowWithLifecycle cancels the check when the activity drops below RESUMED, and
        // collection ends with activityScope.
        activityScope.launch {
            // Re-checks the overlay permission every time the screen is resumed
            flow { emit(Settings.canDrawOverlays(this@EditAlarmActivity)) }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { hasPermission ->
                    viewModel.hasOverlayPermission.value = hasPermission
                }
        }
    }

    companion object {
        const val requestCode = 0
    }
}
