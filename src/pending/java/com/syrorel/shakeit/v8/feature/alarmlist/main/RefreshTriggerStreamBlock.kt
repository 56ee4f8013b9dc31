package com.syrorel.shakeit.v8.feature.alarmlist.main

import com.torrovan.core.platform.datetime.repeatAtOnEveryMinuteStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class RefreshTriggerStreamBlock {

    // Emits once right away, then again at the start of every minute.
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Without this first emit, downstream would wait for the next minute boundary.
        collector.emit(Unit)
        collector.emitAll(repeatAtOnEveryMinuteStart())
    }
}
