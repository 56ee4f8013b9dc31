/*
 * Backs a screen that edits the diary entry for one date, which is read from saved state. The
 * stored record is loaded once into a shared flow that replays its value. An init collector copies
 * the record's mood and content into the editable state. The mood and content setters wait for
 * that load before applying a change, so edits land after the loaded values. Save reads the same
 * loaded record, and both save and delete log failures instead of throwing.
 */
package com.syrorel.shakeit.v7.presentation.editdiary

import androidx.lifecycle.SavedStateHandle
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.model.Mood
import com.syrorel.shakeit.v7.data.repository.DiaryRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.ErrorLogger
import model.DiaryRecord

internal class EditDiaryViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: DiaryRepository,
) : BaseViewModel() {

    /**
     * If "EXTRA_DATE" is missing, construction fails, so the view model cannot exist without a
     * date.
     */
    val date: LocalDate = savedStateHandle.get<LocalDate>("EXTRA_DATE") ?: throw IllegalArgumentException()

    /**
     * Builds one option per Mood in Mood.values() order, so an option's index equals its mood's
     * ordinal.
     */
    val moodOptions: ArrayList<MoodOption> = ArrayList(Mood.values().map { mood ->
        val emotionIcon = when (mood) {
            Mood.NORMAL -> R.drawable.emotion_smore_large_normal
            Mood.GOOD -> R.drawable.emotion_smore_large_smile
            Mood.HAPPY -> R.drawable.emotion_smore_large_happy
            Mood.ANGRY -> R.drawable.emotion_smore_large_angry
            Mood.SAD -> R.drawable.emotion_smore_large_sad
            Mood.CRY -> R.drawable.emotion_smore_large_cry
        }
        val emotionImage = when (mood) {
            Mood.NORMAL -> R.drawable.img_emotion_normal
            Mood.GOOD -> R.drawable.img_emotion_smile
            Mood.HAPPY -> R.drawable.img_emotion_happy
            Mood.ANGRY -> R.drawable.img_emotion_angry
            Mood.SAD -> R.drawable.img_emotion_sad
            Mood.CRY -> R.drawable.img_emotion_cry
        }
        val emotionLabel = when (mood) {
            Mood.NORMAL -> R.string.diaryedit_label_normal
            Mood.GOOD -> R.string.diaryedit_label_good
            Mood.HAPPY -> R.string.diaryedit_label_happy
            Mood.ANGRY -> R.string.diaryedit_label_angry
            Mood.SAD -> R.string.diaryedit_label_depressed
            Mood.CRY -> R.string.diaryedit_label_sad
        }
        return@map MoodOption(mood, emotionIcon, emotionImage, emotionLabel)
    })

    // Loads the record stored for the date once; a failed lookup is logged and emitted as null.
    private val savedDiaryRecordFlow: SharedFlow<DiaryRecord?> = flow {
        val record = runCatching { repository.findRecord(date) }
            .onFailure { ErrorLogger.log() }
            .getOrNull()
        // A null is still emitted when no record exists or the lookup fails, so every caller
        // waiting on first() resumes.
        emit(record)
    }.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Stays false until the load finishes, then becomes true only if a record was found. It is not
     * recomputed after a delete.
     */
    val hasSavedRecord: StateFlow<Boolean> = savedDiaryRecordFlow
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Starts at the first option until a loaded record replaces it.
     */
    private val moodSelection: MutableStateFlow<MoodOption> = MutableStateFlow(moodOptions.first())
    val selectedMood: StateFlow<MoodOption> = moodSelection.asStateFlow()

    /**
     * Null means no content has been loaded or entered.
     */
    private val contentState: MutableStateFlow<String?> = MutableStateFlow(null)
    val content: StateFlow<String?> = contentState.asStateFlow()

    init {
        viewModelScope.launch {
            savedDiaryRecordFlow.collect { record ->
                record?.let {
                    /**
                     * Indexing by ordinal works only because moodOptions follows the Mood.values()
                     * order.
                     */
                    moodSelection.value = moodOptions[it.mood.ordinal]
                    contentState.value = it.content
                }
            }
        }
    }

    fun performSelectMood(mood: MoodOption) {
        viewModelScope.launch {
            // Waits for the saved record before applying the selection.
            savedDiaryRecordFlow.first()
            moodSelection.value = mood
        }
    }

    fun performSetContent(content: String) {
        viewModelScope.launch {
            // Waits for the load for the same reason as the mood selection, so a stored content
            // cannot overwrite this value.
            savedDiaryRecordFlow.first()
            contentState.value = content
        }
    }

    fun performDelete() {
        viewModelScope.launch {
            // Failures are only logged, and hasSavedRecord keeps its loaded value afterwards.
            runCatching { repository.delete(date) }
                .onFailure { ErrorLogger.log() }
        }
    }

    fun performSave() {
        viewModelScope.launch {
            runCatching {
                // Returns the replayed record without querying again. Its createdAt is passed on,
                // or null when no record was found.
                val saved = savedDiaryRecordFlow.first()
                repository.save(date, selectedMood.value.mood, content.value, saved?.createdAt)
            }.onFailure { ErrorLogger.log() }
        }
    }
}
