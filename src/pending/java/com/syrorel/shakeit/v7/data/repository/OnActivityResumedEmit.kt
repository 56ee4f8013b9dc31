/*
 * Publishes a resumed activity on the same activityFlow used for created activities, also through
 * a weak reference.
 */
package com.syrorel.shakeit.v7.data.repository

import android.app.Activity
import java.lang.ref.WeakReference

internal suspend fun PermissionActivityCallbacks.emitActivityResumed(activity: Activity) {
    activityFlow.emit(WeakReference(activity))
}
