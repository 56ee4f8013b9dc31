/*
 * Collapses each emitted list of step entries into one total and passes it downstream.
 */
package com.syrorel.shakeit.data.step.repository

import kotlinx.coroutines.flow.FlowCollector
import app.health.entity.StepCountEntity

class DayCountFlowCollector(
    @JvmField val downstream: FlowCollector<Int?>
) : FlowCollector<List<StepCountEntity>> {
    override suspend fun emit(value: List<StepCountEntity>) {
        // No entries means no count for the day
        val dayCount = if (value.isEmpty()) {
            null
        } else {
            // Entries with counts 3 and 4 emit 7.
            value.sumOf { it.count }
        }
        downstream.emit(dayCount)
    }
}
