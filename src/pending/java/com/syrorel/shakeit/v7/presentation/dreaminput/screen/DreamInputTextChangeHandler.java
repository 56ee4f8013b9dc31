/*
 * Turns a text field's value changes into a stored value and an onChange report, in three modes
 * chosen by kind. Each change arrives as an A_2 whose a.b field holds the text. The value kept in
 * valueState is rebuilt with A_2.b from a base value and a chosen string.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput.screen;

import functions.Callback;

import androidx.compose.runtime.b0_2;
import androidx.compose.ui.text.h_2;
import androidx.compose.ui.text.input.A_2;

import kotlin.Unit;
import kotlin.text.B_2;
import kotlin.text.t_2;

public final class DreamInputTextChangeHandler implements Callback {
    public final int kind;
    public final Callback onChange;
    /**
     * Holds the value last accepted for display; case 1 reads it back to undo an edit that fails
     * to parse.
     */
    public final b0_2 valueState;

    public DreamInputTextChangeHandler(Callback callback, b0_2 state, int i) {
        this.kind = i;
        this.onChange = callback;
        this.valueState = state;
    }

    // kind 0: text capped at 300 chars, 1: numeric input, other: plain text
    @Override // functions.Callback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                A_2 value = (A_2) obj;
                final h_2 annotated = value.a;
                String text = annotated.b;
                b0_2 state = this.valueState;
                // Longer edits are dropped without touching state or calling onChange, so a
                // 301-character paste leaves the earlier text in place.
                if (text.length() <= 300) {
                    state.setValue(A_2.b(value, annotated.b));
                    this.onChange.invoke(text);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                A_2 value = (A_2) obj;
                final h_2 annotated = value.a;
                String text = annotated.b;
                b0_2 state = this.valueState;
                // Read before any write so the catch branch can fall back to the value shown
                // before this edit.
                A_2 previous = (A_2) state.getValue();
                try {
                    if (t_2.T(text)) {
                        state.setValue(A_2.b(value, annotated.b));
                        this.onChange.invoke(Float.valueOf(0.0f));
                    } else {
                        // A text longer than one character for which B_2.E(text, "0", false) holds
                        // loses its first character. Every other text goes through t_2.s0(5,
                        // text).
                        String substring = (text.length() <= 1 || !B_2.E(text, "0", false)) ? t_2.s0(5, text) : text.substring(1, text.length());
                        // State is written before parsing, so if parseFloat throws on text such as
                        // "1..2", the catch branch overwrites this value.
                        state.setValue(A_2.b(value, substring));
                        this.onChange.invoke(Float.valueOf(Float.parseFloat(substring)));
                    }
                } catch (Exception e) {
                    // If t_2.T accepts the previous text, the field becomes "0" and 0.0 is
                    // reported. Otherwise the previous value is restored and its parsed number is
                    // reported.
                    if (t_2.T(previous.a.b)) {
                        state.setValue(A_2.b(previous, "0"));
                        this.onChange.invoke(Float.valueOf(0.0f));
                    } else {
                        state.setValue(previous);
                        this.onChange.invoke(Float.valueOf(Float.parseFloat(previous.a.b)));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                A_2 value = (A_2) obj;
                String text = value.a.b;
                // No filtering: every edit is stored and its raw text forwarded.
                this.valueState.setValue(A_2.b(value, text));
                this.onChange.invoke(text);
                return Unit.INSTANCE;
            }
        }
    }
}
