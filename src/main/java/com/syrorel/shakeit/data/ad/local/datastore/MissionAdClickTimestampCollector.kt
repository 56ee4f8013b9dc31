package com.syrorel.shakeit.data.ad.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored mission ad click timestamp.
class MissionAdClickTimestampCollector(@JvmField val upstream: FlowCollector<Long?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null means no mission ad click stored yet; downstream must handle that case.
        upstream.emit(value[missionAdClickTimestampKey])
    }
}
