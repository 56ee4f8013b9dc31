/*
 * today() and currentDate() give the same value, and all three read LocalDate.today() afresh, so
 * calls on either side of midnight differ.
 */
package util

import dates.today
import kotlinx.datetime.LocalDate
import kotlinx.datetime.YearMonth
import kotlinx.datetime.yearMonth

/** The current date and month in the device's time zone, as the view models start their state from. */
object AttributeUtils {
    @JvmStatic
    fun today(): LocalDate = LocalDate.today()

    @JvmStatic
    fun currentDate(): LocalDate = LocalDate.today()

    @JvmStatic
    fun currentYearMonth(): YearMonth = LocalDate.today().yearMonth
}
