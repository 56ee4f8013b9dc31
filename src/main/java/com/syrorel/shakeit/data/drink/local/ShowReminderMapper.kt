/*
 * Turns each preferences snapshot into the reminder-notification flag for the downstream
 * collector, and emits false while the key has never been written.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShowReminderMapper(private val upstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        upstream.emit(value[showReminderKey] ?: false)
    }
}
