@file:JvmName("StepPreferencesKeys")

package com.syrorel.shakeit.data.step.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** One DataStore per process for the step counter's preferences. */
val Context.stepPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(name = "stepPreferences")

/** Whether step counting is on. */
val stepActivationKey = booleanPreferencesKey("stepCountActivation")

/** The counter reading kept from before; clearing it sets it to 0, the step records stay. */
val oldStepCountKey = intPreferencesKey("oldStepCount")

/** The edit block that stores the activation flag. */
fun setActivationEdit(active: Boolean): suspend (MutablePreferences) -> Unit = {
    it[stepActivationKey] = active
}

/** The edit block that resets the stored counter reading to 0. */
fun clearOldStepCountEdit(): suspend (MutablePreferences) -> Unit = {
    it[oldStepCountKey] = 0
}
