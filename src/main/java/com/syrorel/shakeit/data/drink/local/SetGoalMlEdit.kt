/*
 * Builds a DataStore edit that stores the goal, replacing any earlier value.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.MutablePreferences

internal fun setGoalMlEdit(goalMl: Float): suspend (MutablePreferences) -> Unit = {
    it[goalKey] = goalMl
}
