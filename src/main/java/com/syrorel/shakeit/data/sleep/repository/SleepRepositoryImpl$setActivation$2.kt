/*
 * Hands the captured flag to setActivationBody when the coroutine runs. The flag is fixed at
 * construction, so each call builds its own block.
 */
package com.syrorel.shakeit.data.sleep.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** SleepRepository.setActivation's body, run in the repository's scope. */
class `SleepRepositoryImpl$setActivation$2`(
    private val repository: SleepRepository,
    private val active: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.setActivationBody(active)
    }
}
