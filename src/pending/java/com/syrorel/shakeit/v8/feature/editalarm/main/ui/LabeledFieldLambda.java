/*
 * Acts as a composable lambda for two small controls, chosen by which constructor is used. The
 * String constructor (kind 0) calls b_2.j with the text, the enabled flag, a callback and the
 * modifier. The Locale constructor (kind 1) calls CommonUtils.LocaleToggleButton. value and
 * onAction change type with kind, so each constructor must pair with its branch in invoke or the
 * casts throw.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.q_2;

import functions.BiCallback;
import functions.Callback;
import functions.UnitAction;

import java.io.Serializable;
import java.util.Locale;

import kotlin.Unit;

import app.util.CommonUtils;

public final class LabeledFieldLambda implements BiCallback {
    public final int kind;

    /**
     * Holds a String for kind 0 and a Locale for kind 1; Serializable is a type both share.
     */
    public final Serializable value;
    public final boolean enabled;

    public final kotlin.e_2 onAction;
    public final q_2 modifier;
    public final int changedFlags;

    public LabeledFieldLambda(String value, boolean enabled, Callback onAction, q_2 modifier, int changedFlags) {
        this.kind = 0;
        this.value = value;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                String str = (String) value;
                Callback callback = (Callback) onAction;
                l_2 composer = (l_2) obj;
                ((Number) obj2).intValue();
                // Bit 1 is forced on the stored changedFlags before the call, so a stored 6
                // becomes 7; obj2 is read only to check that it is a Number.
                int changed = y_2.K(this.changedFlags | 1);
                android.support.v4.media.session.b_2.j(str, this.enabled, callback, this.modifier, composer, changed);
                break;
            }
            default: {
                Locale locale = (Locale) (value);
                UnitAction unitAction = (UnitAction) (onAction);
                l_2 composer = (l_2) obj;
                ((Number) obj2).intValue();
                int changed = y_2.K(this.changedFlags | 1);
                // Argument order differs from kind 0: here the enabled flag comes before the
                // Locale.
                CommonUtils.LocaleToggleButton(this.enabled, locale, unitAction, this.modifier, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public LabeledFieldLambda(boolean enabled, Locale locale, UnitAction unitAction, q_2 modifier, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.value = locale;
        this.onAction = unitAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

}
