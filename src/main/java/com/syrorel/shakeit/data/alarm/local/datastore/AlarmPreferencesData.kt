package com.syrorel.shakeit.data.alarm.local.datastore

/**
 * The alarm settings read from the alarm preferences as one value.
 */
data class AlarmPreferencesData(
    val morningCallMuted: Boolean,
)
