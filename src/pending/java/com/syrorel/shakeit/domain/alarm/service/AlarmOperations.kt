package com.syrorel.shakeit.domain.alarm.service

import com.syrorel.shakeit.alarm.model.Alarm
import com.syrorel.shakeit.alarm.result.AlarmDone
import com.syrorel.shakeit.alarm.result.AlarmDraft
import com.syrorel.shakeit.alarm.result.AlarmNotFound
import com.syrorel.shakeit.alarm.result.AlarmSaved
import alarm.state.AlarmStateSnapshot
import alarm.state.CoroutineAction
import bedtime.BedtimeInfo2
import com.syrorel.shakeit.bridge.InventoryRepositoryImpl
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl

internal class AlarmOperations(
    private val alarmRepository: AlarmRepositoryImpl,
    private val scheduler: AlarmPlatformSync,
    private val listeners: List<CoroutineAction>,
    private val errorHandler: InventoryRepositoryImpl,
) {
    suspend fun save(draft: AlarmDraft): Any {
        val saved = alarmRepository.save(draft)
        draft.scheduleState()?.let {
            alarmRepository.alarmPreferences.saveBedtime(BedtimeInfo2(it.hour, it.minute, it.enabled))
        }
        // Scheduling follows the write so the scheduler sees the saved alarm; a null result means
        // nothing is pending and yields AlarmDone.
        val nextAlarm = scheduler.afterSave(saved, draft.scheduleState())
        // The list trigger fires only after storage and scheduling have both finished.
        alarmRepository.listChangeTrigger.emit(Unit)
        notifyChangeListeners()
        return nextAlarm?.let { AlarmSaved(it.alarmId()) } ?: AlarmDone
    }

    suspend fun delete(id: Int): Any {
        // The alarm is read before deletion because the scheduler needs its data after the row is
        // gone.
        val alarm = alarmRepository.getById(id) ?: return AlarmNotFound
        alarmRepository.alarmDao.delete(id)
        scheduler.afterDelete(alarm)
        alarmRepository.listChangeTrigger.emit(Unit)
        notifyChangeListeners()
        return AlarmDone
    }

    suspend fun setOn(id: Int, value: Boolean): Any {
        val alarm = alarmRepository.getById(id) ?: return AlarmNotFound
        // The stored bedtime is passed only for bedtime-linked alarms, so save rewrites it with
        // its current values instead of clearing it.
        val bedtime = if (alarm.bedtimeLinked) alarmRepository.getBedtime() else null
        // Toggling goes through save with every other field copied unchanged, so scheduling, the
        // list trigger and listeners run just as for an edit.
        return save(
            AlarmDraft(
                id = alarm.id,
                hour = alarm.hour,
                minute = alarm.minute,
                label = alarm.label,
                repeatDays = alarm.repeatDays,
                ringtone = alarm.ringtone,
                vibrate = alarm.vibrate,
                on = value,
                volume = alarm.volume,
                gradualVolume = alarm.gradualVolume,
                soundDurationMinutes = alarm.soundDurationMinutes,
                snoozeCount = alarm.snoozeCount,
                lastFiredDate = alarm.lastFiredDate,
                bedtimeLinked = alarm.bedtimeLinked,
                bedtime = bedtime,
            ),
        )
    }

    suspend fun reconcile(): Any {
        scheduler.reconcile()
        return AlarmDone
    }

    suspend fun reschedule(alarm: Alarm): Any {
        val nextAlarm = scheduler.reschedule(alarm)
        notifyChangeListeners()
        return nextAlarm?.let { AlarmSaved(it.alarmId()) } ?: AlarmDone
    }

    suspend fun setAllAlarms(): Any {
        scheduler.setAllAlarms()
        return AlarmDone
    }

    suspend fun saveLastFired(id: Int): Any {
        alarmRepository.alarmPreferences.saveLastFired(id)
        return AlarmDone
    }

    private suspend fun notifyChangeListeners() {
        // With no listeners the repository reads are skipped entirely.
        if (listeners.isEmpty()) return
        // Listeners are handed the full list and the next enabled alarm together, so both reflect
        // the state after the preceding write.
        val alarms = alarmRepository.getAll()
        val nextAlarm = alarmRepository.getNextOnAlarm()
        val snapshot = AlarmStateSnapshot(
            alarms = alarms,
            nextAlarm = nextAlarm,
        )
        // A failing listener is reported and the remaining listeners still run.
        listeners.forEach { listener ->
            runCatching {
                // Each listener receives the same snapshot, built once per change rather than
                // re-read per listener.
                listener.execute(snapshot)
            }.onFailure { throwable ->
                errorHandler(listener, throwable)
            }
        }
    }
}
