/*
 * Draws the dream title by passing the dream_title string resource to MaterialTextBridge.b. It
 * also passes a modifier from d0_2.q and a value that c_2.I derives from spacing.t1. The Spacing
 * comes from ThemeLocals.darkProvider, read between W(37169337) and p(false). A single shared
 * instance is exposed.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput.screen;

import functions.BiCallback;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.material.MaterialTextBridge;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.q_2;
import androidx.datastore.preferences.protobuf.StringResourceCalls;

import com.syrorel.shakeit.R;

import app.theme3.Spacing;
import app.theme3.ThemeLocals;

import com.kizitonwose.calendar.compose.yearcalendar.c_2;

import kotlin.Unit;

public final class DreamInputTitleComposable implements BiCallback {
    public static final DreamInputTitleComposable instance = new DreamInputTitleComposable();

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object flags) {
        l_2 composer = (l_2) obj;
        // When the low two bits of flags equal 2 and z() holds on the composer, only Q() runs and
        // no text is built.
        if ((((Number) flags).intValue() & 3) == 2 && ((r_2) composer).z()) {
            ((r_2) composer).Q();
        } else {
            String title = StringResourceCalls.C(composer, R.string.dream_title);
            q_2 modifier = d0_2.q(Modifier.Companion, 3);
            r_2 composerImpl = (r_2) composer;
            composerImpl.W(37169337);
            Spacing spacing = (Spacing) composerImpl.j(ThemeLocals.darkProvider);
            composerImpl.p(false);
            MaterialTextBridge.b(title, modifier, 0L, c_2.I(spacing.t1, composer), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131060);
        }
        return Unit.INSTANCE;
    }
}
