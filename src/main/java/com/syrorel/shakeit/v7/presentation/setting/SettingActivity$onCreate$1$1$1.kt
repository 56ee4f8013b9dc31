/*
 * Runs the permission lookup on activity.ioDispatcher and hands the label back in the caller's
 * context; the package manager is read from the activity each time.
 */
package com.syrorel.shakeit.v7.presentation.setting

import android.Manifest
import android.content.pm.PackageManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * The settings screen's overlay permission label (Kotlin's lambda class of SettingActivity's
 * content, under the name the content uses): the system's label of the draw-over-other-apps
 * permission, looked up on the activity's IO dispatcher.
 */
class `SettingActivity$onCreate$1$1$1`(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> CharSequence {
    override suspend fun invoke(): CharSequence =
        withContext(activity.ioDispatcher) {
            // Throws PackageManager.NameNotFoundException to the caller if the permission is
            // unknown; loadLabel falls back to the permission's name when it has no label.
            activity.packageManager.getPermissionInfo(
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                PackageManager.GET_META_DATA,
            ).loadLabel(activity.packageManager)
        }
}
