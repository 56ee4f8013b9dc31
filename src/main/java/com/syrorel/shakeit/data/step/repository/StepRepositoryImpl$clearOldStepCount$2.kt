/*
 * Calls the preferences store's clearOldStepCount, outside the mutex that saveCurrentStepCount
 * takes, so it can run while a save holds that lock.
 */
package com.syrorel.shakeit.data.step.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** StepRepository.clearOldStepCount's body: the stored counter reading is reset, the records stay. */
class `StepRepositoryImpl$clearOldStepCount$2`(
    private val repository: StepRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.preferencesStore.clearOldStepCount()
    }
}
