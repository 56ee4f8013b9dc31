package com.syrorel.shakeit.v7.data.repository

import alarm.AlarmScheduler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Collector: re-apply the alarm state on every emission of the reminder info
 * or the reminder setting — the arm-vs-cancel filter itself lives in
 * [filterReminderInfo].
 */
internal suspend fun observeReminders(impl: DrinkRepositoryImpl, alarmScheduler: AlarmScheduler) =
    combine(impl.oneCupSizeState, impl.reminderSettingsState, ::filterReminderInfo)
        .collectLatest { updateAlarm(alarmScheduler, it) }
