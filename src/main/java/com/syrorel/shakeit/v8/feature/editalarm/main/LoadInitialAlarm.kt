/*
 * Fills the editor's view model from a stored alarm, and for a morning call also from the stored
 * bedtime. Any failure is logged, an unexpected-error message is set and a FinishEvent without an
 * id is posted.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import android.net.Uri
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.domain.alarm.usecase.AlarmDeleteUseCase
import com.syrorel.shakeit.domain.alarm.usecase.AlarmListUseCase
import com.syrorel.shakeit.v8.core.type.Mission as MissionType
import logging.errorThrowable
import app.trigger.FinishEvent

suspend fun loadInitialAlarm(
    viewModel: EditAlarmViewModel,
    getAlarmUseCase: AlarmListUseCase,
    getBedtimeUseCase: AlarmDeleteUseCase,
) {
    try {
        // A null alarmId makes the !! throw, which the catch below reports as an error; a missing
        // alarm returns early and leaves every field as it was.
        val alarm = getAlarmUseCase.repository.getById(viewModel.alarmId!!) ?: return

        if (viewModel.isMorningCall) {
            val bedtime = getBedtimeUseCase.repository.getBedtime()

            viewModel.bedtimeHour.value = bedtime.hour
            viewModel.bedtimeMinute.value = bedtime.min
            // The bedtime's on flag goes into isHomeButtonProtectOn, the same field performSave
            // writes back as the bedtime's on flag.
            viewModel.isHomeButtonProtectOn.value = bedtime.on
        }

        viewModel.wakeUpHour.value = alarm.hour
        viewModel.wakeUpMinute.value = alarm.minute
        viewModel.alarmLabel.value = alarm.title.orEmpty()
        viewModel.selectedDays.value = alarm.dayOfWeeks
        // With no else branch, this when must cover every domain Mission, so a new constant stops
        // compilation here.
        viewModel.mission.value = when (alarm.mission) {
            Mission.Random -> MissionType.Random.INSTANCE
            Mission.Shake -> MissionType.Shake.INSTANCE
            Mission.Blow -> MissionType.Blow.INSTANCE
            Mission.Touch -> MissionType.Touch.INSTANCE
            Mission.OneTouch -> MissionType.OneTouch.INSTANCE
        }
        viewModel.level.value = alarm.level
        viewModel.isSpecialEnabled.value = alarm.alarmToneOn
        viewModel.toneSetting.value = Uri.parse(alarm.alarmToneUri)
        viewModel.vibrationSetting.value = alarm.alarmToneVolumePercent
        viewModel.isVibrationOn.value = alarm.vibrationOn
        viewModel.isHomeButtonProtectSwitchOn.value = alarm.homeButtonProtectOn
    } catch (t: Throwable) {
        errorThrowable(t)

        viewModel.pendingErrorMessage.value = R.string.message_error_unexpect
        viewModel.pendingMessage.value = FinishEvent(null)
    }
}
