/*
 * Produces refresh triggers: one right away, then one for each time tick.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.torrovan.core.platform.datetime.DateTimeUtilKt.timeTickStream as timeTickFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Unit>.refreshTriggerStream() {
    // Without this, nothing refreshes until the first tick.
    emit(Unit)
    emitAll(timeTickFlow())
}
