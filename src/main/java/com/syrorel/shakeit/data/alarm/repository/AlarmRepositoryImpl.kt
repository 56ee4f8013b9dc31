/*
 * Stores alarms through a DAO and a preferences store, and exposes them as shared flows. Each
 * emission on listChangeTrigger reloads the full list into alarms, and each new list recomputes
 * nextOnAlarm from the enabled alarms. Nothing shown here emits on that trigger except the init
 * block, so callers that change rows must emit on it for the flows to refresh. save inserts or
 * updates a draft, maps its mission, turns the tone into a stored key or URI, and then reads the
 * row back.
 */
package com.syrorel.shakeit.data.alarm.repository

import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.R
import com.syrorel.shakeit.data.alarm.local.dao.AlarmRecordDao
import com.syrorel.shakeit.data.alarm.local.datastore.AlarmPreferencesStore
import com.syrorel.shakeit.data.alarm.local.model.PersistedMission
import com.syrorel.shakeit.domain.alarm.model.Mission
import alarm.request.AlarmDraft
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import alarm.mission.mapping.AlarmMissionMapper as AlarmRecordMapper
import alarm.Alarm
import alarm.SleepSchedule
import kotlinx.coroutines.flow.onSubscription
import model.ScheduleState
import resource.ResourceHolder
import scheduling.NextAlarmSelector

/**
 * The dispatcher argument is used only when the repository is built on the main thread. Otherwise
 * Dispatchers.IO replaces it, as the property below shows.
 */
