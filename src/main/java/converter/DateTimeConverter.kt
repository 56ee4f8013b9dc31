/*
 * Static column converters, reached from Java through @JvmStatic. The time zone is read on every
 * call, not stored.
 */
package converter

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant

/**
 * Room column converters of the health tables: date-times and dates are stored as epoch
 * milliseconds in the device's time zone (a date as its start of day), times of day as ISO text.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
class DateTimeConverter {
    companion object {
        @JvmStatic
        fun fromLocalDateTime(dateTime: LocalDateTime): Long =
            dateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

        @JvmStatic
        fun fromLocalDate(date: LocalDate): Long =
            date.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()

        @JvmStatic
        fun fromLocalTime(time: LocalTime): String = time.toString()

        @JvmStatic
        fun toLocalTime(text: String): LocalTime = LocalTime.parse(text)
    }
}
