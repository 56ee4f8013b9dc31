/*
 * Exposes a preferences DataStore named alarmPreferences as an extension property on any Context.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

@Suppress("HasPlatformType")
val Context.alarmPreferencesDataStore by preferencesDataStore(name = "alarmPreferences")
