/*
 * Turns each nullable step count into StepSuccess for the wrapped collector, treating null as 0.
 */
package com.syrorel.shakeit.v8.feature.myday

import kotlinx.coroutines.flow.FlowCollector

class MyDayStepCountMapper(val collector: FlowCollector<StepState>) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) = collector.emit(
        StepSuccess(value ?: 0)
    )
}
