/*
 * Turns each preferences snapshot into a LiquidVolumeUnit for the downstream collector. The stored
 * string is used when present, or a locale-based default when it is not. The result is matched
 * against each unit's value, so unknown text becomes ML.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.Preferences
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class UnitMapper(
    private val upstream: FlowCollector<LiquidVolumeUnit>,
    private val store: DrinkPreferencesStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Without a saved unit, fall back to the one that fits the device locale
        val saved: String = value[unitKey] ?: Locale.getDefault().let { locale ->
            val defaultValue = when (locale) {
                // Locale equality is exact, so only en_US picks US fluid ounces; en_CA, for
                // instance, falls through to ML.
                Locale.US -> LiquidVolumeUnit.USFLOZ
                Locale.UK -> LiquidVolumeUnit.UKFLOZ
                else -> LiquidVolumeUnit.ML
            }

            defaultValue.value
        }
        val mapped = when (saved) {
            LiquidVolumeUnit.ML.value -> LiquidVolumeUnit.ML
            LiquidVolumeUnit.USFLOZ.value -> LiquidVolumeUnit.USFLOZ
            LiquidVolumeUnit.UKFLOZ.value -> LiquidVolumeUnit.UKFLOZ
            else -> LiquidVolumeUnit.ML
        }

        upstream.emit(mapped)
    }
}
