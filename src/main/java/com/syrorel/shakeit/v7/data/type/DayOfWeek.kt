/*
 * Maps weekdays between a storage value from 0 to 6, with Sunday as 0, and the DAY_OF_WEEK
 * constants of java.util.Calendar. next steps forward with wraparound through fromValue.
 * nearestDay uses next to find the first day of a repeat set, counting from a given day.
 */
package com.syrorel.shakeit.v7.data.type

import java.util.Calendar

enum class DayOfWeek(val value: Int) {
    Sunday(0),
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6);

    fun toCalendarValue(): Int {
        return when (this) {
            Sunday -> Calendar.SUNDAY
            Monday -> Calendar.MONDAY
            Tuesday -> Calendar.TUESDAY
            Wednesday -> Calendar.WEDNESDAY
            Thursday -> Calendar.THURSDAY
            Friday -> Calendar.FRIDAY
            Saturday -> Calendar.SATURDAY
        }
    }

    companion object {
        /** Every day in storage order, Sunday first. */
        val all: List<DayOfWeek> = values().toList()

        fun fromCalendar(calendar: Calendar): DayOfWeek {
            return when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> Sunday
                Calendar.MONDAY -> Monday
                Calendar.TUESDAY -> Tuesday
                Calendar.WEDNESDAY -> Wednesday
                Calendar.THURSDAY -> Thursday
                Calendar.FRIDAY -> Friday
                Calendar.SATURDAY -> Saturday
                else -> throw IllegalStateException()
            }
        }

        /**
         * Any value outside 0 to 6 throws IllegalArgumentException.
         */
        fun fromValue(value: Int): DayOfWeek {
            return when (value) {
                0 -> Sunday
                1 -> Monday
                2 -> Tuesday
                3 -> Wednesday
                4 -> Thursday
                5 -> Friday
                6 -> Saturday
                else -> throw IllegalArgumentException()
            }
        }

        // Returns today if it is in the set, otherwise the first following day that is.
        fun nearestDay(repeatDays: Set<DayOfWeek>, today: DayOfWeek): DayOfWeek {
            if (repeatDays.contains(today)) {
                return today
            } else {
                for (i in 0 until DayOfWeek.values().size) {
                    val nextDay = today.next(i)
                    if (repeatDays.contains(nextDay)) {
                        return nextDay
                    }
                }
            }

            // Reached only when repeatDays is empty, since i from 0 to 6 visits all seven days
            // starting with today.
            throw RuntimeException()
        }
    }

    /**
     * Friday.next(3) gives (5 + 3) % 7 = 1, which is Monday. A negative sum stays negative under
     * %, and then fromValue throws.
     */
    fun next(week: Int): DayOfWeek {
        return fromValue((value + week) % DayOfWeek.values().size)
    }
}
