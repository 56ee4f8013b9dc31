/*
 * Sorts each emitted alarm list with AlarmTimeComparator before handing it to the wrapped
 * collector.
 */
package com.syrorel.shakeit.data.alarm.repository

import kotlinx.coroutines.flow.FlowCollector
import alarm.Alarm

class RemainTimeSortCollector(
    private val upstream: FlowCollector<List<Alarm>>,
    private val sorter: AlarmRepositoryImpl
) : FlowCollector<List<Alarm>> {
    override suspend fun emit(value: List<Alarm>) {
        // The clock is read once per list, so every comparison in this sort uses the same
        // reference time.
        val currentTime = System.currentTimeMillis()
        upstream.emit(value.sortedWith(AlarmTimeComparator(sorter, currentTime)))
    }
}
