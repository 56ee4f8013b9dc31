package com.syrorel.shakeit.v8.feature.editalarm.main

import alarm.request.AlarmDraft
import android.net.Uri
import app.trigger.FinishEvent
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.alarm.usecase.SaveAlarmUseCase
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import com.syrorel.shakeit.v8.core.type.Mission
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.errorThrowable
import mapper.MissionMapper
import model.ScheduleState

/**
 * The coroutine that the editor's save button launches (Kotlin's lambda class, under the name the
 * action listener uses; the body of PerformSave.kt over the fields this view model has): a morning
 * call with an id is saved with its bedtime, a new alarm is created, any other alarm is saved
 * switched on with no bedtime. On success the screen finishes with the result; on failure an
 * error is shown and the edits stay.
 */
class `EditAlarmViewModel$performSave$1`(
    private val viewModel: EditAlarmViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val days = viewModel.selectedDays.value as Set<DayOfWeek>
            val mission = MissionMapper.toDomain(viewModel.mission.value as Mission)
            // The tone Uri is stored as its string form.
            val tone = (viewModel.toneSetting.value as Uri).toString()
            val hour = viewModel.wakeUpHour.value as Int
            val min = viewModel.wakeUpMinute.value as Int
            val title = viewModel.alarmLabel.value as String
            val level = viewModel.level.value as Int
            val toneOn = viewModel.isSpecialEnabled.value as Boolean
            val vibrationOn = viewModel.isVibrationOn.value as Boolean
            val volume = viewModel.vibrationSetting.value as Int
            val protect = viewModel.isHomeButtonProtectSwitchOn.value as Boolean
            val alarmId = viewModel.alarmId

            val id = when {
                // A morning call without an id falls to creation and gets no bedtime.
                viewModel.isMorningCall && alarmId != null ->
                    (viewModel.permissionSource.repository as SaveAlarmUseCase)(
                        AlarmDraft(
                            alarmId, hour, min, days, title, mission, level, true, toneOn, vibrationOn, tone, volume, protect,
                            true,
                            ScheduleState(
                                viewModel.bedtimeHour.value as Int,
                                viewModel.bedtimeMinute.value as Int,
                                viewModel.isHomeButtonProtectOn.value as Boolean,
                            ),
                        ),
                    )
                alarmId == null ->
                    viewModel.useCase(hour, min, days.map { it.value }.toSet(), title, mission, level, toneOn, vibrationOn, tone, volume, protect)
                // Existing ordinary alarms are saved switched on, not as a morning call, with no bedtime.
                else ->
                    (viewModel.imageCache.b as SaveAlarmUseCase)(
                        AlarmDraft(alarmId, hour, min, days, title, mission, level, true, toneOn, vibrationOn, tone, volume, protect, false, null),
                    )
            }
            viewModel.pendingMessage.value = FinishEvent(id)
        } catch (t: Throwable) {
            errorThrowable(t)
            viewModel.pendingErrorMessage.value = R.string.message_error_unexpect
        }
    }
}
