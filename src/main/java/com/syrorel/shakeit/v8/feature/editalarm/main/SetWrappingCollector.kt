/*
 * Casts each emitted value to a Set and forwards its elements as an immutable list in
 * DayOfWeekState, ordered as the set iterates them.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

class SetWrappingCollector(
    val upstream: FlowCollector<DayOfWeekState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val days = value as Set<*>
        upstream.emit(DayOfWeekState(days.toImmutableList()))
    }
}
