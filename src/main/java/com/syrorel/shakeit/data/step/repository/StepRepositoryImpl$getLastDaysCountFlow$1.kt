/*
 * Turns step records into per-day totals through dailyStepCounts, which the month transform
 * shares. This block fixes the first day to start's date and the span to lastDays.
 */
package com.syrorel.shakeit.data.step.repository

import app.health.entity.StepCountEntity
import kotlin.coroutines.Continuation
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.plus
import steps.DailyStepCount

/** The last days' step counts: one entry per day from [start], in date order, null on days with no steps. */
class `StepRepositoryImpl$getLastDaysCountFlow$1`(
    private val lastDays: Int,
    private val start: LocalDateTime,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (List<StepCountEntity>) -> List<DailyStepCount> {
    override suspend fun invoke(steps: List<StepCountEntity>): List<DailyStepCount> =
        dailyStepCounts(steps, start.date, lastDays)
}

/** Sums the records per day over [days] days from [firstDay]; a day with no records gets null. */
internal fun dailyStepCounts(records: List<StepCountEntity>, firstDay: LocalDate, days: Int): List<DailyStepCount> {
    val byDay = records.groupBy { it.dateTime.date }
    val allDays = (0 until days).map { firstDay.plus(it, DateTimeUnit.DAY) }
    // Record days outside the span are merged in too, so every record's day appears. For example,
    // a span of days 1 to 3 with records on days 2 and 5 gives days 1, 2, 3 and 5, with null on
    // days 1 and 3.
    return (allDays + byDay.keys).distinct().sorted().map { day ->
        DailyStepCount(date = day, steps = byDay[day]?.sumOf { it.count })
    }
}
