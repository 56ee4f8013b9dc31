/*
 * Packs three different composable calls into one BiCallback. A constructor picks kind, and invoke
 * casts the shared Object fields back to what that kind stored. Kind 0 feeds five callbacks and
 * two ints to TimePicker12. Kind 1 feeds a list, a PickerState, a count and styling to
 * PickerKt.LoppingPicker. Kind 2 feeds a string, a sheet host, a sheet state and content to
 * modalBottomSheet. Because field types differ by kind, each constructor and its invoke branch
 * must agree on what each field holds, or the casts throw ClassCastException.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import androidx.compose.material3.N1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.q_2;
import androidx.compose.ui.text.N_2;

import com.syrorel.shakeit.v8.feature.editalarm.widget.PickerKt;
import com.syrorel.shakeit.v8.feature.editalarm.widget.PickerState;
import com.torrovan.core.ui.ComposeScreenParts;
import com.torrovan.core.ui.SheetHostState;

import functions.BiCallback;
import functions.Callback;
import functions.DialogContent;

import java.util.ArrayList;

import kotlin.Unit;

public final class EditAlarmDialogLambda implements BiCallback {
    public final int kind;

    /**
     * title, state, onSave, options and onBack are untyped slots whose names fit only kind 0;
     * kinds 1 and 2 reuse them for other types.
     */
    public final Object title;
    public final int flags;
    public final int flagsExtra;

    public final Object state;
    public final Object onSave;
    public final Object options;

    public final Object onBack;
    public final q_2 modifier;

    /**
     * Sets kind 0 and stores the onToggle argument in title; the trailing int is not stored.
     */
    public EditAlarmDialogLambda(int flags, int flagsExtra, Callback onToggle, Callback state, Callback onSave, Callback options, Callback onBack, q_2 modifier, int mask) {
        kind = 0;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
        this.title = onToggle;
        this.state = state;
        this.onSave = onSave;
        this.options = options;
        this.onBack = onBack;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Callback callback = (Callback) this.title;
                Callback callback2 = (Callback) this.state;
                Callback callback3 = (Callback) this.onSave;
                Callback callback4 = (Callback) this.options;
                Callback callback5 = (Callback) this.onBack;
                l_2 composer = (l_2) obj;
                ((Number) obj2).getClass();
                // For kind 0, obj2 is only cast and null-checked; the changed flags come from a
                // constant instead.
                int changed = y_2.K(1794049);
                TimePickerUiKt.TimePicker12(this.flags, this.flagsExtra, callback, callback2, callback3, callback4, callback5, this.modifier, composer, changed);
                break;
            case 1:
                ArrayList arrayList = (ArrayList) this.title;
                PickerState pickerState = (PickerState) this.state;
                Integer num = (Integer) this.onSave;
                q_2 itemModifier = (q_2) this.options;
                N_2 style = (N_2) this.onBack;
                l_2 $composer = (l_2) obj;
                // For kind 1, flagsExtra holds the caller's changed value and gets bit 1 set (6
                // becomes 7), while flags carries the count passed as the fourth argument.
                int $changed = y_2.K(this.flagsExtra | 1);
                PickerKt.LoppingPicker(arrayList, pickerState, this.modifier, this.flags, num, itemModifier, style, $composer, $changed);
                break;
            default:
                String string = (String) this.state;
                SheetHostState sheetHostState = (SheetHostState) this.onSave;
                Callback callback6 = (Callback) this.title;
                N1_2 sheetState = (N1_2) this.options;
                DialogContent dialogContent = (DialogContent) this.onBack;
                l_2 $composer3 = (l_2) obj;
                // Kind 2 swaps these roles: flags holds the changed value with bit 1 set, and
                // flagsExtra carries the defaults passed as the last argument.
                int $composer4 = y_2.K(flags | 1);
                ComposeScreenParts.modalBottomSheet(string, sheetHostState, callback6, modifier, sheetState, dialogContent, $composer3, $composer4, flagsExtra);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 2, storing the callback in title and the string in state to match the casts in the
     * default branch.
     */
    public EditAlarmDialogLambda(String string, SheetHostState sheetHostState, Callback callback, q_2 modifier, N1_2 sheetState, DialogContent dialogContent, int changed, int defaults) {
        kind = 2;
        this.state = string;
        this.onSave = sheetHostState;
        this.title = callback;
        this.modifier = modifier;
        this.options = sheetState;
        this.onBack = dialogContent;
        this.flags = changed;
        this.flagsExtra = defaults;
    }

    public EditAlarmDialogLambda(ArrayList items, PickerState pickerState, q_2 modifier, int count, Integer num, q_2 itemModifier, N_2 style, int changed) {
        kind = 1;
        this.title = items;
        this.state = pickerState;
        this.modifier = modifier;
        this.flags = count;
        this.onSave = num;
        this.options = itemModifier;
        this.onBack = style;
        this.flagsExtra = changed;
    }
}
