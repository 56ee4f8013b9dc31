/*
 * Pushes a resumed activity into activityState as a weak reference, the same way a created
 * activity is pushed.
 */
package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import java.lang.ref.WeakReference

internal suspend fun PermissionRepositoryImpl.emitActivityResumed(activity: Activity) {
    activityState.emit(WeakReference(activity))
}
