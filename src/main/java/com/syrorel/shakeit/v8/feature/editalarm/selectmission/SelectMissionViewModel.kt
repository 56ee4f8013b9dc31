/*
 * Holds the mission being picked for an alarm, seeded from the saved "mission" id, and merges it
 * with the microphone permission status into a hot list UI state. Pending permission requests and
 * the result live in their own state flows, both starting as null.
 */
package com.syrorel.shakeit.v8.feature.editalarm.selectmission

import android.Manifest

import androidx.lifecycle.SavedStateHandle

import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.v8.core.type.Mission

import viewmodel.BaseViewModel

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class SelectMissionViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: PermissionRepositoryImpl
) : BaseViewModel() {

    /**
     * A missing "mission" key fails the !! assertion and an unrecognised id throws, so the view
     * model cannot be built; "one_touch", for example, selects Mission.OneTouch.
     */
    internal val _mission = MutableStateFlow<Mission>(
        when (val missionId = savedStateHandle.get<String>("mission")!!) {
            "random" -> Mission.Random.INSTANCE
            "shake" -> Mission.Shake.INSTANCE
            "touch" -> Mission.Touch.INSTANCE
            "one_touch" -> Mission.OneTouch.INSTANCE
            "blow" -> Mission.Blow.INSTANCE
            else -> throw IllegalArgumentException("Unknown mission id: $missionId")
        }
    )
    val mission = _mission.asStateFlow()
    /**
     * combine emits only once both sources have produced a value, so the eager stateIn supplies a
     * placeholder list of all five missions, none selected and with no permission status, until
     * then.
     */
    val missionListUiStateStream = combine(
        _mission,
        repository.getPermissionStatusStream(Manifest.permission.RECORD_AUDIO)
            .shareIn(coroutineScope(), SharingStarted.Eagerly, replay = 1)
    ) { mission, micPermissionStatus ->
        // The list the outlined builder makes: only Blow carries the microphone's status.
        missionListUiStateStream(mission, micPermissionStatus)
    }.stateIn(
        coroutineScope(),
        SharingStarted.Eagerly,
        MissionListUiState(
            listOf(Mission.Shake.INSTANCE, Mission.Touch.INSTANCE, Mission.OneTouch.INSTANCE, Mission.Blow.INSTANCE, Mission.Random.INSTANCE)
                .map { MissionItemUiState(it, false, null) }
                .toImmutableList()
        )
    )

    private val _pendingRequest = MutableStateFlow<PermissionRequestType?>(null)
    val pendingRequest = _pendingRequest
    private val _result = MutableStateFlow<SelectMissionResult?>(null)
    val result = _result
    var selectMissionJob: Job? = null
}
