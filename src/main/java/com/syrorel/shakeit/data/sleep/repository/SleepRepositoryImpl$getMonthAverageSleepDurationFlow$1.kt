/*
 * Adapts monthAverageSleepDuration to the single-argument suspend mapping the flow takes. The
 * averaging is done there; this class only passes the list through unchanged.
 */
package com.syrorel.shakeit.data.sleep.repository

import app.health.entity.SleepSegmentEntity
import kotlin.coroutines.Continuation

/** SleepRepository.getMonthAverageSleepDurationFlow's mapping: the month's segments to their average length in milliseconds, null for none. */
class `SleepRepositoryImpl$getMonthAverageSleepDurationFlow$1`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (List<SleepSegmentEntity>) -> Long? {
    override suspend fun invoke(segments: List<SleepSegmentEntity>): Long? = monthAverageSleepDuration(segments)
}
