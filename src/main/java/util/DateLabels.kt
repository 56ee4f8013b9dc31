/*
 * Turns kotlinx-datetime values into platform forms. The week's order comes from the default
 * Calendar and day names come from the default locale. Dates and times become java.util.Dates in
 * the device's zone, which is read afresh on each call.
 */
package util

import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime

/** The seven days of the week in the order the device's calendar shows them, from the locale's first day. */
fun daysOfWeek(): List<DayOfWeek> {
    // Calendar counts Sunday as 1; the ISO order here counts Monday as 0.
    val first = (Calendar.getInstance().firstDayOfWeek + 5) % 7
    // A Sunday-first calendar gives (1 + 5) % 7 = 6, so the list reads entries 6, 0, 1 … 5, Sunday
    // to Saturday. A Monday-first calendar gives (2 + 5) % 7 = 0, so the list runs Monday to
    // Sunday.
    return List(7) { DayOfWeek.entries[(first + it) % 7] }
}

/** The day's short name in the device's language, e.g. "Mon". */
fun dayOfWeekLabel(day: DayOfWeek): String =
    java.time.DayOfWeek.of(day.isoDayNumber).getDisplayName(TextStyle.SHORT, Locale.getDefault())

/** The date's start in the device's time zone, as the platform's date formatters take it. */
fun LocalDate.toDate(): Date = Date.from(toJavaLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant())

/** The same for a java.time date (the v7 step summary's dates). */
fun java.time.LocalDate.toDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

/** The time of day on today's date in the device's time zone, for the platform's time formatters. */
fun LocalTime.toTimeDate(): Date =
    Date.from(java.time.LocalDate.now().atTime(toJavaLocalTime()).atZone(ZoneId.systemDefault()).toInstant())
