/*
 * Returns the first value of the repository's morning-call flow, suspending until that flow emits.
 */
package com.syrorel.shakeit.v8.domain.alarm.usecase

import com.syrorel.shakeit.v7.data.repository.AlarmRepository
import kotlinx.coroutines.flow.first

private class GetMorningCallUseCaseInvoke(private val useCase: GetMorningCallUseCase) {
    suspend fun invoke(): Any? {
        // Throws ClassCastException unless the use case's repository is an AlarmRepository.
        val repository = useCase.repository as AlarmRepository
        val flow = repository.morningCall()
        return flow.first()
    }
}
