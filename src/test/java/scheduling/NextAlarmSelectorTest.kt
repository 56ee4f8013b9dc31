/*
 * Computes ring times with AlarmTriggerCalculator from a fixed now and checks NextAlarmSelector's
 * pick among alarms. The pick comes back as a tick holding the alarm and its delay from now, or
 * null for both.
 */
package scheduling

import alarm.Alarm
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar

/** Which enabled alarm rings next, and when. */
class NextAlarmSelectorTest {
    // Wednesday 2026-12-16 08:00 local time
    private val now = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 16, 8, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
    private val calculator = AlarmTriggerCalculator()

    /**
     * Only id, time, days and the on flag vary; an empty day set makes a one-time alarm.
     */
    private fun alarm(id: Int, hour: Int, minute: Int, days: Set<DayOfWeek> = emptySet(), on: Boolean = true) =
        Alarm(id, hour, minute, days, null, Mission.Shake, 1, on, true, true, "", 100, false, false)

    /**
     * Copies now and changes day of month, hour and minute, keeping its zero seconds and
     * milliseconds, so results compare exactly.
     */
    private fun at(day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { timeInMillis = now; set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }.timeInMillis

    @Test
    fun oneTimeAlarmRingsTodayOrTomorrow() {
        assertEquals(at(16, 9, 30), calculator.nextTriggerTime(alarm(1, 9, 30), now))
        assertEquals(at(17, 7, 0), calculator.nextTriggerTime(alarm(1, 7, 0), now))
        // A time equal to now counts as passed and moves to the next day.
        assertEquals(at(17, 8, 0), calculator.nextTriggerTime(alarm(1, 8, 0), now))
    }

    @Test
    fun repeatingAlarmRingsOnItsNextEnabledDay() {
        // Monday only: next Monday is the 21st
        assertEquals(at(21, 9, 0), calculator.nextTriggerTime(alarm(1, 9, 0, setOf(DayOfWeek.Monday)), now))
        // Wednesday, time already passed: a week later
        assertEquals(at(23, 7, 0), calculator.nextTriggerTime(alarm(1, 7, 0, setOf(DayOfWeek.Wednesday)), now))
        assertEquals(at(16, 20, 0), calculator.nextTriggerTime(alarm(1, 20, 0, setOf(DayOfWeek.Wednesday, DayOfWeek.Friday)), now))
    }

    @Test
    fun selectsTheEarliestEnabledAlarm() {
        // From 08:00, alarm 1 at 07:30 rings the next day, 23.5 h away, and alarm 2 at 22:00 rings
        // today, 14 h away. Alarm 3 is off, and alarm 4 rings Thursday 10:00, 26 h away. Alarm 2
        // wins with 14 × 3,600,000 = 50,400,000 ms.
        val tick = NextAlarmSelector.select(
            listOf(alarm(1, 7, 30), alarm(2, 22, 0), alarm(3, 8, 30, on = false), alarm(4, 10, 0, setOf(DayOfWeek.Thursday))),
            now, calculator,
        )
        assertEquals(2, tick.value!!.id)
        assertEquals(14 * 3_600_000L, tick.delayMillis)
    }

    @Test
    fun noEnabledAlarmGivesNothing() {
        val tick = NextAlarmSelector.select(listOf(alarm(1, 9, 0, on = false)), now, calculator)
        assertNull(tick.value)
        assertNull(tick.delayMillis)
    }
}
