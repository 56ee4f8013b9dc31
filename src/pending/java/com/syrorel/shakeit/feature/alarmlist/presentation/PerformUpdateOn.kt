package com.syrorel.shakeit.feature.alarmlist.presentation

/**
 * Sets the alarm's on state to toBe through the setting use case.
 */
internal suspend fun AlarmListViewModel.performUpdateOn(id: AlarmId, toBe: Boolean) {
    alarmSettingUseCase.updateAlarmOn(id, toBe)
}
