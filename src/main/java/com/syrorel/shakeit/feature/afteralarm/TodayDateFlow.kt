package com.syrorel.shakeit.feature.afteralarm

import dates.today
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

// Emits today's date each time the upstream flow emits
internal class TodayDateFlow(private val downstream: FlowCollector<LocalDate>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The date is read at each emission, so it changes after midnight only when upstream emits
        // again.
        val todayDate = LocalDate.today()
        downstream.emit(todayDate)
    }

}
