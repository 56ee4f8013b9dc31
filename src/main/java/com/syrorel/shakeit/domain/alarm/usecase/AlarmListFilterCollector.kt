package com.syrorel.shakeit.domain.alarm.usecase

import alarm.Alarm
import kotlinx.coroutines.flow.FlowCollector

class AlarmListFilterCollector(
    private val upstream: FlowCollector<List<Alarm>>,
    private val includeDisabled: Boolean
) : FlowCollector<List<Alarm>> {
    override suspend fun emit(value: List<Alarm>) {
        // With includeDisabled false, morning-call alarms are dropped before each list is
        // passed on; otherwise the list is forwarded unchanged.
        upstream.emit(if (includeDisabled) value else value.filter { !it.morningCall })
    }
}
