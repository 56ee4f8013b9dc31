/*
 * Opens the alarm tone picker activity for a pending tone selection trigger, passing the current
 * tone URI and volume percent as extras, then resets the view model's pending navigation to null.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.AlarmToneSelectActivity
import app.trigger.SelectAlarmToneTrigger

suspend fun handleSelectAlarmToneTrigger(
    selectAlarmToneTrigger: State<SelectAlarmToneTrigger?>,
    selectAlarmToneActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    viewModel: EditAlarmViewModel,
) {
    selectAlarmToneTrigger.value?.let {
        // Only the URI is set on AlarmToneInfo; its other two constructor arguments are passed as
        // null.
        val ringtoneActivityIntent =
            Intent(context, AlarmToneSelectActivity::class.java)
                .putExtra("EXTRA_ALARM_TONE", AlarmToneInfo(it.selectedUri, null, null))
                .putExtra("EXTRA_VOLUME_PERCENT", it.volumePercent)
        // The chosen tone comes back through the launcher's result callback, which is defined
        // where the launcher was created, not here.
        selectAlarmToneActivityLauncher.launch(ringtoneActivityIntent)
        viewModel.pendingNavigation.emit(null)
    }
}
