/*
 * Forwards one float per incoming preferences snapshot, taken from the cupSize entry, to the
 * downstream collector it wraps.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import preferences.PreferenceKeys

class PlusOneCupFlow1Collector<T>(
    private val downstream: FlowCollector<Float>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a Preferences, or the cast throws; when cupSize is absent, the key's
        // defaultValue is emitted instead.
        downstream.emit(
            (value as Preferences)[PreferenceKeys.CupSizeKeys.cupSize.key] ?: PreferenceKeys.CupSizeKeys.cupSize.defaultValue,
        )
    }
}
