package conversion

import kotlinx.datetime.LocalDateTime

/** Epoch milliseconds as a date-time in the device's time zone. */
fun Long.toLocalDateTime(): LocalDateTime = time.toLocalDateTime(this)
