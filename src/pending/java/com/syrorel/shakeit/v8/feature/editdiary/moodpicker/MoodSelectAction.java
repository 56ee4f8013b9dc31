package com.syrorel.shakeit.v8.feature.editdiary.moodpicker;

import functions.UnitAction;

import androidx.compose.material3.N1_2;
import androidx.compose.runtime.b0_2;

import com.syrorel.shakeit.data.database.model.Mood;

import kotlin.Unit;

import kotlinx.coroutines.E_2;
import kotlinx.coroutines.G_2;

public final class MoodSelectAction implements UnitAction {
    public final Mood mood;
    public final E_2 scope;
    public final b0_2 selectedState;
    public final N1_2 sheetState;

    public MoodSelectAction(Mood mood, E_2 scope, b0_2 selectedState, N1_2 sheetState) {
        this.mood = mood;
        this.scope = scope;
        this.selectedState = selectedState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // The mood is stored before the sheet block is started, so it is already set when that
        // block runs.
        this.selectedState.setValue(this.mood);
        MoodPickerDialogKt$MoodPickerDialog$2$1$1$1$1$2$1$1 block = new MoodPickerDialogKt$MoodPickerDialog$2$1$1$1$1$2$1$1(
                this.sheetState, null);
        // The same block type runs with this action's sheet state on every call, even when the
        // mood is unchanged.
        G_2.B(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
