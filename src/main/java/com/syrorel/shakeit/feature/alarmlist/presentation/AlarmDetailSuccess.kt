/*
 * Carries one alarm's details as an AlarmListUiAction, including a bedtime split into separate
 * hour and minute fields. Equality and copy come from the data class, but toString is written by
 * hand and still lists every field.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import kotlinx.datetime.LocalTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.DayOfWeek

data class AlarmDetailSuccess(
    val id: Int,
    val on: Boolean,
    val mission: RepeatType,
    val time: LocalTime,
    val dayOfWeeks: ImmutableList<DayOfWeek>,
    val bedtimeHour: Int,
    val bedtimeMinute: Int,
) : AlarmListUiAction {

    // Printed under the generic "Success" state name.
    override fun toString(): String =
        "Success(id=$id, on=$on, mission=$mission, time=$time, dayOfWeeks=$dayOfWeeks, " +
            "bedtimeHour=$bedtimeHour, bedtimeMinute=$bedtimeMinute)"
}
