package com.syrorel.shakeit.v8.feature.editalarm.main

/** The alarm time picker's state: the hour and minute it shows. */
data class SelectedTime(
    val hour: Int,
    val minute: Int,
) : EditAlarmAction
