/*
 * Converts a cup volume from any of three units to millilitres and stores that number in a
 * preferences edit.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.v7.localization.LiquidVolume
import prefs.keys.CupSizeKeys

private suspend fun saveOneCupSizePreferences(
    preferences: MutablePreferences,
    volume: LiquidVolume
) {
    // The cup size is always stored in millilitres
    val oneCupSizeInMl = when (volume) {
        is LiquidVolume.ML -> volume.value
        is LiquidVolume.USFLOZ -> LiquidVolume.ML(volume.value * 29.574f).value
        is LiquidVolume.UKFLOZ -> LiquidVolume.ML(volume.value * 28.413f).value
    }
    // For example, a USFLOZ volume of 2 is saved as 59.148, while an ML volume is saved unchanged.
    preferences[CupSizeKeys.oneCupSize.key] = oneCupSizeInMl
}
