/*
 * Builds the bottom sheet body in two layers, chosen by kind. Kind 1, the outer layer passed in by
 * showBottomSheet, calls androidx.compose.material.j.e with a color derived with 0.32F from the
 * composition's colors and an elevation of 0, and nests a kind 0 instance holding the same sheet
 * state, index and content. Kind 0 draws the modal sheet filling the full size, with a shape
 * rounded by the theme's sheetCornerRadius and the theme's sheet background. Its body is a
 * CommonCountText built from the index and the content action.
 */
package com.syrorel.shakeit.v7.presentation.common;

import functions.BiCallback;
import functions.UnitAction;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.material.j0_2;
import androidx.compose.material.v0;
import androidx.compose.material.w0_2;
import androidx.compose.material.y_2;
import androidx.compose.material.LocalColorsBridge;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.graphics.u_2;

import designsystem.CalendarColors;
import designsystem.Spacing;
import designsystem.ThemeLocals;

import kotlin.Unit;

import shapes.ColorUtils;
import shapes.CornerShape;

public final class CommonSheetLayout implements BiCallback {
    public final int kind;
    public final w0_2 sheetState;
    public final int index;
    public final UnitAction content;

    public CommonSheetLayout(w0_2 sheetState, int index, UnitAction content, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.index = index;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kindValue = this.kind;
        Unit unit = Unit.INSTANCE;
        UnitAction content = this.content;
        int index = this.index;
        switch (kindValue) {
            case 0: {
                l_2 composer = (l_2) obj;
                // A value of 2 in bits 0-1 allows the skip path; if composerImpl.z() also holds,
                // Unit is returned and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 skipComposer = (r_2) composer;
                    if (skipComposer.z()) {
                        skipComposer.Q();
                        return unit;
                    }
                }
                FillElement fillMaxSize = d0_2.c;
                r_2 composerImpl = (r_2) composer;
                composerImpl.W(37169337);
                W0_2 spacingLocal = ThemeLocals.spacing;
                Spacing spacing = (Spacing) composerImpl.j(spacingLocal);
                composerImpl.p(false);
                float start = spacing.sheetCornerRadius;
                composerImpl.W(37169337);
                // Spacing is read a second time so that both arguments of topRounded come from the
                // same sheetCornerRadius; with a radius of 16, topRounded receives 16 and 16.
                Spacing spacing1 = (Spacing) composerImpl.j(spacingLocal);
                composerImpl.p(false);
                CornerShape shape = ColorUtils.topRounded(start, spacing1.sheetCornerRadius);
                composerImpl.W(-1051929092);
                CalendarColors colors = (CalendarColors) composerImpl.j(ThemeLocals.colors);
                composerImpl.p(false);
                long color = colors.sheetBackground();
                // The count text is wrapped under a fixed key together with index and content,
                // which it needs to render the number and run the action.
                androidx.compose.runtime.internal.c_2 sheetContent = androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(1838399999,
                        new CommonCountText(index, content), composer);
                androidx.compose.runtime.internal.c_2 emptyContent = CommonComposables.content;
                // The empty CommonComposables content fills the last lambda slot; 805306934 is the
                // change-flag value passed for this call.
                v0.a(sheetContent, fillMaxSize, this.sheetState, false, shape, 0.0F, color, 0L, 0L, emptyContent, composer, 805306934);
                return unit;
            }
            default: {
                l_2 composer = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 skipComposer = (r_2) composer;
                    if (skipComposer.z()) {
                        skipComposer.Q();
                        return unit;
                    }
                }
                // Elevation is fixed at 0 for the outer layer.
                float elevation = 0;
                float defaultElevation = j0_2.a;
                W0_2 colorsLocal = LocalColorsBridge.a;
                // The inner lambda wraps a new kind 0 CommonSheetLayout with the same sheet state,
                // index and content, so the same inputs reach the sheet body.
                androidx.compose.material.j.e(null, null, u_2.b(((y_2) ((r_2) composer).j(colorsLocal)).c(), 0.32F), 0L, elevation,
                        androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-939761839, new CommonSheetLayout(this.sheetState, index, content, 0), composer),
                        composer, 1769472, 27);
                return unit;
            }
        }
    }
}
