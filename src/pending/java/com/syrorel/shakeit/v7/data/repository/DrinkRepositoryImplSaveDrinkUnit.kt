/*
 * Records the selected drink unit in a preferences edit.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit
import prefs.keys.CupSizeKeys

private suspend fun saveDrinkUnitPreferences(
    preferences: MutablePreferences,
    drinkUnit: LiquidVolumeUnit
) {
    // Stores value, the form DrinkRepositoryImplSpecialMapCollector matches when reading it back.
    preferences[CupSizeKeys.drinkUnit.key] = drinkUnit.value
}
