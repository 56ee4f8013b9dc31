/*
 * Saves one reading for recordingTime under the repository's mutex, so two saves never write at
 * once. A failure of any kind in dao.save is logged through AdErrorLogger and swallowed, and
 * withLock still releases the lock.
 */
package com.syrorel.shakeit.data.step.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.LocalDateTime
import logging.AdErrorLogger

/**
 * StepRepository.saveCurrentStepCount's body: saves run one at a time under the repository's
 * mutex; a failed save is logged and not passed to the caller.
 */
class `StepRepositoryImpl$saveCurrentStepCount$2`(
    private val repository: StepRepository,
    private val count: Int,
    private val recordingTime: LocalDateTime,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutex.withLock {
            try {
                repository.dao.save(count, recordingTime)
            } catch (e: Throwable) {
                AdErrorLogger.errorThrowable(e)
            }
        }
    }
}
