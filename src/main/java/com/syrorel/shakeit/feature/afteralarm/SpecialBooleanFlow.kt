/*
 * Reduces each permission status to its granted flag and forwards only that flag downstream.
 */
package com.syrorel.shakeit.feature.afteralarm

import kotlinx.coroutines.flow.FlowCollector
import app.permission.PermissionStatus

internal class SpecialBooleanFlow(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<PermissionStatus> {
    override suspend fun emit(value: PermissionStatus) {
        return downstream.emit(value.granted)
    }
}
