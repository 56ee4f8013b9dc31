/*
 * Captures the repository, the dream and the gptModel number. Invoking it in a coroutine scope
 * passes those three, with the scope, to interpretDreamFlow.
 */
package com.syrorel.shakeit.data.dream.repository

import dream.model.Dream
import kotlinx.coroutines.CoroutineScope

/** The block that interpretDream runs in the repository's context: the dream's interpretation. */
class `DreamRepositoryImpl$interpretDream$2`(
    private val repository: DreamRepositoryImpl,
    private val dream: Dream,
    private val gptModel: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.interpretDreamFlow(repository, dream, gptModel)
    }
}
