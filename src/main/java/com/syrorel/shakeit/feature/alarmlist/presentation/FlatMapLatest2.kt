/*
 * Sends the repository's alarm list to the given collector: an AlarmFlow over the repository's
 * alarms is wrapped together with the repository dispatcher, and then collected.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.data.alarm.repository.AlarmFlow
import com.syrorel.shakeit.domain.alarm.usecase.AlarmListFilterCollector
import com.syrorel.shakeit.domain.alarm.usecase.AlarmSaveUseCase
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<alarm.Alarm>>.allAlarmsFlow(
    getAllAlarmsStreamUseCase: AlarmSaveUseCase,
) {
    val repository = getAllAlarmsStreamUseCase.repository
    val alarms = kotlinx.coroutines.flow.k_2.t<List<alarm.Alarm>>(
        repository.dispatcher,
        AlarmFlow(repository.alarms, repository, 0),
    )
    // Checks this collector before collecting, as emitAll does
    kotlinx.coroutines.flow.k_2.o(this)
    // Every value passes through AlarmListFilterCollector, which wraps this collector with a false
    // flag, and this call suspends until the source completes.
    alarms.collect(AlarmListFilterCollector(this, false))
}
