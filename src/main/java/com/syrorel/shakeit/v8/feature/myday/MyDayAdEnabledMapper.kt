/*
 * Passes each permission status downstream as a nullable Boolean that carries only its granted
 * flag.
 */
package com.syrorel.shakeit.v8.feature.myday

import kotlinx.coroutines.flow.FlowCollector
import app.permission.PermissionStatus

class MyDayAdEnabledMapper(val collector: FlowCollector<Boolean?>) : FlowCollector<PermissionStatus> {
    override suspend fun emit(value: PermissionStatus) =
        collector.emit(value.granted)
}
