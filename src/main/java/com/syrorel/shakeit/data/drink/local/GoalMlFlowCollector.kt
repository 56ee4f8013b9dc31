/*
 * Turns each stored preferences snapshot into the daily goal in millilitres, falling back to a
 * locale default when nothing is saved.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.Preferences
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class GoalMlFlowCollector(
    private val upstream: FlowCollector<Float>,
    store: DrinkPreferencesStore,
) : FlowCollector<Preferences> {
    @Suppress("MagicNumber")
    override suspend fun emit(value: Preferences) {
        // Default goal: 64 fl oz in the US/UK locales, 2 litres elsewhere
        val goalMl = value[goalKey]
            ?: when (Locale.getDefault()) {
                Locale.US -> 1892.736f
                Locale.UK -> 1818.432f
                else -> 2000f
            }
        upstream.emit(goalMl)
    }
}
