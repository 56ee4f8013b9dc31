/*
 * Turns a flow of preferences snapshots into a flow of drink units.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the stored preferences to the selected [LiquidVolumeUnit].
 */
private class DrinkRepositoryImplSpecialMap(
    private val upstream: Flow<Preferences>,
) : Flow<LiquidVolumeUnit> {
    override suspend fun collect(collector: FlowCollector<LiquidVolumeUnit>) {
        // Each collect subscribes to upstream anew; the wrapper converts every snapshot and emits
        // one unit per snapshot.
        upstream.collect(DrinkRepositoryImplSpecialMapCollector(collector))
    }
}
