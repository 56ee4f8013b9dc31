/*
 * Calls the repository's month function directly with hand-built records and goals, with no
 * database involved. The function is created with the month's bounds and a null third argument,
 * then invoked with records, goals and the display unit, and returns summaries keyed by date. Only
 * days that have a goal get a summary.
 */
package com.syrorel.shakeit.data.drink.repository

import app.health.entity.DrinkGoalEntity
import app.health.entity.DrinkRecordEntity
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import com.syrorel.shakeit.v7.localization.LiquidVolume
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The drink repository's month block: each day's progress against that day's goal, and its drinks in the unit shown. */
class DrinkMonthRecordsTest {
    @Test
    fun daysWithAGoalGetTheirTotalAndDrinks() = runBlocking {
        // The bounds cover one whole month. The same function value is called twice below, each
        // time with a different unit.
        val month = `DrinkRepositoryImpl$getMonthRecordsFlow$1`(LocalDateTime(2026, 3, 1, 0, 0), LocalDateTime(2026, 4, 1, 0, 0), null)
        val records = listOf(
            DrinkRecordEntity(LocalDateTime(2026, 3, 2, 8, 30), 500f),
            DrinkRecordEntity(LocalDateTime(2026, 3, 2, 12, 0), 1000f),
            DrinkRecordEntity(LocalDateTime(2026, 3, 2, 13, 0), -250f),
            DrinkRecordEntity(LocalDateTime(2026, 3, 5, 9, 0), 300f),
        )
        val goals = listOf(DrinkGoalEntity(LocalDate(2026, 3, 2), 2000f))

        val summaries = month(records, goals, LiquidVolumeUnit.ML)

        // 1250 ml of a 2000 ml goal; the 5th has no goal kept, so it has no summary.
        assertEquals(setOf(LocalDate(2026, 3, 2)), summaries.keys)
        val day = summaries.getValue(LocalDate(2026, 3, 2))
        // 1250 / 2000 = 0.625, and the expected 62 shows the percentage is cut down, not rounded
        // to 63.
        assertEquals(62, day.progress)
        // Records keep only their time of day, in the order given, and the negative 13:00 record
        // is listed as well.
        assertEquals(listOf(LocalTime(8, 30), LocalTime(12, 0), LocalTime(13, 0)), day.records.map { it.time })
        assertEquals(LiquidVolume.ML(500f), day.records.first().volume)

        val inOunces = month(records, goals, LiquidVolumeUnit.USFLOZ).getValue(LocalDate(2026, 3, 2))
        // Volumes are converted from millilitres: 500 / 29.574 ≈ 16.907 US fl oz, compared within
        // 0.001.
        assertEquals(500f / 29.574f, inOunces.records.first().volume.amount, 0.001f)
    }
}
