package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferenceKeys.Keys

// Reads the stored bedtime info (or the key's default) and passes it downstream.
internal class MorningCallMapCollector<T>(private val downstream: FlowCollector<BedtimeInfo>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked; any value that is not Preferences throws ClassCastException here.
        val preferences = value as Preferences
        val key = Keys.bedtimeInfo
        // An absent key falls back to the key's default, so parsing always gets a string.
        val jsonString = preferences[key.key] ?: key.default
        val bedtimeInfo = BedtimeInfo.parse(jsonString)
        downstream.emit(bedtimeInfo)
    }
}
