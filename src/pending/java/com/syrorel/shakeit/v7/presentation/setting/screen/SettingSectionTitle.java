/*
 * Draws a section title row. invoke picks the label id by kind, resolves it through the composer,
 * and passes the text, the enabled state holder and the callback to d_2.c. It uses the same skip
 * check on the changed flags as the button rows.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.datastore.preferences.protobuf.StringResourceCalls;

import functions.Callback;
import functions.DialogContent;

import kotlin.Unit;

/**
 * Renders one of two titled toggle rows; kind 0 selects the first label, any other kind selects
 * the second.
 */
public final class SettingSectionTitle implements DialogContent {
    /**
     * SettingListContent builds this class only with 0 and 1.
     */
    public final int kind;

    /**
     * Handed to d_2.c as the holder itself, not its current value; this class never reads it.
     */
    public final V0_2 enabled;

    public final Callback onClick;

    /**
     * The kind comes last in this constructor, whereas SettingButtonItem takes it first.
     */
    public SettingSectionTitle(V0_2 enabled, Callback onClick, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object $this$item, Object composer, Object $changed) {
        switch (kind) {
            case 0: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    // The label is resolved through the composer, so it follows the current locale
                    // and configuration.
                    String text = StringResourceCalls.C($composer, 2131952176);
                    // The last argument here is 0, where the button rows pass 6 or 48.
                    io.reactivex.internal.observers.d_2.c(text, enabled, onClick, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                l_2 $composer = (l_2) composer;
                r_2 composerImpl;
                if ((((Number) $changed).intValue() & 0x11) == 16 && (composerImpl = (r_2) $composer).z()) {
                    composerImpl.Q();
                } else {
                    String text = StringResourceCalls.C($composer, 2131952178);
                    io.reactivex.internal.observers.d_2.c(text, enabled, onClick, $composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
