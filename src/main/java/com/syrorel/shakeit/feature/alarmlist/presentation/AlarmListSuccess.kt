package com.syrorel.shakeit.feature.alarmlist.presentation

import kotlinx.collections.immutable.ImmutableList

/**
 * Holds the DayOfWeeks value for the alarm list.
 */
data class AlarmListSuccess(
    val list: ImmutableList<AlarmCardUiState>,
) : AlarmListUiModel {

    // Printed under the generic "Success" state name.
    override fun toString(): String = "Success(list=$list)"
}
