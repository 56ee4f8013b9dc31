/*
 * Forwards the alarm-notification setting from each Preferences snapshot to its downstream
 * collector, treating a missing key as true so it starts enabled.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.settings.SettingKeys

class ShowAlarmNotificationMapper(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val exists = value[SettingKeys.SHOW_ALARM_NOTIFICATION.key] ?: true
        downstream.emit(exists)
    }
}
