/*
 * Stores incoming sleep segments as entities and stamps each one with the bedtime and wake-up time
 * of the current sleep schedule. Only the first value of the schedule flow is taken, and if that
 * value is null, nothing is saved.
 */
package com.syrorel.shakeit.data.sleep.repository

import sleep.SleepSegment
import sleep.SleepSegmentType
import app.health.entity.SleepSegmentEntity
import conversion.toLocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalTime

internal suspend fun SleepRepository.saveSleepSegmentsBody(segments: List<SleepSegment>) {
    alarmUseCase.repository.getSleepSchedule()
        .first()?.let { schedule ->
            dao.saveAll(
                segments.map { segment ->
                    SleepSegmentEntity(
                        startDateTime = segment.startDateTime.toLocalDateTime(),
                        endDateTime = segment.endDateTime.toLocalDateTime(),
                        status = when (val type = segment.type) {
                            // Status codes 0, 1 and 2 must match the mapping in
                            // SleepSegmentFlowCollector, which reads them back; custom types store
                            // their own value.
                            SleepSegmentType.Awake -> 0
                            SleepSegmentType.LightSleep -> 1
                            SleepSegmentType.DeepSleep -> 2
                            is SleepSegmentType.CustomSleep -> type.value
                        },
                        bedtime = LocalTime(schedule.bedtime.hour, schedule.bedtime.minute),
                        wakeUpTime = LocalTime(schedule.wakeUp.hour, schedule.wakeUp.minute)
                    )
                }
            )
        }
}
