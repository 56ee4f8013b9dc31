/*
 * Pairs an optional alarm with an optional delay in milliseconds.
 */
package com.syrorel.shakeit.data.alarm.repository

import alarm.Alarm

data class NextAlarmTick(
    val value: Alarm?,
    val delayMillis: Long?,
)
