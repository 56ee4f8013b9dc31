/*
 * Holds an on flag with optional hours and minutes as an active after-alarm state.
 */
package com.syrorel.shakeit.feature.afteralarm

internal data class SwitchTimeSuccess(
    val on: Boolean,
    val hours: Int?,
    val minutes: Int?
) : ActiveAfterAlarmState {

    override fun asActiveState(): ActiveAfterAlarmState = this

    override fun toString(): String = "Success(on=$on, hours=$hours, minutes=$minutes)"
}
