package com.syrorel.shakeit.data.ad.local.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for this name; opening another for the same file
 * would conflict.
 */
val Context.adPreferencesDataStore by preferencesDataStore(name = "adPreferences")

/** When the user last clicked the ad on the after-alarm screen, in epoch millis; unset until then. */
val afterAlarmAdClickTimestampKey = androidx.datastore.preferences.core.longPreferencesKey("afterAlarmAdClickTimestamp")

/** When the user last clicked the ad on a mission screen, in epoch millis; unset until then. */
val missionAdClickTimestampKey = androidx.datastore.preferences.core.longPreferencesKey("missionAdClickTimestamp")
