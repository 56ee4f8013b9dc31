/*
 * Saves the editor's view model state by one of three paths: updating a morning-call alarm with
 * its bedtime, creating a new alarm, or updating a regular alarm. The result of the chosen call
 * goes out in a FinishEvent; any failure is logged and only an unexpected-error message is set,
 * with no FinishEvent posted.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.R
import logging.errorThrowable
import mapper.MissionMapper
import model.ScheduleState
import alarm.request.AlarmDraft
import app.trigger.FinishEvent

suspend fun performSave(viewModel: EditAlarmViewModel) {
    try {
        val days = viewModel.selectedDays.value
        val sel = viewModel.mission.value
        // If the mapper throws, the catch below handles it like any other failure.
        val missionDomain = MissionMapper.toDomain(sel)
        // The tone URI is saved as its string form, the same form loadInitialAlarm parses back
        // with Uri.parse.
        val tone = viewModel.toneSetting.value.toString()

        // Branch order decides the path: a morning call with no alarm id fails the first test and
        // reaches createAlarm, which takes neither bedtime nor morning-call fields.
        val id = when {
            viewModel.isMorningCall && viewModel.alarmId != null -> {
                // Both update paths store the alarm with on set to true, and here the bedtime's on
                // flag comes from isHomeButtonProtectOn.
                viewModel.saveMorningCallAlarmUseCase(
                    AlarmDraft(
                        id = viewModel.alarmId!!,
                        hour = viewModel.wakeUpHour.value,
                        min = viewModel.wakeUpMinute.value,
                        dayOfWeek = days,
                        title = viewModel.alarmLabel.value,
                        mission = missionDomain,
                        level = viewModel.level.value,
                        on = true,
                        alarmToneOn = viewModel.isSpecialEnabled.value,
                        vibrationOn = viewModel.isVibrationOn.value,
                        alarmToneUri = tone,
                        alarmToneVolumePercent = viewModel.vibrationSetting.value,
                        homeButtonProtectOn = viewModel.isHomeButtonProtectSwitchOn.value,
                        morningCall = true,
                        bedtime = ScheduleState(
                            hour = viewModel.bedtimeHour.value,
                            min = viewModel.bedtimeMinute.value,
                            on = viewModel.isHomeButtonProtectOn.value,
                        ),
                    ),
                )
            }

            // createAlarm gets no id or on flag; its return value becomes the FinishEvent payload
            // like the other branches.
            viewModel.alarmId == null -> {
                viewModel.editAlarmUseCase.createAlarm(
                    hour = viewModel.wakeUpHour.value,
                    min = viewModel.wakeUpMinute.value,
                    daysOfWeek = days,
                    title = viewModel.alarmLabel.value,
                    mission = missionDomain,
                    level = viewModel.level.value,
                    alarmToneOn = viewModel.isSpecialEnabled.value,
                    vibrationOn = viewModel.isVibrationOn.value,
                    alarmToneUri = tone,
                    alarmToneVolumePercent = viewModel.vibrationSetting.value,
                    homeButtonProtectOn = viewModel.isHomeButtonProtectSwitchOn.value,
                )
            }

            else -> {
                // Regular updates store morningCall false and a null bedtime, so any bedtime
                // fields in the view model are not saved.
                viewModel.saveAlarmUseCase(
                    AlarmDraft(
                        id = viewModel.alarmId!!,
                        hour = viewModel.wakeUpHour.value,
                        min = viewModel.wakeUpMinute.value,
                        dayOfWeek = days,
                        title = viewModel.alarmLabel.value,
                        mission = missionDomain,
                        level = viewModel.level.value,
                        on = true,
                        alarmToneOn = viewModel.isSpecialEnabled.value,
                        vibrationOn = viewModel.isVibrationOn.value,
                        alarmToneUri = tone,
                        alarmToneVolumePercent = viewModel.vibrationSetting.value,
                        homeButtonProtectOn = viewModel.isHomeButtonProtectSwitchOn.value,
                        morningCall = false,
                        bedtime = null,
                    ),
                )
            }
        }

        // Carries the ring time returned by whichever branch ran.
        viewModel.pendingMessage.value = FinishEvent(id)
    } catch (t: Throwable) {
        errorThrowable(t)

        // Unlike loadInitialAlarm, a failed save posts no FinishEvent.
        viewModel.pendingErrorMessage.value = R.string.message_error_unexpect
    }
}
