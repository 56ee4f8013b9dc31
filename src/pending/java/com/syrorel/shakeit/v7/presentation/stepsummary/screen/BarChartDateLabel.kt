/*
 * Maps a bar index to the date of the record at that position; an index outside the list throws
 * IndexOutOfBoundsException.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import com.syrorel.shakeit.v7.data.repository.DailyStepRecord
import java.time.LocalDate
import kotlin.jvm.internal.Lambda

internal class BarChartDateLabel(
    private val chartData: List<DailyStepRecord>,
) :
    Lambda<LocalDate>(1), (Int) -> LocalDate {
    override fun invoke(index: Int): LocalDate {
        return chartData[index].date
    }
}
