/*
 * Writes a drink goal into mutable preferences as a suspend function value. The stored float comes
 * from a branch on the goal's LiquidVolume subtype.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.v7.localization.LiquidVolume
import preferences.PreferenceKeys

class SaveDrinkGoalAction(
    private val goal: LiquidVolume,
) : suspend (MutablePreferences) -> Unit {
    /**
     * Only changes the MutablePreferences passed in; whether the change is saved is up to the
     * caller.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        val liquidVolume = goal
        // The goal is always stored in millilitres.
        val maybeLiquidVolume3: Float = when (liquidVolume) {
            is LiquidVolume.ML -> {
                val maybeLiquidVolume1 = liquidVolume
                // Millilitre goals are stored through amount() with no factor applied.
                maybeLiquidVolume1.amount()
            }

            is LiquidVolume.USFLOZ -> {
                val maybeLiquidVolume2 = liquidVolume
                // US fluid ounces are multiplied by 29.574, so 8 becomes 236.592 before being
                // wrapped in ML and read back through value.
                LiquidVolume.ML(maybeLiquidVolume2.value * 29.574f).value
            }

            is LiquidVolume.UKFLOZ -> {
                val imperialFlozVolume = liquidVolume
                // UK fluid ounces are multiplied by 28.413, so 10 becomes 284.13.
                LiquidVolume.ML(imperialFlozVolume.value * 28.413f).value
            }
        }
        // Overwrites any earlier goal; the same key is read by the goal collectors above.
        preferences[PreferenceKeys.CupSizeKeys.goal.key] = maybeLiquidVolume3
    }
}
