/*
 * Loads bedtime info once for one alarm: alarms that are not morning calls yield null, otherwise
 * the current preference string is read and parsed.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pb.PreferenceKeys

class BedtimeInfoFetcher(
    private val alarmEntity: AlarmEntity,
    private val repository: AlarmRepositoryImpl,
) {

    // Only morning call alarms carry bedtime info, read from the stored preference string.
    suspend fun getBedtimeInfo(): BedtimeInfo? {
        if (!alarmEntity.isMorningCall) return null
        val key = PreferenceKeys.Keys.bedtimeInfo
        // first() takes only the current preferences snapshot, not later updates, and an absent
        // key falls back to its default string.
        val string =
            repository.preferencesHolder.dataStore.data.map { prefs ->
                prefs[key.key] ?: key.defaultValue
            }.first()
        return BedtimeInfo.fromString(string)
    }
}
