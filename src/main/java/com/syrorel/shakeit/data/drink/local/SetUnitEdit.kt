/*
 * Builds an edit that saves a volume unit by its value property under unitKey.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit

internal fun setUnitEdit(unit: LiquidVolumeUnit): suspend (MutablePreferences) -> Unit = {
    it[unitKey] = unit.value
}
