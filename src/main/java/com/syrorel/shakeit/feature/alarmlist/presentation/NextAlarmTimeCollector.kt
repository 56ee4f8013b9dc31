/*
 * Turns the next alarm into a remaining-time state for the UI, or RemainingTimeNone when there is
 * none. It copies the current local time into a Calendar and lets atAlarmTime resolve it against
 * the alarm's days and time. It converts that moment to an Instant, takes the gap from now, rounds
 * the gap up to whole minutes and splits it into days, hours and minutes.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import alarm.Alarm
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import java.util.Calendar
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class NextAlarmTimeCollector(val downstream: FlowCollector<Any>) : FlowCollector<Alarm?> {

    override suspend fun emit(value: Alarm?) {
        val remainingTime = if (value == null) {
            RemainingTimeNone.INSTANCE
        } else {
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            val alarmTime = LocalTime(value.hour, value.minute)
            val dayOfWeeks = value.dayOfWeeks.toSet()

            val date = now.date
            val time = now.time
            // Calendar.MONTH is zero-based, which matches the month ordinal; the nanoseconds are
            // cut down to milliseconds.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, date.year)
            calendar.set(Calendar.MONTH, date.month.ordinal)
            calendar.set(Calendar.DAY_OF_MONTH, date.day)
            calendar.set(Calendar.HOUR_OF_DAY, time.hour)
            calendar.set(Calendar.MINUTE, time.minute)
            calendar.set(Calendar.SECOND, time.second)
            calendar.set(Calendar.MILLISECOND, time.nanosecond / 1000000)

            val alarmInstant = localDateTimeFromMillis(
                calendar.atAlarmTime(dayOfWeeks, alarmTime.hour, alarmTime.minute).timeInMillis
            ).toInstant(TimeZone.currentSystemDefault())
            // This clock reading is taken after the alarm moment has been resolved, so it is
            // slightly later than now.
            val currentInstant = Clock.System.now()

            val diffMillis = (alarmInstant - currentInstant).toLong(DurationUnit.MILLISECONDS)

            // Round the remaining time up to the next whole minute
            val minuteMillis = 60000L
            // For example, 90500 ms leaves a remainder of 30500, so 29500 is added, giving 120000
            // ms, which is 2 minutes; an exact multiple is left unchanged.
            val remainder = diffMillis % minuteMillis
            val totalMillis = (diffMillis + (if (remainder != 0L) minuteMillis - remainder else 0L)).toInt()
            // For example, 93900000 ms gives 26 total hours and 1565 minutes, so 5 minutes, 1 day
            // and 2 hours.
            val totalHours = totalMillis / 3600000
            val minutes = totalMillis / 60000 % 60
            val days = totalHours / 24
            val hours = totalHours % 24

            RemainingTimeSuccess(days, hours, minutes)
        }

        downstream.emit(remainingTime)
    }
}
