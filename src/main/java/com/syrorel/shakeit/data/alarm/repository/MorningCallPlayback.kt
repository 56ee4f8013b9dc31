package com.syrorel.shakeit.data.alarm.repository

import alarm.Alarm

/**
 * The alarms that play a morning call, and whether morning calls are muted.
 */
data class MorningCallPlayback(
    val alarms: List<Alarm>,
    val muted: Boolean,
)
