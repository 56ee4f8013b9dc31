/*
 * Holds a sleep interval as start and end local date-times with value equality: two instances are
 * equal when both fields are equal, and hashCode folds both hashes with a 31 multiplier so equal
 * instances hash alike.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import kotlinx.datetime.LocalDateTime

class SleepTime(
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepTime) return false
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false
        return true
    }
    override fun hashCode(): Int {
        var result = startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        return result
    }
    override fun toString(): String =
        "SleepTime(startDateTime=$startDateTime, endDateTime=$endDateTime)"
}
