/*
 * Passes the captured segments to saveSleepSegmentsBody. The list arrives as ArrayList<*> and is
 * cast to List<SleepSegment>; generic erasure means the cast checks only that it is a List.
 */
package com.syrorel.shakeit.data.sleep.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sleep.SleepSegment

/** SleepRepository.saveSleepSegments's body, run in the repository's scope. */
class `SleepRepositoryImpl$saveSleepSegments$2`(
    private val repository: SleepRepository,
    private val segments: java.util.ArrayList<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveSleepSegmentsBody(segments as List<SleepSegment>)
    }
}
