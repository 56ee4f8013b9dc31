/*
 * On every upstream event, forwards whether the app may use full-screen intents. The activity
 * reference is ignored.
 */
package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import android.os.Build
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

internal class FullScreenIntentCollector(
    private val downstream: FlowCollector<Boolean>,
    private val owner: PermissionRepositoryImpl,
) : FlowCollector<WeakReference<Activity?>> {
    override suspend fun emit(value: WeakReference<Activity?>) {
        // The per-app full-screen intent grant exists only from API 34 (UPSIDE_DOWN_CAKE), so
        // earlier versions always report true.
        val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            owner.logger.notificationManager.canUseFullScreenIntent()
        } else {
            true
        }
        downstream.emit(isGranted)
    }
}
