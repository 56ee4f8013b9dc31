/*
 * Keeps platform alarm scheduling, the inexact-candidate id set in preferences and the pre-alarm
 * in step with stored alarms. The save, delete and reschedule paths each schedule or cancel one
 * alarm and then point the pre-alarm at the next enabled alarm. reconcile and setAllAlarms sweep
 * many alarms under a shared mutex. An id is added to the candidate set when its alarm is
 * scheduled while the feature gate is off, so reconcile can retry it once the gate is on.
 */
package com.syrorel.shakeit.domain.alarm.service

import U7.AlarmComponents
import U7.FeatureGate
import B6.ScheduledAt
import N.ErrorHandler
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.v7.data.mapper.AlarmEntityMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import alarm.Alarm
import model.ScheduleState

class AlarmPlatformSync(
    private val alarmRepository: AlarmRepositoryImpl,
    private val alarmComponents: AlarmComponents,
    private val featureGate: FeatureGate,
    private val errorHandler: ErrorHandler,
) {
    /**
     * Only reconcile and setAllAlarms take this lock, so those two sweeps never overlap on one
     * instance; the single-alarm methods run without it.
     */
    private val mutex = Mutex()

    suspend fun afterSave(alarm: Alarm, bedtimeToSet: ScheduleState?): ScheduledAt? {
        // A caller-supplied bedtime wins; otherwise one is loaded only for morningCall alarms.
        val bedtime = bedtimeToSet ?: loadBedtime(alarm)
        val scheduledAt = applyScheduleState(alarm, bedtime)
        syncPreAlarm()
        return scheduledAt
    }

    suspend fun afterDelete(alarm: Alarm) {
        val bedtime = loadBedtime(alarm)
        alarmComponents.cancel(alarm, bedtime)
        alarmRepository.alarmPreferences.removeInexactCandidate(alarm.id)
        // Runs after the cancel, since the deleted alarm may have been the next one the pre-alarm
        // pointed at.
        syncPreAlarm()
    }

    suspend fun reschedule(alarm: Alarm): ScheduledAt? {
        val bedtime = loadBedtime(alarm)
        val scheduledAt = applyScheduleState(alarm, bedtime)
        syncPreAlarm()
        return scheduledAt
    }

    suspend fun reconcile() {
        mutex.withLock {
            val scheduledIds = alarmRepository.alarmPreferences.getInexactCandidates()
            val scheduledAlarms = alarmRepository.getByIds(scheduledIds)
            val scheduledAlarmIds = scheduledAlarms
                .map { it.id }
                .toSet()
            // Ids with no stored alarm and ids of disabled alarms stop being tracked.
            val removeAlarmIds = (
                (scheduledIds - scheduledAlarmIds) +
                    scheduledAlarms
                        .filter { !it.on }
                        .map { it.id }
                ).toMutableSet()

            // Example: candidates {1,2,3} where 3 is not stored, 2 is off and 1 is on. With the
            // gate on and 1 scheduled without error, {1,2,3} is removed and nothing stays tracked.
            // With the gate off, 1 stays tracked.
            scheduledAlarms
                .filter { it.on }
                .forEach { alarm ->
                    if (featureGate.isEnabled()) {
                        runCatchingPerAlarm(alarm) {
                            alarmComponents.schedule(alarm, loadBedtime(alarm))
                            // Reached only if schedule did not throw; a failed alarm is reported
                            // and keeps its id in the set.
                            removeAlarmIds.add(alarm.id)
                        }
                    }
                }

            alarmRepository.alarmPreferences.setInexactCandidates(scheduledIds - removeAlarmIds)
            syncPreAlarm()
        }
    }

    suspend fun loadBedtime(alarm: Alarm): ScheduleState? =
        if (alarm.morningCall) alarmRepository.getBedtime() else null

    suspend fun applyScheduleState(
        alarm: Alarm,
        bedtime: ScheduleState?,
    ): ScheduledAt? {
        // A disabled alarm is cancelled and untracked, and no ScheduledAt is returned.
        if (!alarm.on) {
            alarmComponents.cancel(alarm, bedtime)
            alarmRepository.alarmPreferences.removeInexactCandidate(alarm.id)
            return null
        }
        // The gate is read once, before scheduling. While it is off, the alarm is still scheduled
        // but also recorded as a candidate for reconcile.
        val premium = featureGate.isEnabled()
        val latestBedtime = bedtime ?: loadBedtime(alarm)
        val scheduledAt = alarmComponents.schedule(alarm, latestBedtime)
        if (premium) {
            alarmRepository.alarmPreferences.removeInexactCandidate(alarm.id)
        } else {
            alarmRepository.alarmPreferences.addInexactCandidate(alarm.id)
        }
        return scheduledAt
    }

    suspend fun setAllAlarms() {
        mutex
            .withLock {
                alarmRepository.getAllOn().forEach { alarm ->
                    runCatchingPerAlarm(alarm) {
                        // Same bedtime rule as loadBedtime. Candidate tracking is left untouched
                        // here.
                        val bedtime = if (alarm.morningCall) alarmRepository.getBedtime() else null
                        alarmComponents.schedule(alarm, bedtime)
                    }
                }
                syncPreAlarm()
            }
    }

    // Cancellation is rethrown; any other failure is reported for the alarm and swallowed.
    suspend fun runCatchingPerAlarm(
        alarm: Alarm,
        block: suspend () -> Unit,
    ) {
        try {
            block()
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (throwable: Throwable) {
            errorHandler(alarm, throwable)
        }
    }

    suspend fun syncPreAlarm() {
        val nextAlarm = alarmRepository.getNextOnAlarm()
        if (nextAlarm != null) {
            // The next enabled alarm is mapped with the current settings; with none left, the
            // pre-alarm is cancelled.
            val latestAlarmEntity = AlarmEntityMapper.toEntity(nextAlarm, alarmComponents.settings)
            alarmComponents.scheduler.setPreAlarm(latestAlarmEntity)
        } else {
            alarmComponents.scheduler.cancelPreAlarm()
        }
    }
}
