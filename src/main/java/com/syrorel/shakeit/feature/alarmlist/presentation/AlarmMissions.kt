/*
 * Pairs each domain mission with a card object: Shake with RepeatEveryDay, OneTouch with
 * RepeatWeekdays, Touch with RepeatWeekend, and Blow with RepeatClear.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.domain.alarm.model.Mission

/** The mission an alarm card shows for the alarm's mission. */
internal fun Mission.toAlarmMission(): RepeatType = when (this) {
    Mission.Random -> RepeatNone
    Mission.Shake -> RepeatEveryDay
    Mission.Blow -> RepeatClear
    Mission.Touch -> RepeatWeekend
    Mission.OneTouch -> RepeatWeekdays
}
