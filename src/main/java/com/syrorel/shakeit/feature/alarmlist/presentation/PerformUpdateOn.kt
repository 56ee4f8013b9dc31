/*
 * Passes the alarm id and the toBe flag to alarmSettingUseCase.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

internal suspend fun AlarmListViewModel.performUpdateOn(id: Int, toBe: Boolean) {
    alarmSettingUseCase(id, toBe)
}
