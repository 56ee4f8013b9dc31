@file:JvmName("LocalDateTimes")

package time

import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Epoch milliseconds as a date-time in the device's time zone. */
@OptIn(kotlin.time.ExperimentalTime::class)
fun toLocalDateTime(timeMillis: Long): LocalDateTime =
    Instant.fromEpochMilliseconds(timeMillis).toLocalDateTime(TimeZone.currentSystemDefault())
