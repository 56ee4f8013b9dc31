/*
 * On every upstream event, forwards the owner's current canScheduleExactAlarms answer. The
 * activity reference is ignored, so each event simply triggers a re-check.
 */
package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

internal class CanScheduleExactAlarmCollector(
    private val downstream: FlowCollector<Boolean>,
    private val owner: PermissionRepositoryImpl,
) : FlowCollector<WeakReference<Activity?>> {
    override suspend fun emit(value: WeakReference<Activity?>) {
        downstream.emit(owner.canScheduleExactAlarms())
    }
}
