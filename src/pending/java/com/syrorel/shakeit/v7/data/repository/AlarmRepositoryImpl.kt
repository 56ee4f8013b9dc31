package com.syrorel.shakeit.v7.data.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import androidx.datastore.preferences.core.edit
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.receiver.PreAlarmReceiver
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.keys.PreferenceKeys
import scheduler.AlarmScheduler

class AlarmRepositoryImpl(
    private val scope: CoroutineScope,
    private val alarmScheduler: AlarmScheduler,
    private val preferenceDataSource: PreferenceDataSource,
    private val allAlarmListFlow: StateFlow<List<AlarmEntity>>,
    private val nextAlarmFlow: StateFlow<AlarmEntity?>,
) : AlarmRepository {

    private val _alarmListTriggerFlow = MutableSharedFlow<Unit>().apply {
        scope.launch { emit(Unit) }
    }

    init {
        // Schedules the pre-alarm broadcast 15 seconds before the next alarm whenever it changes
        scope.launch {
            // collectLatest cancels scheduling for the previous alarm when a newer next alarm
            // arrives. Null values are dropped, so this block only runs when there is a next
            // alarm.
            nextAlarmFlow.filterNotNull().collectLatest { entity ->
                val calendar = AlarmScheduler.nextOccurrence(
                    Calendar.getInstance(), entity.days, entity.hour, entity.minute
                )
                val context = alarmScheduler.context
                // The request code is fixed, so with FLAG_UPDATE_CURRENT each new schedule reuses
                // and replaces the same pending broadcast instead of adding another.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    -2147483641,
                    Intent(context, PreAlarmReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                // For example, an alarm due at 07:00:00 gives a broadcast at 06:59:45.
                val triggerAt = calendar.timeInMillis - TimeUnit.SECONDS.toMillis(15L)
                // If the alarm is 15 seconds away or less, no pre-alarm is scheduled.
                if (triggerAt > System.currentTimeMillis()) {
                    val canScheduleExact = alarmScheduler.canScheduleExactAlarms()
                    val alarmManager: AlarmManager = alarmScheduler.alarmManager
                    // Without exact-alarm permission, this falls back to set(), which the system
                    // may deliver late.
                    if (canScheduleExact) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
                    }
                }
            }
        }
    }

    // Enabled alarms first, then disabled ones, each ordered by their next occurrence
    override fun getAllAlarmListOrderByRemainTime(): Flow<List<AlarmEntity>> =
        allAlarmListFlow.map { list ->
            val cal = Calendar.getInstance()
            // One Calendar instance is shared, so every alarm's next occurrence is measured from
            // the same moment.
            list.filter { it.isEnabled }.sortedWith(
                compareBy<AlarmEntity> {
                    AlarmScheduler.nextOccurrence(cal, it.days, it.hour, it.minute)
                }
            ) + list.filter { !it.isEnabled }.sortedWith(
                compareBy<AlarmEntity> {
                    AlarmScheduler.nextOccurrence(cal, it.days, it.hour, it.minute)
                }
            )
        }

    suspend fun addToInexactCandidates(alarmEntity: AlarmEntity) {
        // DataStore edits run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            preferenceDataSource.dataStore.edit { preferences ->
                val key = PreferenceKeys.inexactCandidateIds
                // The stored set is copied into a mutable one before adding. An id already present
                // is not added twice.
                val ids = preferences[key.key]?.toMutableSet() ?: LinkedHashSet()
                ids.add(alarmEntity.id.toString())
                preferences[key.key] = ids
            }
        }
    }
}
