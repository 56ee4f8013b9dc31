/*
 * Reads and writes alarm settings held in one preferences DataStore: a bedtime kept as a JSON
 * string, a muted flag, a set of integer ids kept as strings, and a last fired id. Getters take
 * one snapshot with first() on the data flow and run on the injected dispatcher. Setters go
 * through edit on the io dispatcher. addInexactCandidate reads and then writes in two steps, while
 * removeInexactCandidate reads and writes inside one edit.
 */
package com.syrorel.shakeit.data.alarm.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import bedtime.BedtimeInfo
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import prefs.get
import prefs.getOrDefault
import prefs.set

class AlarmPreferencesStore(
    internal val dataStore: DataStore<Preferences>,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * A getter, so CoroutineDispatchers.io is read again on every use.
     */
    private val io get() = CoroutineDispatchers.io

    // bedtime is kept as a JSON object with "hour", "min" and "on"
    val bedtimeFlow: Flow<BedtimeInfo> = dataStore.data.map { preferences ->
        val jsonStr = preferences.getOrDefault(AlarmPreferencesKeys.bedtimeKey)
        // A stored string that is not valid JSON, or not a JSON object, throws here and fails the
        // flow.
        val jsonObject = Json.parseToJsonElement(jsonStr).jsonObject

        // Missing or non-integer fields fall back to 22:00, so {"min":30} gives 22:30.
        val hour = jsonObject["hour"]?.jsonPrimitive?.intOrNull ?: 22
        val min = jsonObject["min"]?.jsonPrimitive?.intOrNull ?: 0
        // Compares the text content, so both JSON true and the string "true" match, and a missing
        // or unknown value counts as on.
        val on = when (jsonObject["on"]?.jsonPrimitive?.content) {
            "true" -> true
            "false" -> false
            else -> true
        }

        BedtimeInfo(
            hour = hour,
            min = min,
            on = on,
        )
    }

    /** The alarm settings as one value, re-emitted whenever the preferences change. */
    val dataFlow: Flow<AlarmPreferencesData> = dataStore.data.map { preferences ->
        AlarmPreferencesData(morningCallMuted = preferences.getOrDefault(AlarmPreferencesKeys.morningCallMutedKey))
    }

    /**
     * Each stored string goes through toInt, which throws on a non-numeric entry.
     */
    suspend fun getInexactCandidates(): Set<Int> = withContext(dispatcher) {
        dataStore.data.map { preferences ->
            preferences.getOrDefault(AlarmPreferencesKeys.inexactCandidatesKey)
                .map { it.toInt() }.toSet()
        }.first()
    }

    suspend fun setInexactCandidates(
        ids: Set<Int>,
    ): Unit = withContext(io) {
        // Replaces the whole stored set. An empty set is stored as empty, not removed.
        dataStore.edit { preferences ->
            preferences[AlarmPreferencesKeys.inexactCandidatesKey] = ids.map { it.toString() }.toSet()
        }
    }

    /**
     * Adding an id that is already present leaves the set unchanged, e.g. {3, 5} plus 5 stays {3,
     * 5}.
     */
    suspend fun addInexactCandidate(id: Int): Unit = withContext(dispatcher) {
        val currentIds = getInexactCandidates().toMutableSet()
        currentIds.add(id)
        setInexactCandidates(ids = currentIds)
    }

    suspend fun removeInexactCandidate(id: Int) {
        // A missing key counts as empty, so a removal still writes an empty set. Removing 4 from
        // {"3", "4"} leaves {"3"}.
        dataStore.edit { preferences ->
            preferences[AlarmPreferencesKeys.inexactCandidatesKey] =
                (preferences[AlarmPreferencesKeys.inexactCandidatesKey] ?: emptySet())
                    .filter { it.toInt() != id }
                    .toSet()
        }
    }

    /**
     * Gives the key's default when no id has been saved.
     */
    suspend fun getLastFiredAlarmId(): Int = withContext(dispatcher) {
        dataStore.data.map { preferences ->
            preferences.getOrDefault(AlarmPreferencesKeys.lastFiredAlarmIdKey)
        }.first()
    }

    suspend fun saveLastFiredAlarmId(id: Int): Unit = withContext(io) {
        dataStore.edit { preferences ->
            preferences[AlarmPreferencesKeys.lastFiredAlarmIdKey] = id
        }
    }

    suspend fun getBedtime(): BedtimeInfo = withContext(dispatcher) {
        bedtimeFlow.first()
    }

    suspend fun saveBedtime(info: BedtimeInfo): Unit = withContext(io) {
        // Writes the shape bedtimeFlow parses, with on as a JSON boolean, e.g.
        // {"hour":7,"min":30,"on":false}.
        dataStore.edit { preferences ->
            preferences[AlarmPreferencesKeys.bedtimeKey] =
                JsonObject(
                    mapOf(
                        "hour" to JsonPrimitive(info.hour),
                        "min" to JsonPrimitive(info.min),
                        "on" to JsonPrimitive(info.on)
                    )
                ).toString()
        }
    }
}
