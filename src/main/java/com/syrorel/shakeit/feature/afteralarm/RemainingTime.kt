/*
 * Holds the milliseconds left until the next alarm, and returns itself as its own action target.
 */
package com.syrorel.shakeit.feature.afteralarm

/**
 * The next alarm's state on the after-alarm screen when an alarm is on: the time left until it
 * rings (RemainingTimeFlow works it out; NoneAction stands for no alarm on).
 */
data class RemainingTime(val remainingTimeMillis: Long) : ActionTarget {
    override fun getAfterAlarmViewModelFactory(): ActionTarget = this
}
