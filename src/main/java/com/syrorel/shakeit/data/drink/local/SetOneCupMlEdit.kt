/*
 * Builds a DataStore edit that overwrites the saved one-cup volume.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.MutablePreferences

internal fun setOneCupMlEdit(oneCupMl: Float): suspend (MutablePreferences) -> Unit = {
    it[oneCupMlKey] = oneCupMl
}
