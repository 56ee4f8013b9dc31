package steps

import kotlinx.datetime.LocalDate

/** One day's steps; [steps] is null on a day with no recorded steps. */
data class DailyStepCount(
    val date: LocalDate,
    val steps: Int?,
)
