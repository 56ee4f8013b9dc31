package com.syrorel.shakeit.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.activity.p_2

import com.github.skgmn.startactivityx.a
import com.github.skgmn.startactivityx.k_2

import u0.b_2

class PermissionUtil(private val context: Context) {

    suspend fun requestPermission(
        activity: p_2,
        permission: String,
    ): Boolean {
        // Request covers this one permission; the last lambda reports whether the activity should
        // show a rationale for it.
        val request = k_2(
            listOf(permission),
            { true },
            { activity.shouldShowRequestPermissionRationale(permission) },
        )
        return activity.a(request).granted
    }

    fun hasPermission(permission: String): Boolean {
        // Activity recognition needs no runtime grant before Android Q
        return (permission == Manifest.permission.ACTIVITY_RECOGNITION &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ||
            b_2.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Overlay access is a special setting rather than a runtime grant, so hasPermission cannot
     * report it.
     */
    fun hasOverlayPermission(): Boolean {
        return Settings.canDrawOverlays(context)
    }
}
