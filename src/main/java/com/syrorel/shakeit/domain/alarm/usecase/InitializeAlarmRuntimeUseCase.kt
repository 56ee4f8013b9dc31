/*
 * Suspends until the repository's nextOnAlarm flow emits its first value and reschedules that
 * alarm if it is non-null, then publishes the runtime's current state in either case.
 */
package com.syrorel.shakeit.domain.alarm.usecase

import kotlinx.coroutines.flow.first

class InitializeAlarmRuntimeUseCase(
    private val runtimeHolder: AlarmObserveUseCase,
    private val scheduler: AlarmRuntimeUseCase,
    private val cleaner: AlarmRuntimeUseCase
) {
    suspend operator fun invoke() {
        runtimeHolder.repository.nextOnAlarm.first()?.let { scheduler.runtime.reschedule(it) }
        cleaner.runtime.publishCurrentState()
    }
}
