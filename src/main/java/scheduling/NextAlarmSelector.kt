/*
 * Makes a pure choice over a list: the calculator gives each alarm's next trigger time, and the
 * winner and its delay go into NextAlarmTick.
 */
package scheduling

import alarm.Alarm
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.data.alarm.repository.NextAlarmTick

/**
 * Chooses the alarm that rings next among enabled alarms.
 */
object NextAlarmSelector {

    /**
     * Returns the enabled alarm with the earliest next ring after [nowMillis] (the first listed
     * one on a tie) and how long until it rings; both are null when no alarm is enabled.
     */
    fun select(
        alarms: List<Alarm>,
        nowMillis: Long,
        calculator: AlarmTriggerCalculator,
    ): NextAlarmTick {
        // Every enabled alarm's time is computed first, e.g. at now 1,000 with times 5,000 and
        // 3,000, the second alarm wins with a delay of 2,000.
        val next = alarms.filter { it.on }
            .map { it to calculator.nextTriggerTime(it, nowMillis) }
            .minByOrNull { it.second }
            ?: return NextAlarmTick(value = null, delayMillis = null)
        return NextAlarmTick(value = next.first, delayMillis = next.second - nowMillis)
    }
}
