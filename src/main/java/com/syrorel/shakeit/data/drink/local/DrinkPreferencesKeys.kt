/*
 * Declares the drink-settings DataStore on Context and the typed keys that the store and the
 * mappers share. A key's name string must stay the same, or values already saved under it are no
 * longer found.
 */
package com.syrorel.shakeit.data.drink.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import reminder.ReminderSchedule

/**
 * As a top-level delegate this gives one DataStore per process for this file name, which DataStore
 * requires.
 */
val Context.drinkPreferences by preferencesDataStore(name = "drinkPreferences")

val unitKey = stringPreferencesKey("drinkUnit")
val goalKey = floatPreferencesKey("drinkGoal")
val oneCupMlKey = floatPreferencesKey("drinkOneCupMl")
val showReminderKey = booleanPreferencesKey("showDrinkReminderNotification")
val reminderInfoKey = stringPreferencesKey("drinkReminderInfo")
val reminderWindow = ReminderSchedule(8, 0, 18, 0, 120)
