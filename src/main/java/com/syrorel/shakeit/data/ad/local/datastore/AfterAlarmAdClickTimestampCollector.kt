package com.syrorel.shakeit.data.ad.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored after-alarm ad click timestamp.
class AfterAlarmAdClickTimestampCollector(@JvmField val upstream: FlowCollector<Long?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when no click has been saved yet, and again for every snapshot even if this
        // value did not change.
        upstream.emit(value[afterAlarmAdClickTimestampKey])
    }
}
