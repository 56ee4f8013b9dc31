/*
 * Writes the flag through the preferences store when run, outside the repository mutex that
 * saveCurrentStepCount takes.
 */
package com.syrorel.shakeit.data.step.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** StepRepository.setActivation's body: step counting is stored as on or off. */
class `StepRepositoryImpl$setActivation$2`(
    private val repository: StepRepository,
    private val active: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.preferencesStore.setActivation(active)
    }
}
