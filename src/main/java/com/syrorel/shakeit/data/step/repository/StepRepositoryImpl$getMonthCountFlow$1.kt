/*
 * Spans daysUntil from start's date to end's date, so end's own date is left out unless it has
 * records. A negative span leaves only the days that have records.
 */
package com.syrorel.shakeit.data.step.repository

import app.health.entity.StepCountEntity
import kotlin.coroutines.Continuation
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.daysUntil
import steps.DailyStepCount

/** The month's step counts: one entry for every day from [start] up to [end], null on days with no steps. */
class `StepRepositoryImpl$getMonthCountFlow$1`(
    private val start: LocalDateTime,
    private val end: LocalDateTime,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (List<StepCountEntity>) -> List<DailyStepCount> {
    override suspend fun invoke(steps: List<StepCountEntity>): List<DailyStepCount> =
        dailyStepCounts(steps, start.date, start.date.daysUntil(end.date))
}
