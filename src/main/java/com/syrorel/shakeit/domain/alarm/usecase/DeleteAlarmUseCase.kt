/*
 * Deletes an alarm by id through the alarm runtime. An AlarmNotFound result becomes a
 * NoSuchElementException, and any other result returns normally.
 */
package com.syrorel.shakeit.domain.alarm.usecase

import alarmcommand.AlarmNotFound
import com.syrorel.shakeit.alarm.runtime.AlarmServiceImpl
import java.util.NoSuchElementException

class DeleteAlarmUseCase(
    private val alarmRuntime: AlarmServiceImpl
) {
    suspend operator fun invoke(id: Int) {
        val result = alarmRuntime.delete(id)
        if (result == AlarmNotFound) {
            throw NoSuchElementException("Alarm id=$id not found")
        }
    }
}
