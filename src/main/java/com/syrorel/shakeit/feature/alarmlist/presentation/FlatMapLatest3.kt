/*
 * Forwards the repository's nextOnAlarm stream, including null values, until it completes or
 * collection is cancelled.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import alarm.Alarm
import com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Alarm?>.nextAlarmFlow(
    getNextAlarmStreamUseCase: AlarmObserveUseCase,
) {
    emitAll(getNextAlarmStreamUseCase.repository.nextOnAlarm)
}
