/*
 * Exposes permission state derived from whichever context activityState holds. Each status stream
 * re-checks the permission whenever activityState emits. ContextFallbackCollector swaps a cleared
 * or finishing activity for the application, and PermissionStatusCollector builds the status.
 * Repeated equal statuses are dropped, and the chain runs on dispatcher.
 */
package com.syrorel.shakeit.data.permission.repository

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Build
import permissionstore.PermissionPreferences as Logger
import app.permission.PermissionStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.lang.ref.WeakReference

class PermissionRepositoryImpl(
    val application: Application,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val logger: Logger,
) {
    /**
     * Held weakly so a stored activity can still be garbage-collected; it starts at the
     * application, so a new stream reports the application-context status at once.
     */
    val activityState = MutableStateFlow<WeakReference<Context>>(WeakReference(application))

    init {
        application.registerActivityLifecycleCallbacks(ActivityStateCallbacks(this))
    }

    fun canScheduleExactAlarms(): Boolean {
        // Before Android 12 there is no canScheduleExactAlarms check, so true is returned.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            true
        } else {
            (application.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        }
    }

    fun getPermissionStatusStream(permissionName: String): Flow<PermissionStatus> {
        val contextStream = flow<Context> {
            activityState.collect(ContextFallbackCollector(this, this@PermissionRepositoryImpl))
        }
        return flow<PermissionStatus> {
            contextStream.collect(PermissionStatusCollector(this, permissionName, this@PermissionRepositoryImpl))
        }
            .distinctUntilChanged()
            .flowOn(dispatcher)
    }
}
