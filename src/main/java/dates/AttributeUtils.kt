/*
 * Moves local dates and date-times by calendar steps. Day steps shift only the date part and
 * reattach the unchanged time, so the hour and minute survive the step. A month step clamps to the
 * month's last day, so 31 January moves to 28 or 29 February.
 */
package dates

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/** Calendar steps on local dates and date-times used by the health queries' ranges. */
object AttributeUtils {
    /** Midnight at the start of the date. */
    @JvmStatic
    fun startOfDay(date: LocalDate): LocalDateTime = date.atTime(0, 0)

    /** The same time of day, days later on the calendar. */
    @JvmStatic
    fun plusDays(dateTime: LocalDateTime, days: Long): LocalDateTime =
        dateTime.date.plus(days, DateTimeUnit.DAY).atTime(dateTime.time)

    /** The date days later on the calendar. */
    @JvmStatic
    fun plusDays(date: LocalDate, days: Long): LocalDate = date.plus(days, DateTimeUnit.DAY)

    /**
     * The date that many days earlier on the calendar; a negative count moves forward instead.
     */
    @JvmStatic
    fun minusDays(date: LocalDate, days: Long): LocalDate = date.minus(days, DateTimeUnit.DAY)

    /** The same day and time one month later. */
    @JvmStatic
    fun plusMonths(dateTime: LocalDateTime): LocalDateTime =
        dateTime.date.plus(DatePeriod(months = 1)).atTime(dateTime.time)
}
