/*
 * Gives every Context one shared preferences DataStore, saved under the name
 * remoteConfigPreferences.
 */
package com.syrorel.shakeit.data.remoteconfig.local.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.remoteConfigPreferencesDataStore by preferencesDataStore(
    name = "remoteConfigPreferences"
)
