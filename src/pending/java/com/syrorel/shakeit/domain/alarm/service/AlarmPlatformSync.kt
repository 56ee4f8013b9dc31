package com.syrorel.shakeit.domain.alarm.service

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AlarmPlatformSync(
    private val alarmRepository: AlarmRepository,
    private val alarmComponents: AlarmComponents,
    private val mutex: Mutex,
) {
    suspend fun setAllAlarms() {
        // The whole pass runs under the mutex, so it cannot interleave with reconcile or another
        // full pass.
        mutex.withLock {
            // first() takes one snapshot of the stored alarms; alarms saved during the loop are
            // not included in this pass.
            val savedAlarms = alarmRepository.observeAll().first()
            savedAlarms.forEach { alarm ->
                runCatchingPerAlarm(alarm) {
                    applyScheduleState(alarm, computeScheduleState(alarm))
                }
            }
            // The pre-alarm sync runs once after every alarm has been applied, not once per alarm.
            syncPreAlarm()
        }
    }

    suspend fun syncPreAlarm() {
    }

    suspend fun afterSave(before: Alarm?, after: Alarm) {
        reschedule(after)
    }

    suspend fun afterDelete(alarm: Alarm) {
        applyScheduleState(alarm, computeScheduleState(alarm))
        syncPreAlarm()
    }

    /**
     * Any exception thrown by block is caught and dropped, so the caller's loop moves on to the
     * next alarm.
     */
    suspend fun runCatchingPerAlarm(
        alarm: Alarm,
        block: suspend () -> Unit,
    ) {
        // A failure for one alarm must not stop the others from being processed
        runCatching { block() }
    }

    suspend fun reconcile() {
        mutex.withLock {
            val alarms = alarmRepository.observeAll().first()
            val toBeRemoved = mutableSetOf<Int>()
            alarms.forEach { alarm ->
                runCatchingPerAlarm(alarm) {
                    applyScheduleState(alarm, computeScheduleState(alarm))
                    toBeRemoved.add(alarm.id)
                }
            }
            syncPreAlarm()
        }
    }

    suspend fun reschedule(alarm: Alarm) {
        applyScheduleState(alarm, computeScheduleState(alarm))
        syncPreAlarm()
    }

    /**
     * The schedule state comes from the alarm alone, with no other stored alarms consulted.
     */
    suspend fun computeScheduleState(alarm: Alarm): ScheduleState {
        return alarm.toScheduleState()
    }

    suspend fun applyScheduleState(alarm: Alarm, scheduleState: ScheduleState) {
        alarmComponents.apply(alarm, scheduleState)
    }
}
