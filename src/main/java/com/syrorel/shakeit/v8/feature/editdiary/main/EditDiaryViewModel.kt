package com.syrorel.shakeit.v8.feature.editdiary.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.health.entity.DiaryRecordEntity as DiaryRecord

import base.BaseViewModel

import com.syrorel.shakeit.data.database.model.Mood

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import model.AlarmEvent
import model.MoodSelection

class EditDiaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val diaryRepository: com.syrorel.shakeit.v7.data.repository.DiaryRepository
) : BaseViewModel() {
    /**
     * Saved state must hold "year", "month" and "day_of_month" as Int. A missing or non-Int value
     * throws here, and an impossible date throws from LocalDate.
     */
    internal val date: LocalDate = LocalDate(
        (savedStateHandle.get<Any>("year") as? Int)!!,
        (savedStateHandle.get<Any>("month") as? Int)!!,
        (savedStateHandle.get<Any>("day_of_month") as? Int)!!
    )
    val topAppBarState = EditDiaryTopAppBarState(date)

    /**
     * Eager sharing starts observing the repository when the view model is created. It keeps
     * running until viewModelScope is cancelled. The first record can arrive before init's
     * collector subscribes, so the latest one is replayed to it.
     */
    internal val diaryRecordStream: SharedFlow<DiaryRecord?> = flow {
        emitAll(diaryRepository.observeRecord(date))
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    val selectedRecordState = MutableStateFlow<Mood?>(null)
    /**
     * MoodLoading is only the seed value. The source already holds null, so NoMood replaces it
     * almost at once.
     */
    val selectedRecord = selectedRecordState
        .map { if (it == null) NoMood else MoodState(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MoodLoading)
    val titleState = MutableStateFlow("")
    val titleUiState = titleState
        .map { ContentUiState(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ContentUiState(titleState.value))
    val hasMoodState = selectedRecordState
        .map { HasMoodState(it != null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HasMoodState(selectedRecordState.value != null))
    val moodState = MutableStateFlow<LocalDateTime?>(null)
    val moodSelectionState: MutableStateFlow<MoodSelection?> = MutableStateFlow(null)
    val moodSelection = moodSelectionState.asStateFlow()
    val alarmState = MutableStateFlow<AlarmEvent?>(null)
    val alarm = alarmState.asStateFlow()

    /** The mood picker was opened: the request is cleared so it opens once. */
    fun closeMoodPickerDialog() {
        moodSelectionState.value = null
    }

    /** The editor closed after a save: the finish event is cleared so it is handled once. */
    fun finishEditDiary() {
        alarmState.value = null
    }

    init {
        viewModelScope.launch {
            // A null record clears the mood and sets the content to an empty string.
            collectDiaryRecords(this@EditDiaryViewModel)
        }
    }
}
