package com.syrorel.shakeit.v8.domain.ad

import kotlinx.coroutines.flow.FlowCollector

/**
 * map 단계에서 받은 값을 하위 collector로 전달한다.
 */
private class TakenMapCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Passes each mapped value on unchanged and suspends until downstream accepts it.
        collector.emit(value)
    }
}
