package com.syrorel.shakeit.data.alarm.repository

import v6.Alarm
import v6.ScheduleState
import v6.SleepSchedule

/**
 * `getMorningCallStream` 조합 — 알람이 있으면 알람과 [ScheduleState] 로
 * [SleepSchedule] 을 만들고, 알람이 없으면 `null` 을 돌려준다.
 */
internal fun morningCallSchedule(alarm: Alarm?, sleepStartedAt: ScheduleState?): SleepSchedule? =
    alarm?.let { SleepSchedule(it, sleepStartedAt) }
