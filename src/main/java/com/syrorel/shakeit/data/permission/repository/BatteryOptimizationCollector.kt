/*
 * On every upstream event, re-checks whether the application is exempt from battery optimizations
 * and forwards that Boolean. The activity reference is ignored.
 */
package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

internal class BatteryOptimizationCollector(
    private val downstream: FlowCollector<Boolean>,
    private val owner: PermissionRepositoryImpl,
) : FlowCollector<WeakReference<Activity?>> {
    override suspend fun emit(value: WeakReference<Activity?>) {
        val context = owner.application
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // If the PowerManager service is unavailable, the app counts as exempt, so the result
        // defaults to true.
        val isIgnoring = powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: true
        downstream.emit(isIgnoring)
    }
}
