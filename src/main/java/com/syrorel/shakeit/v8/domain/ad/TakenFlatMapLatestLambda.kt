package com.syrorel.shakeit.v8.domain.ad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * flatMapLatest 람다. 상위 값은 쓰지 않고 새 flow의 값을 모두 하위 collector로 내보낸다.
 */
private class TakenFlatMapLatestLambda(private val source: () -> Flow<Any?>) {
    /**
     * The upstream value is ignored, so each call produces the same stream from a fresh source.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        value: String?,
    ) {
        val resolved = source()
        // Returns only when the flow completes, or when flatMapLatest cancels it for a newer
        // upstream value.
        collector.emitAll(resolved)
    }
}
