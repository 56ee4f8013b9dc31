/*
 * Passes only the granted flag of each collected permission status on to a nullable Boolean
 * collector.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import kotlinx.coroutines.flow.FlowCollector
import app.permission.PermissionStatus

class BooleanStateMapper(
    private val upstream: FlowCollector<Boolean?>,
) : FlowCollector<PermissionStatus> {
    override suspend fun emit(value: PermissionStatus) {
        upstream.emit(value.granted)
    }
}
