package com.syrorel.shakeit.data.alarm.local.datastore

import com.aallam.openai.client.internal.http.MappedPreferencesFlow
import kotlinx.coroutines.flow.first

/**
 * Returns one snapshot; yields null when the mapping finds no stored id.
 */
internal suspend fun AlarmPreferencesStore.getLastFiredAlarmId(): Int? {
    // Mapping 4 turns the stored preferences into the last fired alarm id.
    return MappedPreferencesFlow(dataStore.data, 4).first()
}
