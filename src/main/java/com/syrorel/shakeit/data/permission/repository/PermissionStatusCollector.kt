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
        // reports false here. No rationale means permanent denial only once one has been due (after
        // a refusal, kept across starts): before the first request there is none either.
        val isPermanentlyDenied = when (value) {
            is Activity -> {
                val rationale = value.shouldShowRequestPermissionRationale(permission)
                val refused = value.getSharedPreferences("permission_rationale", Context.MODE_PRIVATE)
                if (rationale) refused.edit().putBoolean(permission, true).apply()
                value.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED &&
                    !rationale && refused.getBoolean(permission, false)
            }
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
