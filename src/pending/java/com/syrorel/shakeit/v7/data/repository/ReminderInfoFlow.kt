/*
 * Decodes a JSON string kept in preferences into a ReminderInfo, once per snapshot the wrapped
 * flow emits. The stored string, or the key's default when absent, supplies five integer fields
 * passed positionally to the constructor.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import preferences.PreferenceKeys
import com.syrorel.shakeit.v7.data.model.ReminderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class ReminderInfoFlow(
    private val upstream: Flow<Preferences>
) : Flow<ReminderInfo> {

    override suspend fun collect(collector: FlowCollector<ReminderInfo>) {
        upstream.collect { preferences ->
            val reminderInfo = PreferenceKeys.CupSizeKeys.reminderInfo
            // Malformed JSON makes this constructor throw JSONException, which ends collection.
            val jsonObj =
                JSONObject(preferences[reminderInfo.key] ?: reminderInfo.defaultValue)
            // getInt throws if a field is absent or not numeric.
            val startHourOfDay = jsonObj.getInt("startHourOfDay")
            val startMinute = jsonObj.getInt("startMinute")
            val endHourOfDay = jsonObj.getInt("endHourOfDay")
            val endMinute = jsonObj.getInt("endMinute")
            val intervalMinutes = jsonObj.getInt("intervalMinutes")
            collector.emit(
                ReminderInfo(
                    startHourOfDay,
                    startMinute,
                    endHourOfDay,
                    endMinute,
                    intervalMinutes
                )
            )
        }
    }
}
