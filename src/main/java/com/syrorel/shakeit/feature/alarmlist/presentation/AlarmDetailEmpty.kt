package com.syrorel.shakeit.feature.alarmlist.presentation

/** No alarm detail to show: the alarm is gone (AlarmDetailCollector's state for a missing schedule). */
data object AlarmDetailEmpty : AlarmListUiAction
