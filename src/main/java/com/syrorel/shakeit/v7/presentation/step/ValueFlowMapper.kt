/*
 * Forwards only the granted flag of each permission status to the downstream Boolean collector.
 */
package com.syrorel.shakeit.v7.presentation.step

import kotlinx.coroutines.flow.FlowCollector
import app.permission.PermissionStatus

class ValueFlowMapper(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<PermissionStatus> {

    override suspend fun emit(value: PermissionStatus) {
        downstream.emit(value.granted)
    }
}
