/*
 * Checks and requests runtime permissions. Status checks use the context given at construction,
 * while a request needs a ComponentActivity passed per call and suspends until the user answers.
 */
package com.syrorel.shakeit.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

import com.github.skgmn.startactivityx.PermissionRequest
import com.github.skgmn.startactivityx.requestPermissions


class PermissionUtil(private val context: Context) {

    /**
     * Suspends until the request finishes and returns only whether it was granted; the second
     * lambda asks the activity whether a rationale should be shown.
     */
    suspend fun requestPermission(
        activity: ComponentActivity,
        permission: String,
    ): Boolean {
        val request = PermissionRequest(
            listOf(permission),
            { true },
            { activity.shouldShowRequestPermissionRationale(permission) },
        )
        return activity.requestPermissions(request).granted
    }

    /**
     * For example, ACTIVITY_RECOGNITION on API 28 returns true without any check, while on API 29
     * or later it goes through checkSelfPermission like every other permission.
     */
    fun hasPermission(permission: String): Boolean {
        // Activity recognition needs no runtime grant before Android Q
        return (permission == Manifest.permission.ACTIVITY_RECOGNITION &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ||
            ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
    }

    fun hasOverlayPermission(): Boolean {
        return Settings.canDrawOverlays(context)
    }
}
