/*
 * Pushes a created activity into activityState as a weak reference, so the stream holds no strong
 * reference to it.
 */
package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import java.lang.ref.WeakReference

internal suspend fun PermissionRepositoryImpl.emitActivityCreated(activity: Activity) {
    activityState.emit(WeakReference(activity))
}
