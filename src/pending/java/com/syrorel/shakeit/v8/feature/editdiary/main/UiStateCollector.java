package com.syrorel.shakeit.v8.feature.editdiary.main;

import app.health.entity.DiaryRecordEntity;
import app.calendar3.MoodPickerTrigger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

public final class UiStateCollector implements FlowCollector {
    public final EditDiaryViewModel viewModel;

    public UiStateCollector(EditDiaryViewModel editDiaryViewModel) {
        this.viewModel = editDiaryViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Only a DiaryRecordEntity or null may be emitted; any other value throws
        // ClassCastException.
        DiaryRecordEntity diaryRecordEntity = (DiaryRecordEntity) value;
        String content;
        EditDiaryViewModel editDiaryViewModel = this.viewModel;
        // No record: moodSelectionState also gets MoodPickerTrigger, and the states below are
        // still reset.
        if (diaryRecordEntity == null) {
            X0_2 moodSelection = editDiaryViewModel.moodSelectionState;
            MoodPickerTrigger moodPickerTrigger = MoodPickerTrigger.INSTANCE;
            moodSelection.k(null, moodPickerTrigger);
        }
        // Each state takes the record's field or null, so a null record clears all of them.
        editDiaryViewModel.selectedRecordState.j(diaryRecordEntity != null ? diaryRecordEntity.mood : null);
        X0_2 title = editDiaryViewModel.titleState;
        // A missing record and a null content both leave the title as an empty string, never null.
        if (diaryRecordEntity == null || (content = diaryRecordEntity.content) == null) {
            content = "";
        }
        title.k(null, content);
        editDiaryViewModel.moodState.j(diaryRecordEntity != null ? diaryRecordEntity.createdDateTime : null);
        return Unit.INSTANCE;
    }
}
