/*
 * Keeps alarm rows, scheduled system alarms and the stored preference data in step with each
 * other, and exposes the alarm list as long-lived flows. The save, toggle and delete paths run on
 * the default dispatcher under NonCancellable, so a cancelled caller does not leave a row changed
 * but its schedule half-updated. Deleting an alarm emits on alarmListTrigger, which makes
 * alarmListFlow reload; the next-alarm and morning-call flows are derived from alarmListFlow.
 * Preference reads and writes go through the DataStore held by preferencesHolder.
 */
package com.syrorel.shakeit.v7.data.repository

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.edit
import database.AlarmDatabase
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import com.syrorel.shakeit.v7.data.model.DayOfWeek
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import preferences.PreferenceKeys
import com.syrorel.shakeit.v7.receiver.PreAlarmReceiver
import scheduler.AlarmScheduler
import device.DeviceStateChecker
import com.syrorel.shakeit.v7.system.power.ShakeItPowerManager
import logging.ErrorLogger
import com.syrorel.shakeit.v7.util.SystemUtils
import dispatcher.toRepositoryDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Calendar

class AlarmRepositoryImpl(
    private val coroutineScope: CoroutineScope,
    private val database: AlarmDatabase,
    private val alarmScheduler: AlarmScheduler,
    private val powerManager: ShakeItPowerManager,
    private val deviceStateChecker: DeviceStateChecker,
    private val systemUtils: SystemUtils,
    private val preferencesHolder: PreferenceKeys,
    private val defaultDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
) : AlarmRepository {
    /**
     * The injected dispatcher is wrapped before use, so any reference to ioDispatcher in the class
     * body means this wrapped value, not the constructor argument.
     */
    private val ioDispatcher = ioDispatcher.toRepositoryDispatcher()
    /**
     * Only setAllAlarms takes this lock, so two bulk reschedules cannot interleave, but setAlarm
     * and saveAlarm calls are not serialised against them.
     */
    private val mutex = Mutex()
    // Emits once at start so the alarm list gets loaded
    private val alarmListTrigger = MutableSharedFlow<Unit>(replay = 1).also { triggerFlow ->
        coroutineScope.launch {
            triggerFlow.emit(Unit)
        }
    }
    /**
     * flatMapLatest cancels the previous alarmListFor collection on each trigger emission. Eager
     * sharing with an empty initial value means subscribers see an empty list until the first load
     * completes.
     */
    private val alarmListFlow = alarmListTrigger
        .flatMapLatest { alarmListFor() }
        .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())
    /**
     * Starts as null and is recomputed off the main thread for every new list value.
     */
    private val nextAlarmFlow = alarmListFlow
        .map { nextAlarmOf(it) }
        .flowOn(this.ioDispatcher)
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * Launched in the injected scope, so construction returns before the startup work finishes.
     */
    init {
        coroutineScope.launch {
            startupRoutine()
        }
    }

    /**
     * The row is deleted first, then the alarm, pre-alarm and optional bedtime intents are
     * cancelled. The trigger emission comes last so that the reloaded list reflects the deletion.
     */
    override suspend fun deleteAlarm(alarmEntity: AlarmEntity) = let {
        withContext(coroutineScope.coroutineContext + defaultDispatcher + NonCancellable) {
            database.alarmDao.delete(alarmEntity.id)

            val bedtimeIntentInfo = getBedtimeInfo(alarmEntity)
            alarmScheduler.apply {
                val alarmIntent = createIntent(alarmEntity)
                alarmManager.cancel(alarmIntent)
                alarmIntent.cancel()
                // This uses the same fixed request code and receiver as setAlarmInternal, so it
                // matches the single pre-alarm broadcast shared by all alarms rather than one per
                // alarm.
                val preAlarmIntent = PendingIntent.getBroadcast(
                    context,
                    -2147483641,
                    Intent(context, PreAlarmReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.cancel(preAlarmIntent)
                preAlarmIntent.cancel()
                // A bedtime intent is cancelled only when bedtime info exists for the alarm;
                // otherwise there is no bedtime intent to match.
                if (bedtimeIntentInfo != null) {
                    val bedtimeIntent = createBedtimeIntent(alarmEntity, bedtimeIntentInfo)
                    alarmManager.cancel(bedtimeIntent)
                    bedtimeIntent.cancel()
                }
            }
            removeFromInexactCandidates(alarmEntity)

            // Only deletion re-emits the trigger; saving does not emit here.
            alarmListTrigger.emit(Unit)
        }
    }

    /**
     * Reschedules every active row one at a time under the mutex, loading each alarm's bedtime
     * info before scheduling it.
     */
    override suspend fun setAllAlarms() = let {
        withContext(coroutineScope.coroutineContext + defaultDispatcher) {
            mutex.withLock {
                val alarmList = database.alarmDao.selectActive()
                for (alarm in alarmList) {
                    val bedtimeInfo = getBedtimeInfo(alarm)
                    setAlarmInternal(alarm, bedtimeInfo)
                }
            }
        }
    }

    /**
     * first() takes the current DataStore snapshot rather than observing later changes, so the
     * result is a one-shot lookup.
     */
    override suspend fun getLastFiredAlarm() = let {
        withContext(ioDispatcher) {
            preferencesHolder.dataStore.data
                .map { prefs -> prefs.lastFiredAlarmIdOf() }
                .map { alarmId -> alarmId.lastFiredAlarmOf(this@AlarmRepositoryImpl) }
                .first()
        }
    }

    override suspend fun saveLastFiredAlarm(alarmEntity: AlarmEntity) {
        withContext(coroutineScope.coroutineContext + defaultDispatcher) {
            preferencesHolder.dataStore.edit { prefs -> prefs.writeLastFiredAlarm(alarmEntity) }
        }
    }

    /**
     * Runs in the caller's context with no lock and no NonCancellable, unlike the other write
     * paths.
     */
    override suspend fun setAlarm(entity: AlarmEntity) {
        val bedtimeInfo = getBedtimeInfo(entity)
        setAlarmInternal(entity, bedtimeInfo)
    }

    /**
     * Fire-and-forget: the method returns at once, and the refresh keeps running even if the
     * scope's job is cancelled afterwards.
     */
    override fun refreshInactiveCandidates() {
        coroutineScope.launch {
            withContext(coroutineScope.coroutineContext + defaultDispatcher + NonCancellable) {
                refreshInactiveCandidatesInternal()
            }
        }
    }

    /**
     * Each list emission is re-sorted, so the ordering reflects the remaining time at the moment
     * that emission arrives.
     */
    override fun getAllAlarmListOrderByRemainTime() = let {
        alarmListFlow
            .map { alarmList -> alarmList.sortByRemainTime() }
            .flowOn(ioDispatcher)
    }

    override fun getNextAlarmFlow() = let {
        nextAlarmFlow
    }

    override suspend fun saveAlarm(
        id: Int?,
        hour: Int,
        minute: Int,
        daysOfWeek: Set<DayOfWeek>,
        label: String,
        mission: Mission,
        snoozeCount: Int,
        isEnabled: Boolean,
        isVibrationOn: Boolean,
        isSoundOn: Boolean,
        soundUri: Uri,
        volume: Int,
        isPreAlarm: Boolean,
        isDayLight: Boolean,
        info: BedtimeInfo?
    ) = let {
        withContext(coroutineScope.coroutineContext + defaultDispatcher + NonCancellable) {
            saveAlarmInternal(
                id,
                hour,
                minute,
                daysOfWeek,
                label,
                mission,
                snoozeCount,
                isEnabled,
                isVibrationOn,
                isSoundOn,
                soundUri,
                volume,
                isPreAlarm,
                isDayLight,
                info
            )
        }
    }

    /**
     * The alarm side calls morningCallAlarmOf() on every list emission without using the list
     * value, so list changes only act as a refresh signal. combine waits for both sources to emit,
     * then re-emits whenever either changes.
     */
    override fun getMorningCallFlow() = let {
        val alarmInfoFlow = alarmListFlow
            .map { morningCallAlarmOf() }
            .flowOn(ioDispatcher)
        val prefsInfoFlow = preferencesHolder.dataStore.data
            .map { prefs -> prefs.morningCallPrefsOf() }
            .flowOn(ioDispatcher)
        combine(alarmInfoFlow, prefsInfoFlow) { alarm, prefs -> morningCallInfo(alarm, prefs) }
            .flowOn(ioDispatcher)
    }

    /**
     * Re-saves the alarm with all fields copied unchanged except isEnabled, so toggling follows
     * the same path as an edit.
     */
    override suspend fun setAlarmOn(alarmEntity: AlarmEntity, on: Boolean) = let {
        withContext(coroutineScope.coroutineContext + defaultDispatcher + NonCancellable) {
            val bedtimeInfo = getBedtimeInfo(alarmEntity)
            saveAlarm(
                alarmEntity.id,
                alarmEntity.hour,
                alarmEntity.minute,
                alarmEntity.daysOfWeek,
                alarmEntity.label,
                alarmEntity.mission,
                alarmEntity.snoozeCount,
                on,
                alarmEntity.isVibrationOn,
                alarmEntity.isSoundOn,
                alarmEntity.soundUri,
                alarmEntity.volume,
                alarmEntity.isPreAlarm,
                alarmEntity.isDayLight,
                bedtimeInfo
            )
        }
    }

    private suspend fun getBedtimeInfo(entity : AlarmEntity) = let {
        withContext(ioDispatcher) {
            entity.loadBedtimeInfo(this@AlarmRepositoryImpl)
        }
    }

    private suspend fun removeFromInexactCandidates(alarmEntity: AlarmEntity) {
        preferencesHolder.dataStore.edit { prefs ->
            prefs.removeInexactCandidate(alarmEntity)
        }
    }

    /**
     * Returns the next fire time only for keepScreenOn alarms. Every other entity has its existing
     * intents cancelled and gets null.
     */
    private suspend fun setAlarmInternal(
        entity: AlarmEntity,
        bedtimeIntentInfo: BedtimeInfo?
    ): Calendar? {
        if (entity.keepScreenOn) {
            return let {
                withContext(coroutineScope.coroutineContext + defaultDispatcher + NonCancellable) {
                    // For example, a device where supportsScreenLock() is false always counts as
                    // interactive, so the screen lock is never taken there.
                    val isDeviceInteractive = !systemUtils.supportsScreenLock() ||
                            powerManager.powerManager.isInteractive ||
                            deviceStateChecker.isActive()
                    ErrorLogger.log("setAlarmInternal $isDeviceInteractive ${entity.id}")
                    return@withContext let {
                        // Bedtime info is reloaded only when the caller passed null.
                        val bedtimeInfo = bedtimeIntentInfo ?: getBedtimeInfo(entity)
                        val nextAlarm = alarmScheduler.calculateNextAlarm(entity, bedtimeInfo)
                        if (isDeviceInteractive) {
                            removeFromInexactCandidates(entity)
                        } else {
                            // When the device is not interactive, the scheduling work runs inside
                            // the power manager's screen-lock callback.
                            powerManager.acquireScreenLock {
                                setAlarmWithScreenLock(entity, bedtimeIntentInfo)
                            }
                        }
                        nextAlarm
                    }
                }
            }
        } else {
            alarmScheduler.apply {
                val alarmIntent = createIntent(entity)
                alarmManager.cancel(alarmIntent)
                alarmIntent.cancel()
                val preAlarmIntent = PendingIntent.getBroadcast(
                    context,
                    -2147483641,
                    Intent(context, PreAlarmReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.cancel(preAlarmIntent)
                preAlarmIntent.cancel()
                if (bedtimeIntentInfo != null) {
                    val bedtimeIntent = createBedtimeIntent(entity, bedtimeIntentInfo)
                    alarmManager.cancel(bedtimeIntent)
                    bedtimeIntent.cancel()
                }
            }
            removeFromInexactCandidates(entity)
            return null
        }
    }

    /**
     * Reads the stored id set, or starts an empty LinkedHashSet, and adds the id as a string. Set
     * semantics ignore duplicates: adding 5 to {"3"} gives {"3","5"}, and adding 3 again leaves
     * {"3"}.
     */
    suspend fun addToInexactCandidates(alarmEntity: AlarmEntity) {
        withContext(Dispatchers.IO) {
            preferencesHolder.dataStore.edit { preferences ->
                val key = PreferenceKeys.inexactCandidateIds
                val ids = preferences[key.key]?.toMutableSet() ?: LinkedHashSet()
                ids.add(alarmEntity.id.toString())
                preferences[key.key] = ids
            }
        }
    }
}
