package conversion

import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDate
import util.toDate
import kotlinx.datetime.toJavaLocalDateTime

/** Conversions from kotlinx date values to the java.util.Date that SimpleDateFormat formats. */
object DateConversions {
    /** The instant at which the device's time zone shows this date and time. */
    @JvmStatic
    fun toJavaDate(dateTime: LocalDateTime): Date =
        Date.from(dateTime.toJavaLocalDateTime().atZone(java.time.ZoneId.systemDefault()).toInstant())

    /** The start of this date in the device's time zone. */
    @JvmStatic
    fun toJavaDate(date: kotlinx.datetime.LocalDate): Date =
        Date.from(date.toJavaLocalDate().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant())
    /** The start of this day in the device's time zone. */
    @JvmStatic
    fun toDate(date: LocalDate): Date = date.toDate()
}

