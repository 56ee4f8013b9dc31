/*
 * Coordinates alarm changes across the repository, the platform scheduler and change listeners.
 * save and delete write through the repository, pass the result to the scheduler, emit on
 * listChangeTrigger, and then push a fresh snapshot to the listeners. setOn rebuilds a full draft
 * from the stored alarm so it goes through the same save path. Results are returned as plain
 * markers: AlarmSaved, AlarmDone or AlarmNotFound.
 */
package com.syrorel.shakeit.domain.alarm.service

import alarm.Alarm
import alarmcommand.AlarmDone
import alarm.request.AlarmDraft
import alarmcommand.AlarmNotFound
import alarmcommand.AlarmSaved
import alarm.state.AlarmStateSnapshot
import alarm.state.CoroutineAction
import bedtime.BedtimeInfo
import N.ErrorHandler
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl

class AlarmOperations(
    private val alarmRepository: AlarmRepositoryImpl,
    private val scheduler: AlarmPlatformSync,
    private val listeners: List<CoroutineAction>,
    private val errorHandler: ErrorHandler,
) {
    /**
     * Bedtime is stored only when the draft carries one, before the scheduler sees it. The result
     * is AlarmSaved with the id of the next alarm the scheduler reports, or AlarmDone when it
     * reports none.
     */
    suspend fun save(draft: AlarmDraft): Any {
        val saved = alarmRepository.save(draft)
        draft.bedtime?.let {
            alarmRepository.alarmPreferences.saveBedtime(BedtimeInfo(it.hour, it.min, it.on))
        }
        val nextAlarm = scheduler.afterSave(saved, draft.bedtime)
        alarmRepository.listChangeTrigger.emit(Unit)
        notifyChangeListeners()
        return nextAlarm?.let { AlarmSaved(it.alarmId()) } ?: AlarmDone
    }

    suspend fun delete(id: Int): Any {
        // An unknown id returns AlarmNotFound before anything is deleted. The record is read first
        // so the scheduler still receives the removed alarm.
        val alarm = alarmRepository.getById(id) ?: return AlarmNotFound
        alarmRepository.alarmDao.delete(id)
        scheduler.afterDelete(alarm)
        alarmRepository.listChangeTrigger.emit(Unit)
        notifyChangeListeners()
        return AlarmDone
    }

    suspend fun setOn(id: Int, value: Boolean): Any {
        val alarm = alarmRepository.getById(id) ?: return AlarmNotFound
        // Only morning-call alarms carry the stored bedtime into the rebuilt draft, so save stores
        // it again; other alarms pass null.
        val bedtime = if (alarm.morningCall) alarmRepository.getBedtime() else null
        return save(
            AlarmDraft(
                id = alarm.id,
                hour = alarm.hour,
                min = alarm.minute,
                title = alarm.title,
                dayOfWeek = alarm.dayOfWeeks,
                mission = alarm.mission,
                level = alarm.level,
                on = value,
                alarmToneOn = alarm.alarmToneOn,
                vibrationOn = alarm.vibrationOn,
                alarmToneUri = alarm.alarmToneUri,
                alarmToneVolumePercent = alarm.alarmToneVolumePercent,
                homeButtonProtectOn = alarm.homeButtonProtectOn,
                morningCall = alarm.morningCall,
                bedtime = bedtime,
            ),
        )
    }

    suspend fun reconcile(): Any {
        scheduler.reconcile()
        return AlarmDone
    }

    suspend fun reschedule(alarm: Alarm): Any {
        // Unlike save, this does not emit on listChangeTrigger, but listeners still get a new
        // snapshot.
        val nextAlarm = scheduler.reschedule(alarm)
        notifyChangeListeners()
        return nextAlarm?.let { AlarmSaved(it.alarmId()) } ?: AlarmDone
    }

    suspend fun setAllAlarms(): Any {
        scheduler.setAllAlarms()
        return AlarmDone
    }

    /**
     * This only records the id in preferences; no scheduler call or listener notification follows.
     */
    suspend fun saveLastFired(id: Int): Any {
        alarmRepository.alarmPreferences.saveLastFiredAlarmId(id)
        return AlarmDone
    }

    suspend fun notifyChangeListeners() {
        // With no listeners, the repository is not queried at all.
        if (listeners.isEmpty()) return
        val alarms = alarmRepository.getAllAlarms()
        val nextAlarm = alarmRepository.getNextOnAlarm()
        // One snapshot is built and shared by every listener.
        val snapshot = AlarmStateSnapshot(
            alarms = alarms,
            next = nextAlarm,
        )
        // A failing listener is reported and the remaining listeners still run.
        listeners.forEach { listener ->
            runCatching {
                listener.execute(snapshot)
            }.onFailure { throwable ->
                errorHandler(listener, throwable)
            }
        }
    }
}
