/*
 * Computes an alarm's next ring time from a reference calendar, and turns epoch milliseconds into
 * a local date-time in the device's zone.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.v7.data.type.DayOfWeek
import java.util.Calendar
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The next time after this calendar's time at which an alarm set to [hour]:[minute] rings: on the
 * first of its repeat [days] still ahead, or, with no repeat days, the next time the clock shows
 * that time. This calendar is left unchanged.
 */
internal fun Calendar.atAlarmTime(days: Set<DayOfWeek>, hour: Int, minute: Int): Calendar {
    val candidate = clone() as Calendar
    candidate.set(Calendar.HOUR_OF_DAY, hour)
    candidate.set(Calendar.MINUTE, minute)
    candidate.set(Calendar.SECOND, 0)
    candidate.set(Calendar.MILLISECOND, 0)
    // A time that is not strictly after the reference moves to tomorrow: at 07:30, a 07:00 alarm
    // goes to the next day while an 08:00 one stays today.
    if (!candidate.after(this)) {
        candidate.add(Calendar.DAY_OF_MONTH, 1)
    }
    if (days.isNotEmpty()) {
        // The day is read after that step, so a time already passed today starts the search from
        // tomorrow. The loop then steps one day at a time to the day nearestDay picks, keeping the
        // hour and minute.
        val day = DayOfWeek.nearestDay(days, DayOfWeek.fromCalendar(candidate))
        while (DayOfWeek.fromCalendar(candidate) != day) {
            candidate.add(Calendar.DAY_OF_MONTH, 1)
        }
    }
    return candidate
}

/** The local date and time in the device's time zone of an epoch time in milliseconds. */
@OptIn(ExperimentalTime::class)
internal fun localDateTimeFromMillis(millis: Long): LocalDateTime =
    Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.currentSystemDefault())
