/*
 * Exposes the alarm and news notification switches as flows for screens, with suspend reads and
 * setters. The overlay permission popup flag only moves one way: setOverlayPermissionShown takes
 * no value.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.flow.Flow

/**
 * The user's notification settings and whether the overlay permission popup was shown.
 */
interface SettingRepository {
    fun getShowAlarmNotificationFlow(): Flow<Boolean>

    suspend fun isShowAlarmNotification(): Boolean

    suspend fun setShowAlarmNotification(show: Boolean)

    suspend fun isOverlayPermissionShown(): Boolean

    suspend fun setOverlayPermissionShown()

    fun getShowNewsNotificationFlow(): Flow<Boolean>

    suspend fun setShowNewsNotification(show: Boolean)
}