class AlarmRepositoryImpl(
    internal val alarmDao: AlarmRecordDao,
    internal val alarmPreferences: AlarmPreferencesStore,
    internal val ringtoneProvider: ResourceHolder,
    private val scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    @JvmField internal val tickCalculator: AlarmTriggerCalculator,
) {

    // 메인 스레드가 아니면 IO 디스패처를 사용한다.
    internal val dispatcher: CoroutineDispatcher =
        if (Looper.getMainLooper().thread != Thread.currentThread()) Dispatchers.IO else dispatcher

    /**
     * Each emission reloads the whole alarm list. The latest trigger is replayed, so the first
     * one, sent before anything collects `alarms`, still loads the stored list.
     */
    internal val listChangeTrigger = MutableSharedFlow<Unit>(replay = 1)

    init {
        scope.launch {
            // Because the flow has a replay buffer of one, tryEmit succeeds with no subscribers
            // and leaves Unit in the replay cache.
            listChangeTrigger.tryEmit(Unit)
        }
    }

    /**
     * flatMapLatest cancels a load still in flight when a newer trigger arrives, so only the
     * latest list is emitted. WhileSubscribed runs the query only while something collects it;
     * the latest list is replayed, so a screen that starts collecting later still gets it.
     */
    internal val alarms: Flow<List<Alarm>> = listChangeTrigger.flatMapLatest {
        // This runs in the coroutine that shareIn starts in scope, so getAllAlarms uses scope's
        // context, not the dispatcher property.
        flow { emit(getAllAlarms()) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Eagerly starts collecting as soon as this repository is built. The next alarm is recomputed
     * on every list emission, but it re-queries the enabled alarms instead of using the emitted
     * list. The latest next alarm is replayed, so a screen that starts collecting later gets it.
     */
    internal val nextOnAlarm: SharedFlow<Alarm?> = alarms.flatMapLatest {
        // The flowOn below moves this query onto the dispatcher property.
        flow { emit(getNextOnAlarm()) }
    }.flowOn(this.dispatcher).shareIn(scope, SharingStarted.Eagerly, 1)

    /**
     * A draft with a null id becomes a new row, and any other id updates that row. In both cases
     * the result is read back with getById, so the caller gets the stored form, including the
     * normalized tone.
     */
    suspend fun save(draft: AlarmDraft): Alarm {
        val id = draft.id
        val alarmId =
            if (id != null) {
                alarmDao.update(
                    id = id,
                    hour = draft.hour,
                    min = draft.min,
                    dayOfWeek = draft.dayOfWeek,
                    title = draft.title?.trim(),
                    mission = when (draft.mission) {
                        Mission.Random -> PersistedMission.Random
                        Mission.Shake -> PersistedMission.Shake
                        Mission.Blow -> PersistedMission.Blow
                        Mission.Touch -> PersistedMission.Touch
                        Mission.OneTouch -> PersistedMission.OneTouch
                    },
                    level = draft.level,
                    alarmToneOn = draft.alarmToneOn,
                    vibrationOn = draft.vibrationOn,
                    homeButtonProtectOn = draft.homeButtonProtectOn,
                    alarmToneUri = buildAlarmToneUri(draft.alarmToneUri),
                    alarmToneVolumePercent = draft.alarmToneVolumePercent,
                    on = draft.on,
                    morningCall = draft.morningCall,
                )
                id
            } else {
                // insert returns a Long row id, which toInt narrows to the Int id that getById
                // takes.
                alarmDao.insert(
                    hour = draft.hour,
                    min = draft.min,
                    dayOfWeek = draft.dayOfWeek,
                    title = draft.title?.trim(),
                    mission = when (draft.mission) {
                        Mission.Random -> PersistedMission.Random
                        Mission.Shake -> PersistedMission.Shake
                        Mission.Blow -> PersistedMission.Blow
                        Mission.Touch -> PersistedMission.Touch
                        Mission.OneTouch -> PersistedMission.OneTouch
                    },
                    level = draft.level,
                    alarmToneOn = draft.alarmToneOn,
                    vibrationOn = draft.vibrationOn,
                    homeButtonProtectOn = draft.homeButtonProtectOn,
                    alarmToneUri = buildAlarmToneUri(draft.alarmToneUri),
                    alarmToneVolumePercent = draft.alarmToneVolumePercent,
                    on = draft.on,
                    morningCall = draft.morningCall,
                ).toInt()
            }

        // If no row has that id, error throws IllegalStateException.
        return getById(alarmId)
            ?: error("Saved alarm id=$alarmId is missing")
    }

    /**
     * AlarmToneUri를 빌드한다.
     */
    private fun buildAlarmToneUri(uri: String): Uri {
        // The first step turns the value into a concrete URI. A blank value or DEFAULT_ALARM_TONE
        // gives the system default ringtone, each of the three other keys gives its raw resource
        // URI, and any other value is parsed as is.
        val normalizedUri =
            if (uri.isBlank() || uri == DEFAULT_ALARM_TONE) {
                Uri.parse(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString())
            } else {
                when (uri) {
                    DEFAULT_ALARM_TONE1 -> Uri.parse(
                        ringtoneProvider.resourceUriBuilder
                            .buildUri(R.raw.alarm_tone1).toString()
                    )

                    DEFAULT_ALARM_TONE2 -> Uri.parse(
                        ringtoneProvider.resourceUriBuilder
                            .buildUri(R.raw.alarm_tone2).toString()
                    )

                    DEFAULT_ALARM_TONE3 -> Uri.parse(
                        ringtoneProvider.resourceUriBuilder
                            .buildUri(R.raw.alarm_tone3).toString()
                    )

                    else -> Uri.parse(uri)
                }
            }

        // The second step maps a concrete URI back to its key. A bundled or default tone is
        // therefore always stored as a key, even if it was passed in as a full URI. For example,
        // blank input becomes DEFAULT_ALARM_TONE, and DEFAULT_ALARM_TONE2 goes to the alarm_tone2
        // URI and back to DEFAULT_ALARM_TONE2.
        return Uri.parse(
            when (normalizedUri.toString()) {
                // The URIs are built again here and matched as strings, so this mapping must stay
                // in step with the one above.
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString() ->
                    DEFAULT_ALARM_TONE

                ringtoneProvider.resourceUriBuilder.buildUri(R.raw.alarm_tone1).toString() ->
                    DEFAULT_ALARM_TONE1

                ringtoneProvider.resourceUriBuilder.buildUri(R.raw.alarm_tone2).toString() ->
                    DEFAULT_ALARM_TONE2

                ringtoneProvider.resourceUriBuilder.buildUri(R.raw.alarm_tone3).toString() ->
                    DEFAULT_ALARM_TONE3

                else -> normalizedUri.toString()
            }
        )
    }

    /**
     * Returns null when no row has the id.
     */
    suspend fun getById(id: Int): Alarm? =
        alarmDao.selectById(id)?.let { AlarmRecordMapper.toAlarm(it) }

    /**
     * The list has one alarm for each row the DAO returns, so ids with no row add nothing.
     */
    suspend fun getByIds(ids: Set<Int>): List<Alarm> =
        alarmDao.selectByIds(ids).map { AlarmRecordMapper.toAlarm(it) }

    suspend fun getAllAlarms(): List<Alarm> {
        return alarmDao.select().map { AlarmRecordMapper.toAlarm(it) }
    }

    suspend fun getAllOn(): List<Alarm> =
        alarmDao.selectByOn().map { AlarmRecordMapper.toAlarm(it) }

    /**
     * The selection uses the current wall-clock time and the enabled alarms, and only its value is
     * returned.
     */
    suspend fun getNextOnAlarm(): Alarm? {
        val selection = NextAlarmSelector.select(
            alarms = getAllOn(),
            nowMillis = System.currentTimeMillis(),
            calculator = tickCalculator,
        )
        return selection.value
    }

    /**
     * Copies the stored bedtime's hour, minute and on flag into a ScheduleState.
     */
    suspend fun getBedtime(): ScheduleState {
        val bedtime = alarmPreferences.getBedtime()

        return ScheduleState(
            hour = bedtime.hour,
            min = bedtime.min,
            on = bedtime.on,
        )
    }

    /**
     * The stored last-fired id goes through getById, so the result is null when that row no longer
     * exists.
     */
    suspend fun getLastFiredAlarm(): Alarm? {
        return getById(alarmPreferences.getLastFiredAlarmId())
    }

    /**
     * combine emits nothing until both the alarm list and the preferences have emitted. After that
     * it emits again when either one changes, pairing the morning-call alarms with the muted flag.
     */
    fun getMorningCallStream(): Flow<MorningCallPlayback> =
        combine(
            flow = alarms.map { list -> list.filter { it.morningCall } }.flowOn(dispatcher),
            flow2 = alarmPreferences.dataFlow.map { it.morningCallMuted }.flowOn(dispatcher),
            transform = { morningCallAlarms, muted ->
                MorningCallPlayback(
                    alarms = morningCallAlarms,
                    muted = muted,
                )
            },
        ).flowOn(dispatcher)

    /**
     * The morning call's alarm with the bedtime it is scheduled against, again on every change of
     * the alarm list or the bedtime; null while no alarm is a morning call.
     */
    fun getSleepSchedule(): Flow<SleepSchedule?> =
        combine(
            listChangeTrigger.onSubscription { emit(Unit) }
                .flatMapLatest { flow { emit(getAllAlarms().firstOrNull { it.morningCall }) } },
            alarmPreferences.bedtimeFlow,
        ) { alarm, bedtime ->
            alarm?.let { SleepSchedule(it, SleepSchedule.ScheduleState(bedtime.hour, bedtime.min)) }
        }.flowOn(dispatcher)

    /**
     * These keys are stored in place of the URIs of the default ringtone and the three bundled
     * tones; buildAlarmToneUri converts between them.
     */
    private companion object {
        private const val DEFAULT_ALARM_TONE = "code_ringtone_default1"
        private const val DEFAULT_ALARM_TONE1 = "code_ringtone_default2"
        private const val DEFAULT_ALARM_TONE2 = "code_ringtone_default3"
        private const val DEFAULT_ALARM_TONE3 = "code_ringtone_default4"
    }
}
