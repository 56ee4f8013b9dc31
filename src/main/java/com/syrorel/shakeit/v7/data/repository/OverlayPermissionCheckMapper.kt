/*
 * Turns each Preferences snapshot into a Boolean for its downstream collector: whether the
 * overlay-permission-shown flag is set, with false when the key is absent.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import app.settings.SettingKeys

/**
 * 오버레이 권한 체크 여부
 */
class OverlayPermissionCheckMapper(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val exists = value[SettingKeys.IS_OVERLAY_PERMISSION_SHOWN.key] ?: false
        downstream.emit(exists)
    }
}
