package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.permission.PermissionStatus
import kotlinx.coroutines.flow.FlowCollector

class PermissionStatusCollector(
    private val upstream: FlowCollector<PermissionStatus>,
    private val permission: String,
    repository: PermissionRepositoryImpl,
) : FlowCollector<Context> {

    override suspend fun emit(value: Context) {
        // Checked against whichever context arrived, so each activity change re-evaluates the
        // status.
        val isGranted = value.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        // Permanent denial is only detectable from an activity; the application context always
        // reports false here.
        val isPermanentlyDenied = when (value) {
            is Activity -> value.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED &&
                !value.shouldShowRequestPermissionRationale(permission)
            else -> false
        }
        upstream.emit(
            PermissionStatus(
                permissionName = permission,
                granted = isGranted,
                shouldRequestBySystemDialog = !isPermanentlyDenied,
            )
        )
    }
}
