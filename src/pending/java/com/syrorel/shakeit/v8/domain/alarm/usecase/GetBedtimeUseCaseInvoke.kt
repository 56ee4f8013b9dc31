/*
 * Reads the bedtime value once: it wraps the bedtime store's DataStore data flow in the shared
 * mapping wrapper and takes the first mapped value.
 */
package com.syrorel.shakeit.v8.domain.alarm.usecase

import com.syrorel.shakeit.v7.data.repository.AlarmRepository
import com.syrorel.shakeit.v7.data.repository.MappedFlow
import kotlinx.coroutines.flow.first

private class GetBedtimeUseCaseInvoke(private val useCase: GetBedtimeUseCase) {
    suspend fun invoke(): Any? {
        // The cast throws ClassCastException if the use case holds a repository of another type.
        val repository = useCase.repository as AlarmRepository
        val bedtimeStore = repository.bedtimeStore
        val flow = bedtimeStore.dataStore.data
        // 4는 공용 flow 래퍼가 적용할 변환을 고른다
        val mapped = MappedFlow(flow, 4)
        // first() suspends until one value arrives, then stops collecting.
        return mapped.first()
    }
}
