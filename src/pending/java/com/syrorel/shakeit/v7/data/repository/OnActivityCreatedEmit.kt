/*
 * Publishes a newly created activity on activityFlow, wrapped in a weak reference so the emission
 * alone does not keep it alive.
 */
package com.syrorel.shakeit.v7.data.repository

import android.app.Activity
import java.lang.ref.WeakReference

internal suspend fun PermissionActivityCallbacks.emitActivityCreated(activity: Activity) {
    activityFlow.emit(WeakReference(activity))
}
