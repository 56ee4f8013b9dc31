/*
 * Turns each Preferences snapshot it receives into one Boolean for the downstream collector. The
 * value is the stored agreeTermsOfUse flag, or false when the key is absent.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.settings.ChatProfileDataStoreKeys

internal class AgreeTermsOfUseMapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val result = value[ChatProfileDataStoreKeys.agreeTermsOfUse.key] ?: false
        downstream.emit(result)
    }
}
