/*
 * Turns each Preferences snapshot it receives into one String for the downstream collector. The
 * value is the stored nickname, or an empty string when the key is absent.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.settings.ChatProfileDataStoreKeys

internal class NicknameMapper(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val result = value[ChatProfileDataStoreKeys.nickname.key] ?: ""
        downstream.emit(result)
    }
}
