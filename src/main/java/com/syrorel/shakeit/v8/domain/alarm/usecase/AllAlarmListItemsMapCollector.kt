package com.syrorel.shakeit.v8.domain.alarm.usecase

import kotlinx.coroutines.flow.FlowCollector

/**
 * map 단계에서 받은 값을 하위 collector로 전달한다.
 */
private class AllAlarmListItemsMapCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each mapped list value goes downstream as it is, with no filtering.
        collector.emit(value)
    }
}
