/*
 * Flow collector that copies each emitted diary record into the view model's state flows. A null
 * record counts as having no record: the fields are cleared to null or an empty string, and the
 * mood-selection flow also gets MoodPickerTrigger.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

import app.health.entity.DiaryRecordEntity;
import navigation.MoodPickerTrigger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UiStateCollector implements FlowCollector {
    public final EditDiaryViewModel viewModel;

    public UiStateCollector(EditDiaryViewModel editDiaryViewModel) {
        this.viewModel = editDiaryViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DiaryRecordEntity diaryRecordEntity = (DiaryRecordEntity) value;
        String content;
        EditDiaryViewModel editDiaryViewModel = this.viewModel;
        // The mood-selection flow is set only when there is no record; when a record is present,
        // that flow keeps its previous value.
        if (diaryRecordEntity == null) {
            MutableStateFlow moodSelection = editDiaryViewModel.getMoodSelectionState();
            MoodPickerTrigger moodPickerTrigger = MoodPickerTrigger.INSTANCE;
            moodSelection.setValue(moodPickerTrigger);
        }
        // The record's mood goes into the selected-record flow, or null when there is no record.
        editDiaryViewModel.getSelectedRecordState().setValue(diaryRecordEntity != null ? diaryRecordEntity.getMood() : null);
        MutableStateFlow title = editDiaryViewModel.getTitleState();
        // Falls back to an empty string both when the record is missing and when its content is
        // null, so the title flow never receives null.
        if (diaryRecordEntity == null || (content = diaryRecordEntity.getContent()) == null) {
            content = "";
        }
        title.setValue(content);
        // The mood flow receives the record's creation date-time, or null when there is no record.
        editDiaryViewModel.getMoodState().setValue(diaryRecordEntity != null ? diaryRecordEntity.getCreatedDateTime() : null);
        // Returns Unit without suspending, so each emission finishes within this call.
        return Unit.INSTANCE;
    }
}
