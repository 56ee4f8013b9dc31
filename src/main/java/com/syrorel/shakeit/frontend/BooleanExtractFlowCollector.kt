package com.syrorel.shakeit.frontend

import app.permission.PermissionStatus
import kotlinx.coroutines.flow.FlowCollector

// Maps each status to its boolean flag and forwards it.
class BooleanExtractFlowCollector(val downstream: FlowCollector<Boolean?>) :
    FlowCollector<PermissionStatus> {
    override suspend fun emit(value: PermissionStatus) {
        // Every status is forwarded, with no filtering or deduplication here.
        downstream.emit(value.granted)
    }
}
