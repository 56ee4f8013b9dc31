/*
 * Declares the sleep preferences DataStore on Context and the boolean key that holds the
 * activation flag.
 */
package com.syrorel.shakeit.data.sleep.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.sleepPreferences: DataStore<Preferences> by
    preferencesDataStore(name = "sleepPreferences")

/**
 * Read by ActivationFlowCollector and written by setActivationEdit.
 */
val activationKey = booleanPreferencesKey("sleepRecordActivation")
