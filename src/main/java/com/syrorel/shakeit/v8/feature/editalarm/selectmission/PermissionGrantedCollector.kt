package com.syrorel.shakeit.v8.feature.editalarm.selectmission

import app.permission.PermissionStatus
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the statuses of a permission that is granted; the others are dropped. */
class PermissionGrantedCollector(
    val downstream: FlowCollector<PermissionStatus>,
) : FlowCollector<PermissionStatus> {
    override suspend fun emit(value: PermissionStatus) {
        if (value.granted) {
            downstream.emit(value)
        }
    }
}
