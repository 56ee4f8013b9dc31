/*
 * Reads the overlay-permission-shown flag from each Preferences snapshot and forwards it
 * downstream, using false when the key was never written.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.settings.SettingKeys

class OverlayPermissionShownMapper(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val exists = value[SettingKeys.IS_OVERLAY_PERMISSION_SHOWN.key] ?: false
        downstream.emit(exists)
    }
}
