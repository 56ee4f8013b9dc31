/*
 * Builds one map entry per day in the span between the two dates. Each entry holds that day's
 * daily-record total in the chosen unit plus its drink records, or null when the day has no daily
 * record or building it throws.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit
import ke.ErrorLogger
import ub.DailyRecord
import ub.DrinkRecord
import vb.DateConverter
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

class DrinkMonthRecordsBuilder(
    private val endDate: LocalDateTime,
    private val startDate: LocalDateTime,
) {
    suspend operator fun invoke(
        drinkRecords: List<DrinkRecord>,
        dailyRecords: List<DailyRecord>,
        unit: LiquidVolumeUnit,
    ): Map<LocalDate, DailyVolume?> {
        return buildMap {
            val date = DateConverter.toDate(endDate)
            val startDateTime = DateConverter.toDate(startDate)
            // Rounding the millisecond gap over one day's length means a gap of 6 days 23 hours
            // still counts as 7 days.
            val dateCount = Math.round((date.startOfDay.time - startDateTime.startOfDay.time).toDouble() / TimeUnit.DAYS.toMillis(1))
            // Indexes 0 to dateCount − 1 count from the start's local date, so the end's own day
            // is left out; a count of zero or less adds nothing.
            repeat(dateCount.toInt()) {
                val currentDate = startDate.toLocalDate().plusDays(it.toLong())
                // Only the first daily record for a date counts; with none, amount is null and the
                // let is skipped, giving a null entry.
                val amount = dailyRecords.firstOrNull { it.date == currentDate }?.amount
                // A throw is logged and only this day becomes null; later days are still built.
                val dailyVolume = try {
                    amount?.let { amount ->
                        val dailyVolume = when (unit) {
                            LiquidVolumeUnit.ML -> {
                                LiquidVolume.ML(amount)
                            }

                            LiquidVolumeUnit.USFLOZ -> {
                                LiquidVolume.ML(amount).toUsFlOz()
                            }

                            LiquidVolumeUnit.UKFLOZ -> {
                                LiquidVolume.ML(amount).toUkFlOz()
                            }
                        }
                        val dailyDrinkRecords = drinkRecords.filter { it.dateTime.toLocalDate() == currentDate }
                        val drinkRecordItems = dailyDrinkRecords.map {
                            val volumeOfRecord = RecordVolumes.volumeOf(it, unit)
                            DrinkRecordItem(it, volumeOfRecord)
                        }
                        DailyVolume(
                            volume = dailyVolume,
                            drinkRecordItems = drinkRecordItems,
                        )
                    }
                } catch (throwable: Throwable) {
                    ErrorLogger.logError(throwable)
                    null
                }
                put(currentDate, dailyVolume)
            }
        }
    }
}
