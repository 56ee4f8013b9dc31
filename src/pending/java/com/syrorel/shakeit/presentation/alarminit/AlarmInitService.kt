/*
 * On a background thread, it reads the active alarm and either schedules it or, for id -1, cancels
 * schedule -1 and clears the scheduler's stored id.
 */
package com.syrorel.shakeit.presentation.alarminit

import android.content.Intent
import androidx.core.app.JobIntentService
import app.shake.core.alarm.schedule.AlarmScheduler
import app.shake.core.data.alarm.AlarmDataSource
import com.syrorel.shakeit.backend.db.model.AlarmEntity
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import timber.log.Timber

class AlarmInitService : JobIntentService(), KoinComponent {

    private val alarmScheduler: AlarmScheduler by inject()
    private val alarmRepository: AlarmDataSource by inject()

    override fun onHandleWork(intent: Intent) {
        Timber.d("onHandleWork")

        // toSingle substitutes a fresh AlarmEntity() when no active alarm is emitted. Blocking
        // here is possible because onHandleWork runs off the main thread.
        val alarm = alarmRepository.getActiveAlarm()
            .toSingle(AlarmEntity())
            .blockingGet()

        if (alarm.id == -1) {
            alarmScheduler.cancelSchedule(-1)
            alarmScheduler.initAlarmId(null)
        } else {
            alarmScheduler.scheduleAlarm(alarm, true)
        }

        Timber.d("onHandleWork End")
    }
}
