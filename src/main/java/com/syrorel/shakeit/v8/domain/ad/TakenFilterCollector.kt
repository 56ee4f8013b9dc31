package com.syrorel.shakeit.v8.domain.ad

import kotlinx.coroutines.flow.FlowCollector

/**
 * filter 단계에서 받은 값을 하위 collector로 전달한다.
 */
private class TakenFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Passes each value on unchanged and suspends until the downstream collector accepts it.
        collector.emit(value)
    }
}
