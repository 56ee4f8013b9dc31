/*
 * Builds one DrinkSummary per date that has a goal, walking dates from start's date while they are
 * before end's date, so end's own date is left out. A date's first matching goal is the one used;
 * its records are summed for the progress and listed with their time of day and their volume in
 * the shown unit.
 */
package com.syrorel.shakeit.data.drink.repository

import app.health.entity.DrinkGoalEntity
import app.health.entity.DrinkRecordEntity
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import com.syrorel.shakeit.v7.data.repository.DrinkProgressCombiner
import com.syrorel.shakeit.v7.localization.LiquidVolume
import kotlin.coroutines.Continuation
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.plus
import summary.DrinkSummary
import summary.DrinkSummaryRecord

/**
 * DrinkRepositoryImpl.getMonthRecordsFlow's pairing: each day of [start, end) that has a goal gets
 * its progress in percent against that goal and its drinks in the unit shown; a day without a goal
 * is left out, as the screen shows no summary for it.
 */
class `DrinkRepositoryImpl$getMonthRecordsFlow$1`(
    private val start: LocalDateTime,
    private val end: LocalDateTime,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (List<DrinkRecordEntity>, List<DrinkGoalEntity>, LiquidVolumeUnit) -> Map<LocalDate, DrinkSummary> {
    override suspend fun invoke(
        records: List<DrinkRecordEntity>,
        goals: List<DrinkGoalEntity>,
        unit: LiquidVolumeUnit,
    ): Map<LocalDate, DrinkSummary> = buildMap {
        var day = start.date
        while (day < end.date) {
            val current = day
            val goal = goals.firstOrNull { it.date == current }
            if (goal != null) {
                val dayRecords = records.filter { it.dateTime.date == current }
                // Sums as Double, then narrows to Float; records of 250 and 300 ml with a 2000 ml
                // goal hand the combiner 2000 and 550.
                val ratio = DrinkProgressCombiner()(goal.goalMl, dayRecords.sumOf { it.amountMl.toDouble() }.toFloat())
                // toInt truncates the scaled ratio, so 0.756 gives 75; negative records count in
                // the sum as they are, lowering it.
                put(current, DrinkSummary((ratio * 100).toInt(), dayRecords.map { DrinkSummaryRecord(it.dateTime.time, volumeIn(it.amountMl, unit)) }))
            }
            day = day.plus(1, DateTimeUnit.DAY)
        }
    }

    private fun volumeIn(amountMl: Float, unit: LiquidVolumeUnit): LiquidVolume = when (unit) {
        LiquidVolumeUnit.ML -> LiquidVolume.ML(amountMl)
        LiquidVolumeUnit.USFLOZ -> LiquidVolume.ML(amountMl).toUsFlOz()
        LiquidVolumeUnit.UKFLOZ -> LiquidVolume.ML(amountMl).toUkFlOz()
    }
}
