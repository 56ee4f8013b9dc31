/*
 * Holds the editable state of one alarm screen as separate state flows, seeded from the alarm and
 * bedtime objects in the saved state, or from fixed defaults when they are absent. The screen
 * reads the public read-only flows and changes values through the perform methods, most of which
 * emit on the matching private flow from the view model scope. performSaveAlarm snapshots every
 * current value into one repository call. The tone selection is replaced asynchronously once the
 * repository's tone list has loaded. Selecting the blow mission suspends the caller until a
 * microphone permission request returns.
 */
package com.syrorel.shakeit.v7.presentation.editalarm

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v7.data.model.BedtimeInfo
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.data.repository.AlarmRepository
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepository
import com.syrorel.shakeit.v7.data.repository.DataMappingFlow
import com.syrorel.shakeit.v7.data.repository.MorningCallRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import com.syrorel.shakeit.v7.util.PermissionChecker
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.n2_2
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class EditAlarmViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    alarmToneRepository: AlarmToneRepository,
    private val alarmRepository: AlarmRepository,
    private val morningCallRepository: MorningCallRepository,
    private val scope: CoroutineScope,
    private val permissionChecker: PermissionChecker
) : BaseViewModel() {

    /**
     * Null when creating a new alarm; the field defaults below and the null id passed on save
     * follow from this.
     */
    val alarmEntity: AlarmEntity? = savedStateHandle.get<AlarmEntity>("EXTRA_ALARM_ENTITY")

    /**
     * When null, the bedtime flows still hold defaults, but performSaveAlarm sends no bedtime
     * info.
     */
    val bedtimeInfo: BedtimeInfo? = savedStateHandle.get<BedtimeInfo>("EXTRA_BEDTIME_INFO")

    /**
     * A new alarm starts at 8:30, hour 8 and minute 30.
     */
    private val hour: MutableStateFlow<Int> = MutableStateFlow(alarmEntity?.hour ?: 8)

    val hourFlow = hour.asStateFlow()

    private val minute: MutableStateFlow<Int> = MutableStateFlow(alarmEntity?.minute ?: 30)

    val minuteFlow = minute.asStateFlow()

    private val label: MutableStateFlow<String> = MutableStateFlow(alarmEntity?.label ?: "")

    val labelFlow = label.asStateFlow()

    /**
     * A new alarm starts with an empty set; as a set, a repeated day is held once.
     */
    private val days: MutableStateFlow<Set<Int>> = MutableStateFlow(alarmEntity?.days ?: setOf())

    val daysFlow = days.asStateFlow()

    private val mission: MutableStateFlow<Mission> = MutableStateFlow(alarmEntity?.mission ?: Mission.Shake)

    val missionFlow = mission.asStateFlow()

    private val level: MutableStateFlow<Int> = MutableStateFlow(alarmEntity?.level ?: 1)

    val levelFlow = level.asStateFlow()

    private val alarmToneOn: MutableStateFlow<Boolean> = MutableStateFlow(alarmEntity?.alarmToneOn ?: true)

    val alarmToneOnFlow = alarmToneOn.asStateFlow()

    /**
     * Starts at the repository default even for an existing alarm, and the init block swaps in the
     * stored tone later, so a save before that finishes sends the default tone's uri.
     */
    private val selectedAlarmToneInfo: MutableStateFlow<AlarmToneInfo> =
        MutableStateFlow(alarmToneRepository.defaultAlarmToneInfo)

    val selectedAlarmToneInfoFlow = selectedAlarmToneInfo.asStateFlow()

    /**
     * Snooze is held as an Int; a new alarm takes the repository's default snooze value.
     */
    private val snoozeEnabled: MutableStateFlow<Int> =
        MutableStateFlow(alarmEntity?.snooze ?: alarmToneRepository.defaultSnooze)

    val snoozeEnabledFlow = snoozeEnabled.asStateFlow()

    private val vibrate: MutableStateFlow<Boolean> = MutableStateFlow(alarmEntity?.vibrate ?: true)

    val vibrateFlow = vibrate.asStateFlow()

    private val saving: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val savingFlow = saving.asStateFlow()

    /**
     * Has no public flow; it is read by saveEnabledFlow and sent on save.
     */
    private val overlayEnabled: MutableStateFlow<Boolean> = MutableStateFlow(alarmEntity?.overlayEnabled ?: true)

    /** One-shot events emitted by performSetOverlay. */
    private val overlayEvent = MutableSharedFlow<OverlayEvent>()

    val overlayEventFlow = overlayEvent.asSharedFlow()

    /**
     * While saving is true this mirrors overlayEnabled and follows each of its changes; otherwise
     * it emits false. flatMapLatest drops the previous inner flow on every saving change, and the
     * state reads true until a value is collected.
     */
    val saveEnabledFlow: StateFlow<Boolean> = savingFlow.flatMapLatest {
        if (it) overlayEnabled else flowOf(false)
    }.stateIn(viewModelScope, n2_2.a(), true)

    /**
     * Reads the morning call data store through DataMappingFlow on the repository's IO dispatcher;
     * it reads true until the first mapped value arrives.
     */
    val morningCallTipFlow: StateFlow<Boolean> =
        DataMappingFlow(morningCallRepository.localDataSource.dataStore.data, 9)
            .flowOn(morningCallRepository.ioDispatcher)
            .stateIn(viewModelScope, n2_2.a(), true)

    /**
     * Bedtime defaults to 22:00, disabled.
     */
    private val bedtimeHour: MutableStateFlow<Int> = MutableStateFlow(bedtimeInfo?.hour ?: 22)

    val bedtimeHourFlow = bedtimeHour.asStateFlow()

    private val bedtimeMinute: MutableStateFlow<Int> = MutableStateFlow(bedtimeInfo?.minute ?: 0)

    val bedtimeMinuteFlow = bedtimeMinute.asStateFlow()

    private val bedtimeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(bedtimeInfo?.enabled ?: false)

    val bedtimeEnabledFlow = bedtimeEnabled.asStateFlow()

    init {
        // Select the alarm's stored tone once the tone list is available, matched by uri or its string form.
        viewModelScope.launch {
            // When no tone matches, firstOrNull yields null and return@launch skips the update,
            // leaving the default tone selected.
            val alarmToneInfo = alarmToneRepository.getAlarmTones().firstOrNull {
                it.uri == alarmEntity?.alarmToneUri || it.uriString == alarmEntity?.alarmToneUri?.toString()
            } ?: return@launch
            selectedAlarmToneInfo.update { alarmToneInfo }
        }
    }

    /**
     * The repository call runs in the view model scope, so it is cancelled if the view model is
     * cleared.
     */
    fun performCheckMorningCallTip() {
        viewModelScope.launch {
            morningCallRepository.checkMorningCallTip()
        }
    }

    /**
     * Deletes the entity passed in, which need not be the one this screen was opened with.
     */
    fun performDeleteAlarm(alarmEntity: AlarmEntity) {
        viewModelScope.launch {
            alarmRepository.deleteAlarm(alarmEntity)
        }
    }

    /**
     * Reads each flow's value at call time, so an emit still queued in a launched coroutine may be
     * missed. The alarm is always saved enabled; id is null for a new alarm, and skip-once carries
     * over only when the original alarm had it set to true.
     */
    suspend fun performSaveAlarm() = alarmRepository.saveAlarm(
        id = alarmEntity?.id,
        hour = hourFlow.value,
        minute = minuteFlow.value,
        days = daysFlow.value,
        label = labelFlow.value,
        mission = missionFlow.value,
        level = levelFlow.value,
        enabled = true,
        alarmToneOn = alarmToneOnFlow.value,
        vibrate = vibrateFlow.value,
        alarmToneId = selectedAlarmToneInfoFlow.value.uri,
        snoozeEnabled = snoozeEnabledFlow.value,
        overlayEnabled = overlayEnabled.value,
        isSkipOnceEnabled = alarmEntity?.isSkipOnceEnabled == true,
        bedtimeInfo = bedtimeInfo?.run {
            // Built from the current bedtime flows rather than the original values, and only when
            // the screen was opened with bedtime info.
            BedtimeInfo(bedtimeHourFlow.value, bedtimeMinuteFlow.value, bedtimeEnabledFlow.value)
        }
    )

    fun performSelectLevel(level: Int) {
        viewModelScope.launch {
            // The qualified name is needed because the parameter shadows the level property.
            this@EditAlarmViewModel.level.emit(level)
        }
    }

    /** The blow mission needs the microphone permission before it can be selected. */
    suspend fun performSelectMission(
        activity: ComponentActivity,
        mission: Mission
    ): Boolean {
        // Any mission other than blow is set at once and reported as selected.
        if (mission != Mission.Blow) {
            this.mission.emit(mission)
            return true
        } else {
            // The caller suspends here until the permission result resumes the continuation.
            return suspendCancellableCoroutine { cont ->
                viewModelScope.launch {
                    val isGranted = permissionChecker.requestPermission(
                        activity, Manifest.permission.RECORD_AUDIO
                    )
                    if (isGranted) {
                        // The mission is emitted before resuming, so it is already set when the
                        // caller sees true.
                        viewModelScope.launch {
                            this@EditAlarmViewModel.mission.emit(mission)
                            cont.resume(true)
                        }
                    } else {
                        // On denial the current mission is kept and false is returned.
                        cont.resume(false)
                    }
                }
            }
        }
    }

    fun performSetAlarmToneOn(on: Boolean) {
        viewModelScope.launch {
            alarmToneOn.emit(on)
        }
    }

    fun performSetOverlay() {
        viewModelScope.launch {
            // A shared flow without replay drops the event if nothing is collecting at that
            // moment.
            overlayEvent.emit(OverlayEvent)
        }
    }
}
