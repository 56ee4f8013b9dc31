/*
 * Turns each Preferences snapshot it receives into one Set<String> for the downstream collector.
 * The value is the stored blockedUsers set, or that key's defaultValue when nothing is stored.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.settings.ChatProfileDataStoreKeys

internal class BlockedUsersMapper(
    private val downstream: FlowCollector<Set<String>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val result = value[ChatProfileDataStoreKeys.blockedUsers.key]
            ?: ChatProfileDataStoreKeys.blockedUsers.defaultValue
        downstream.emit(result)
    }
}
