package com.syrorel.shakeit.v8.feature.initialpopup

import android.Manifest
import android.os.Build
import com.syrorel.shakeit.data.permission.repository.PermissionFlow
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import popup.BatteryOptimization
import popup.ExactAlarmPermission
import popup.FullScreenIntentPermission
import popup.NotificationPermission
import popup.OverlayPermission
import popup.PopupState

/**
 * The permission prompts the initial popup shows in turn, in this order, each only while what it
 * asks for is missing: exact alarms, battery optimization, full-screen notifications, drawing over
 * other apps, and the alarm notification channel (with whether notifications are allowed).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun PermissionRepositoryImpl.getInitialPopups(): List<PopupState> {
    suspend fun allowed(kind: Int) = (PermissionFlow(activityState, this, kind) as Flow<Boolean>).first()
    val popups = mutableListOf<PopupState>()
    if (!canScheduleExactAlarms()) popups.add(ExactAlarmPermission)
    if (!allowed(2)) popups.add(BatteryOptimization)
    if (!allowed(4)) popups.add(FullScreenIntentPermission)
    if (!allowed(3)) popups.add(OverlayPermission)
    if (!allowed(0)) {
        val notificationsGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            getPermissionStatusStream(Manifest.permission.POST_NOTIFICATIONS).first().granted
        popups.add(NotificationPermission(notificationsGranted))
    }
    return popups
}
