/*
 * Converts each preferences snapshot to a drink unit and passes it on, so downstream sees one unit
 * per upstream snapshot.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit
import kotlinx.coroutines.flow.FlowCollector
import prefs.keys.CupSizeKeys

/**
 * Emits the [LiquidVolumeUnit] stored in each [Preferences] value, falling back to [LiquidVolumeUnit.ML].
 */
internal class DrinkRepositoryImplSpecialMapCollector(
    private val collector: FlowCollector<LiquidVolumeUnit>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key uses the key's default text, which then goes through the same match as
        // stored text.
        val drinkUnit = value[CupSizeKeys.drinkUnit.key] ?: CupSizeKeys.drinkUnit.defaultValue
        collector.emit(
            when (drinkUnit) {
                // Matching is by string equality against each unit's value, tried in order.
                LiquidVolumeUnit.ML.value -> LiquidVolumeUnit.ML
                LiquidVolumeUnit.USFLOZ.value -> LiquidVolumeUnit.USFLOZ
                LiquidVolumeUnit.UKFLOZ.value -> LiquidVolumeUnit.UKFLOZ
                else -> LiquidVolumeUnit.ML
            }
        )
    }
}
