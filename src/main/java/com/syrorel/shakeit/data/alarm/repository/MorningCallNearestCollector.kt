package com.syrorel.shakeit.data.alarm.repository

import kotlinx.coroutines.flow.FlowCollector
import alarm.Alarm

// Emits the matching alarm with the shortest remaining time, or null when there is none.
class MorningCallNearestCollector(
    private val upstream: FlowCollector<Alarm?>,
    private val sorter: AlarmRepositoryImpl
) : FlowCollector<List<Alarm>> {
    override suspend fun emit(value: List<Alarm>) {
        // The time is captured once so every alarm's remaining time is measured from the same
        // instant.
        val currentTime = System.currentTimeMillis()
        // Only morning-call alarms are considered; an empty or fully filtered list emits
        // null.
        val nearestAlarm = value
            .filter { it.morningCall }
            .minByOrNull { sorter.tickCalculator.nextTriggerTime(it, currentTime) - currentTime }
        upstream.emit(nearestAlarm)
    }
}
