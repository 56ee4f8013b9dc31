package com.syrorel.shakeit.feature.alarmlist.presentation

import week.DayOfWeeks

/**
 * Holds the DayOfWeeks value for the alarm list.
 */
data class AlarmListSuccess(
    val list: DayOfWeeks,
) : AlarmListUiModel {

    // Printed under the generic "Success" state name.
    override fun toString(): String = "Success(list=$list)"
}
