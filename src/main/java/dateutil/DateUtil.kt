package dateutil

import conversion.DateConversions
import java.util.Date
import kotlinx.datetime.LocalDateTime

/** This date and time as a java.util.Date in the device's time zone. */
fun LocalDateTime.toDate(): Date = DateConversions.toJavaDate(this)
