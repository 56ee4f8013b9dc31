/*
 * Callback that publishes a dialog's choice as a navigation result through NavResultHelper on the
 * handler's navigator. Kind 0 sends the Mood held in selectedState under the mood-picker key, and
 * any other kind sends the Boolean held there under the exit-confirm key. The value is read when
 * invoke runs, so it is the latest one, and invoke's own argument is ignored.
 */
package com.syrorel.shakeit.v8.feature.editdiary.moodpicker;

import functions.Callback;

import androidx.compose.runtime.MutableState;

import app.ui.DialogResultHandler;

import com.syrorel.shakeit.data.database.model.Mood;
import com.syrorel.shakeit.v8.feature.editdiary.navigation.ExitConfirmDialogResult;
import com.syrorel.shakeit.v8.feature.editdiary.navigation.MoodPickerDialogResult;
import com.torrovan.core.navigation.NavResultHelper;

import kotlin.Unit;

public final class MoodPickerResultCallback implements Callback {
    /**
     * Besides choosing which result is sent, kind decides what type selectedState must hold: a
     * Mood for 0, a Boolean otherwise.
     */
    public final int kind;
    public final DialogResultHandler navigation;
    public final MutableState selectedState;

    private static Unit sendMoodResult(MutableState selectedState, DialogResultHandler navigation) {
        // The Mood may be null, and MoodPickerDialogResult accepts and parcels a null mood.
        Mood mood = (Mood) selectedState.getValue();
        NavResultHelper.setResult(navigation.navigator, "mood_picker_dialog_result", new MoodPickerDialogResult(mood));
        return Unit.INSTANCE;
    }

    private static Unit sendExitConfirmResult(MutableState selectedState, DialogResultHandler navigation) {
        // The state must hold a non-null Boolean here, because unboxing null throws
        // NullPointerException.
        Boolean bool = (Boolean) selectedState.getValue();
        NavResultHelper.setResult(navigation.navigator, "exit_confirm_dialog_result", new ExitConfirmDialogResult(bool.booleanValue()));
        return Unit.INSTANCE;
    }

    public MoodPickerResultCallback(DialogResultHandler dialogResultHandler, MutableState selectedState, int kind) {
        this.kind = kind;
        this.navigation = dialogResultHandler;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return sendMoodResult(this.selectedState, this.navigation);
            default:
                return sendExitConfirmResult(this.selectedState, this.navigation);
        }
    }
}
