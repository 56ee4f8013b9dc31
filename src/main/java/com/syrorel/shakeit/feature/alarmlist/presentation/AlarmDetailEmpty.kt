/*
 * A single shared detail state for having no alarm; it prints as Empty.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

/** Detail state when there is no alarm to show. */
object AlarmDetailEmpty : AlarmListUiAction {
    override fun toString(): String = "Empty"
}
