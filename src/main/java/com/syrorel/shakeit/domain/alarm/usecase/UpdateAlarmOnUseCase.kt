/*
 * Switches an alarm on or off by id, throwing NoSuchElementException when the runtime reports
 * AlarmNotFound.
 */
package com.syrorel.shakeit.domain.alarm.usecase

import alarmcommand.AlarmNotFound
import alarmcommand.idOrNull
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import java.util.NoSuchElementException

class UpdateAlarmOnUseCase(
    private val alarmRuntime: AlarmServiceImpl
) {
    suspend operator fun invoke(id: Int, on: Boolean): Long? {
        val result = alarmRuntime.setOn(id, on)
        if (result == AlarmNotFound) {
            throw NoSuchElementException("Alarm id=$id not found")
        }
        // Any other result is returned as its id, which may be null.
        return result.idOrNull()
    }
}
