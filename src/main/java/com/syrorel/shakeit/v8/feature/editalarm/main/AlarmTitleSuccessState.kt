/*
 * Holds a loaded alarm title as an EditAlarmEvent, printed as Success.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

data class AlarmTitleSuccessState(
    val title: String,
) : EditAlarmEvent {
    override fun toString(): String = "Success(title=$title)"
}
