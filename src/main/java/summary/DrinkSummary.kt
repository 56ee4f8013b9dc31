package summary

/**
 * One day of the drink summary: how far the day's drink goal was reached, in percent (the progress
 * ring's value), and the day's drinks in the order they were logged.
 */
data class DrinkSummary(
    val progress: Int,
    val records: List<DrinkSummaryRecord>,
)
