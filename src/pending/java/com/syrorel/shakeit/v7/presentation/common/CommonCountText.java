/*
 * Draws the count sheet's body inside a column: a centered icon, a full-width bold title with the
 * count filled into a string resource, a themed gap, and a confirm button. CommonSheetLayout
 * builds it from its index and dismiss action and wraps it in a remembered composable lambda, so
 * Compose calls invoke with the column scope, the composer and change flags. Both fields are set
 * once and read on every composition that is not skipped, and the button runs onClick through a
 * remembered wrapper.
 */
package com.syrorel.shakeit.v7.presentation.common;

import functions.DialogContent;
import functions.UnitAction;

import theme.Theme;

import style.TextAlignValue;

import androidx.compose.foundation.layout.DefaultColumnScope;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.material.MaterialTextBridge;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.Modifier;
import androidx.datastore.preferences.protobuf.StringResourceCalls;

import java.text.NumberFormat;

import kotlin.Unit;

/**
 * Sheet body showing an icon, the formatted count, and a confirm button that runs onClick.
 */
public final class CommonCountText implements DialogContent {
    /**
     * The value put into the title, formatted with the default locale before it reaches the string
     * resource.
     */
    public final int count;
    public final UnitAction onClick;

    public CommonCountText(int count, UnitAction onClick) {
        this.count = count;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z_2 columnScope = (z_2) obj;
        l_2 composer = (l_2) obj2;
        // Change flags from the caller; bits 6 tell whether the column scope is already known to
        // be changed or the same.
        int intValue = ((Number) obj3).intValue();
        r_2 composerImpl;
        // Checks whether the column scope changed; if no parameter changed and the composer allows
        // skipping, the previous output is kept.
        if ((((intValue & 6) == 0 ? intValue | (((r_2) composer).f(columnScope) ? 4 : 2) : intValue) & 0x13) == 18
                && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
        } else {
            androidx.compose.ui.f_2 alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            ((DefaultColumnScope) columnScope).getClass();
            HorizontalAlignElement alignElement = new HorizontalAlignElement(alignment);
            androidx.compose.ui.q_2 modifier = Modifier.Companion;
            modifier.P(alignElement);
            // The icon modifier starts from the center-aligned element and adds only the theme's
            // top padding, so the icon sits centered below that gap.
            androidx.compose.ui.q_2 iconModifier = d0_2.q(k_2.r(alignElement, 0.0F, Theme.dimens(composer).iconTopPadding, 0.0F, 0.0F, 13), 3);
            androidx.compose.foundation.FoundationCalls.Image(org.slf4j.helpers.i_2.A(2131231251, composer, 6), null, iconModifier, null, null, 0.0F,
                    null, composer, 48, 120);
            // The title fills the full width, so the text's own alignment decides where it sits.
            androidx.compose.ui.q_2 textModifier = d0_2.p(d0_2.d(modifier, 1.0F), 3);
            long textColor = Theme.colors(composer).textColor();
            long textSize = com.kizitonwose.calendar.compose.yearcalendar.c_2.I(Theme.dimens(composer).titleTextSize, composer);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getW700();
            // Count is formatted with the default locale's grouping, so 12345 may show as 12,345.
            MaterialTextBridge.b(StringResourceCalls.B(2131952250, new Object[]{NumberFormat.getInstance().format(Integer.valueOf(this.count))}, composer), textModifier, textColor,
                    textSize, fontWeight, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 130512);
            // The theme's buttonSpacing sets the gap between the title and the button.
            k_2.d(composer, d0_2.e(modifier, Theme.dimens(composer).buttonSpacing));
            // 17039370 is android.R.string.ok, the platform "OK" label.
            String text = StringResourceCalls.C(composer, 17039370);
            r_2 rememberComposer = (r_2) composer;
            // This group must be closed by the p(false) below, after the remembered wrapper is
            // read or stored.
            rememberComposer.W(5004770);
            UnitAction counter = this.onClick;
            // The click wrapper is rebuilt only when onClick changes, so recompositions reuse one
            // instance.
            boolean changed = rememberComposer.f(counter);
            Object remembered = rememberComposer.K();
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new CommonCallbackAction(counter, 1);
                rememberComposer.g0(remembered);
            }
            UnitAction action = (UnitAction) remembered;
            rememberComposer.p(false);
            com.kizitonwose.calendar.compose.yearcalendar.c_2.b(text, false, action, composer, 0, 2);
        }
        // Compose ignores the result, so Unit is returned on both the skipped and the drawn path.
        return Unit.INSTANCE;
    }
}
