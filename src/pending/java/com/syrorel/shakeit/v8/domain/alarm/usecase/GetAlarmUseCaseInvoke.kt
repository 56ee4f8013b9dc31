/*
 * Looks up a single alarm by the id given at construction and returns whatever the repository
 * yields.
 */
package com.syrorel.shakeit.v8.domain.alarm.usecase

import com.syrorel.shakeit.v7.data.repository.AlarmRepository
import kotlinx.coroutines.CoroutineScope

private class GetAlarmUseCaseInvoke(private val repository: AlarmRepository, private val id: Int) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.getAlarm(id)
    }
}
