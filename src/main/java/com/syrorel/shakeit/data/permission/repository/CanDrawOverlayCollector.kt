/*
 * On every upstream event, forwards whether the application may currently draw overlays over other
 * apps, using Settings.canDrawOverlays. The activity reference is unused.
 */
package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import android.provider.Settings
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

internal class CanDrawOverlayCollector(
    private val downstream: FlowCollector<Boolean>,
    private val owner: PermissionRepositoryImpl,
) : FlowCollector<WeakReference<Activity?>> {
    override suspend fun emit(value: WeakReference<Activity?>) {
        downstream.emit(Settings.canDrawOverlays(owner.application))
    }
}
