/*
 * Passes the alarm id to alarmUseCase and suspends until it finishes.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

internal suspend fun AlarmListViewModel.performDelete(id: Int) {
    alarmUseCase(id)
}
