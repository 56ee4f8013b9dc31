/*
 * Maps each preferences snapshot to a reminder schedule, parsing the stored JSON when present and
 * otherwise emitting the default reminderWindow.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import reminder.ReminderSchedule
import drink.volume.VolumeConverter

internal class ReminderFlowCollector(
    private val upstream: FlowCollector<ReminderSchedule>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val reminderInfoJson = value[reminderInfoKey]
        // updateReminderEdit uses the same fallback, so both agree on the schedule before one is
        // saved.
        val reminderSchedule = if (reminderInfoJson != null) {
            VolumeConverter.parseReminderSchedule(reminderInfoJson)
        } else {
            reminderWindow
        }
        upstream.emit(reminderSchedule)
    }
}
