package com.syrorel.shakeit.data.alarm.local.datastore

import com.aallam.openai.client.internal.http.MappedPreferencesFlow
import kotlinx.coroutines.flow.first

/**
 * Returns one snapshot; later changes to the stored set are not observed.
 */
internal suspend fun AlarmPreferencesStore.getInexactCandidates(): Set<Int> {
    // Mapping 3 turns the stored preferences into the inexact candidate ids.
    return MappedPreferencesFlow(dataStore.data, 3).first()
}
