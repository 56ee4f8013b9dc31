package summary

import com.syrorel.shakeit.v7.localization.LiquidVolume
import kotlinx.datetime.LocalTime

/** One logged drink in the drink summary's list: the time of day and the amount in its unit. */
data class DrinkSummaryRecord(
    val time: LocalTime,
    val volume: LiquidVolume,
)
