/*
 * Carries one dream from DreamRepositoryImpl.saveDream into the coroutine block that stores it;
 * the repository and the dream are fixed at construction, so the block writes exactly that dream.
 */
package com.syrorel.shakeit.data.dream.repository

import dream.model.Dream
import kotlinx.coroutines.CoroutineScope

/** The block that saveDream runs in the repository's context: the dream is stored as given. */
class `DreamRepositoryImpl$saveDream$2`(
    private val repository: DreamRepositoryImpl,
    private val dream: Dream,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveDreamEntity(dream)
    }
}
