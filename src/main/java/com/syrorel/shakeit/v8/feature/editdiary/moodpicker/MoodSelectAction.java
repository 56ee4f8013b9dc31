/*
 * Click action for one mood option. It stores that mood in the shared selection state, then
 * launches a coroutine in the given scope, built with the sheet state. The store happens before
 * the launch, so the new selection is already in place when the coroutine starts.
 */
package com.syrorel.shakeit.v8.feature.editdiary.moodpicker;

import functions.UnitAction;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import com.syrorel.shakeit.data.database.model.Mood;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MoodSelectAction implements UnitAction {
    public final Mood mood;
    public final CoroutineScope scope;
    public final MutableState selectedState;
    public final SheetState sheetState;

    public MoodSelectAction(Mood mood, CoroutineScope scope, MutableState selectedState, SheetState sheetState) {
        this.mood = mood;
        this.scope = scope;
        this.selectedState = selectedState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        this.selectedState.setValue(this.mood);
        // The block receives the sheet state and a null continuation, which makes it a fresh
        // coroutine body for launch to start.
        MoodPickerDialogKt$MoodPickerDialog$2$1$1$1$1$2$1$1 block = new MoodPickerDialogKt$MoodPickerDialog$2$1$1$1$1$2$1$1(
                this.sheetState, null);
        // launch returns at once, so invoke does not wait for the block and returns Unit right
        // away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
