package com.syrorel.shakeit.v7.presentation.alarmtoneselect

import android.Manifest
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v7.data.repository.AlarmToneRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class AlarmToneSelectViewModel(savedStateHandle: SavedStateHandle,
                               private val alarmToneRepository: AlarmToneRepositoryImpl,
                               permissionRepository: PermissionRepositoryImpl) :
    BaseViewModel() {

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery

    /**
     * Every permission status emission reloads the tone list, so device tones appear once access
     * is granted. flatMapLatest drops a load still running when the status changes. The list is
     * empty until the first load finishes. Only tones whose title holds the search query, in any
     * case, are kept; an empty query keeps them all.
     */
    val filteredTones = permissionRepository.getPermissionStatusStream(audioPermission).flatMapLatest {
        flow { emit(alarmToneRepository.getAlarmToneList()) }
    }.combine(_searchQuery) { tones, query ->
        tones.filter { it.title.orEmpty().contains(query, ignoreCase = true) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), listOf())

    /**
     * EXTRA_ALARM_TONE must be present in the saved state; otherwise construction throws.
     */
    private val _selectedTone = MutableStateFlow(savedStateHandle.get<AlarmToneInfo>("EXTRA_ALARM_TONE")!!)
    val selectedTone = _selectedTone

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying = _isPlaying

    /**
     * EXTRA_VOLUME_PERCENT must be present as well; otherwise construction throws.
     */
    private val _volumePercent =
        MutableStateFlow(savedStateHandle.get<Int>("EXTRA_VOLUME_PERCENT")!!)
    val volumePercent = _volumePercent

    companion object {
        // From API 33, reading audio files requires READ_MEDIA_AUDIO instead of
        // READ_EXTERNAL_STORAGE.
        val audioPermission =
            if (Build.VERSION.SDK_INT >= 33)
                Manifest.permission.READ_MEDIA_AUDIO
            else
                Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
