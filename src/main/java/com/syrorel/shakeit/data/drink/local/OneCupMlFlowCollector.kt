/*
 * Turns each stored preferences snapshot into the volume of one cup in millilitres, using a locale
 * default when unset.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.Preferences
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class OneCupMlFlowCollector(
    private val upstream: FlowCollector<Float>,
    store: DrinkPreferencesStore,
) : FlowCollector<Preferences> {
    @Suppress("MagicNumber")
    override suspend fun emit(value: Preferences) {
        // Default cup: 8 fl oz in the US/UK locales, 250 ml elsewhere
        val oneCupMl = value[oneCupMlKey]
            ?: when (Locale.getDefault()) {
                Locale.US -> 236.592f
                Locale.UK -> 227.304f
                else -> 250f
            }
        upstream.emit(oneCupMl)
    }
}
