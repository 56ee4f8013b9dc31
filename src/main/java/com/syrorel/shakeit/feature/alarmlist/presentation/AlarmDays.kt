/*
 * Converts stored repeat days to kotlinx-datetime days, ordered by each stored day's value rather
 * than by the set's iteration order.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.v7.data.type.DayOfWeek

/** An alarm's repeat days as its card shows them, in the app's week order (Sunday first). */
internal fun Set<DayOfWeek>.toAlarmDays(): List<kotlinx.datetime.DayOfWeek> =
    sortedBy { it.value }.map {
        // The when has no else, so a new stored day must be mapped here before this compiles.
        when (it) {
            DayOfWeek.Sunday -> kotlinx.datetime.DayOfWeek.SUNDAY
            DayOfWeek.Monday -> kotlinx.datetime.DayOfWeek.MONDAY
            DayOfWeek.Tuesday -> kotlinx.datetime.DayOfWeek.TUESDAY
            DayOfWeek.Wednesday -> kotlinx.datetime.DayOfWeek.WEDNESDAY
            DayOfWeek.Thursday -> kotlinx.datetime.DayOfWeek.THURSDAY
            DayOfWeek.Friday -> kotlinx.datetime.DayOfWeek.FRIDAY
            DayOfWeek.Saturday -> kotlinx.datetime.DayOfWeek.SATURDAY
        }
    }
