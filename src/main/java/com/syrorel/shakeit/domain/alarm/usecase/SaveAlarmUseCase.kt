/*
 * Saves a draft through the alarm runtime and returns the result's id, or null when idOrNull
 * yields none.
 */
package com.syrorel.shakeit.domain.alarm.usecase

import alarm.request.AlarmDraft
import alarmcommand.idOrNull
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl

class SaveAlarmUseCase(
    private val alarmRuntime: AlarmServiceImpl
) {
    suspend operator fun invoke(alarm: AlarmDraft): Long? =
        alarmRuntime.save(alarm).idOrNull()
}
