/*
 * Writes drink settings to the shared DataStore. Each setter runs its own edit transaction that
 * replaces one key, and the unit is saved as its value string, which UnitMapper reads back.
 */
package com.syrorel.shakeit.data.drink.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import reminder.ReminderSchedule

class DrinkPreferencesStore(context: Context) {
    @JvmField val dataStore = context.drinkPreferences

    suspend fun setGoalMl(goalMl: Float) {
        dataStore.edit { it[goalKey] = goalMl }
    }

    suspend fun setOneCupMl(oneCupMl: Float) {
        dataStore.edit { it[oneCupMlKey] = oneCupMl }
    }

    suspend fun setShowReminder(showReminder: Boolean) {
        dataStore.edit { it[showReminderKey] = showReminder }
    }

    suspend fun setUnit(unit: LiquidVolumeUnit) {
        dataStore.edit { it[unitKey] = unit.value }
    }

    suspend fun updateReminder(callback: (ReminderSchedule) -> ReminderSchedule) {
        // updateReminderEdit(callback) yields a function that runs on the mutable preferences
        // inside this edit, so the reminder change commits as one transaction.
        dataStore.edit { updateReminderEdit(callback)(it) }
    }
}
