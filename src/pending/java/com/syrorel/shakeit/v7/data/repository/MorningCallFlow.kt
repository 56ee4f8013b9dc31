/*
 * Exposes a Preferences flow as a flow of parsed BedtimeInfo, one value per upstream snapshot,
 * using the key's default when unset.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MorningCallFlow(private val upstream: Flow<Preferences>) : Flow<BedtimeInfo> {
    override suspend fun collect(collector: FlowCollector<BedtimeInfo>) {
        upstream.collect(MorningCallMapCollector(collector))
    }
}
