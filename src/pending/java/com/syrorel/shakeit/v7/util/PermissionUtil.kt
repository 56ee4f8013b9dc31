/*
 * Checks whether one permission is held, and requests it from an activity. The request suspends
 * until the outcome is known and returns a boolean. During the request a PermissionDialog may be
 * shown, and its confirm or cancel resumes the flow.
 */
package com.syrorel.shakeit.v7.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.github.skgmn.startactivityx.a
import com.github.skgmn.startactivityx.g_2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PermissionUtil(private val context: Context) {
    fun hasPermission(permission: String): Boolean {
        return if (permission == Manifest.permission.ACTIVITY_RECOGNITION &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
            // Below Android Q, activity recognition is not a runtime permission, so it is treated
            // as granted without checking.
            true
        } else ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    suspend fun requestPermission(activity: ComponentActivity, permission: String): Boolean {
        val contract = g_2(
            listOf(permission),
            { _, _ -> false },
            { _, _ ->
                // Suspends until the dialog is confirmed (true) or cancelled (false)
                suspendCancellableCoroutine { continuation ->
                    with(
                        PermissionDialog(
                            activity,
                            permission
                        ) {
                            continuation.resume(true)
                        }
                    ) {
                        setOnCancelListener {
                            // Without this resume, dismissing the dialog would leave the request
                            // suspended until its coroutine is cancelled.
                            continuation.resume(false)
                        }
                        show()
                    }
                }
            }
        )

        // Only the granted flag of the result reaches the caller.
        return activity.a(contract).granted
    }
}
