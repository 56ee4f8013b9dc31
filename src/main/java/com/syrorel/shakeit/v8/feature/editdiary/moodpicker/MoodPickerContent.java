/*
 * Composable callback that draws one of two mood-picker UIs for a stored DialogResultHandler, with
 * kind choosing which one. invoke casts its first argument to Composer, passes the handler on
 * together with flags from y_2.K(1), and always returns Unit.
 */
package com.syrorel.shakeit.v8.feature.editdiary.moodpicker;

import functions.BiCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y_2;
import androidx.databinding.AppUiHelpers;

import kotlin.Unit;

import app.ui.DialogResultHandler;

public final class MoodPickerContent implements BiCallback {
    /**
     * Chooses the branch in invoke: 0 calls MoodPickerSheet, and any other value calls
     * MoodPickerDialog.
     */
    public final int kind;
    public final DialogResultHandler navigation;

    public MoodPickerContent(DialogResultHandler dialogResultHandler, int changed, int kind) {
        this.kind = kind;
        this.navigation = dialogResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        int changedFlags2;
        // kind 0 passes the handler to c_2.e, and every other kind passes it to AppUiHelpers.e. obj2 is not
        // read.
        switch (this.kind) {
            case 0:
                // The first argument must be a Composer; anything else throws ClassCastException
                // here.
                Composer composer = (Composer) obj;
                DialogResultHandler dialogResultHandler = this.navigation;
                // The flags are worked out again on each call rather than taken from the
                // constructor's changed argument.
                changedFlags = y_2.K(1);
                com.kizitonwose.calendar.compose.yearcalendar.ComposeHelpers.MoodPickerSheet(dialogResultHandler, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                DialogResultHandler dialogResultHandler2 = this.navigation;
                changedFlags2 = y_2.K(1);
                AppUiHelpers.MoodPickerDialog(dialogResultHandler2, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
