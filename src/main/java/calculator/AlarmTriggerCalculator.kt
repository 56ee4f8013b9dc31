/*
 * Starts from the alarm's time today with seconds zeroed and moves it past now. It then steps
 * forward a day at a time to the repeat day that DayOfWeek.nearestDay picks.
 */
package calculator

import alarm.Alarm
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import java.util.Calendar

/**
 * Works out when an alarm rings next: at its hour and minute on the first of its repeat days that
 * is still ahead, or, for an alarm without repeat days, the next time the clock shows that time.
 */
class AlarmTriggerCalculator {

    /** The next ring of [alarm] strictly after [nowMillis], in epoch milliseconds. */
    fun nextTriggerTime(alarm: Alarm, nowMillis: Long): Long {
        val now = Calendar.getInstance().apply { timeInMillis = nowMillis }
        val candidate = Calendar.getInstance().apply {
            timeInMillis = nowMillis
            set(Calendar.HOUR_OF_DAY, alarm.hour)
            set(Calendar.MINUTE, alarm.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Today's time has passed (or is now): the earliest ring is tomorrow.
        if (!candidate.after(now)) candidate.add(Calendar.DAY_OF_MONTH, 1)
        if (alarm.dayOfWeeks.isNotEmpty()) {
            val day = DayOfWeek.nearestDay(alarm.dayOfWeeks, DayOfWeek.fromCalendar(candidate))
            // Example: now is Monday 08:30 and the alarm is 07:00 on Wednesday only. The candidate
            // becomes Tuesday 07:00; if nearestDay gives Wednesday, the loop stops at Wednesday
            // 07:00. Adding days keeps the wall-clock hour and minute.
            while (DayOfWeek.fromCalendar(candidate) != day) candidate.add(Calendar.DAY_OF_MONTH, 1)
        }
        return candidate.timeInMillis
    }
}
