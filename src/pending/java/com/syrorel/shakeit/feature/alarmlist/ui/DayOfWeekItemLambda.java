/*
 * Composes one weekday label as lazy list item content: invoke takes an item scope, a composer and
 * an int of flags, may skip through the composer, and otherwise formats the stored day, picks its
 * color and draws it through AppText.StyledText with the stored enabled flag.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.material3.L2_2;
import androidx.compose.material3.N2;
import androidx.compose.material3.ColorSchemeValues;
import androidx.compose.material3.ColorSchemeBridge;

import com.torrovan.core.platform.datetime.DateTimeUtilKt;
import com.torrovan.core.ui.AppText;
import com.torrovan.core.ui.ThemeTokens;

import kotlin.Unit;

import kotlinx.datetime.DayOfWeek;

public final class DayOfWeekItemLambda implements functions.DialogContent {
    public final DayOfWeek dayOfWeek;
    public final boolean enabled;

    public DayOfWeekItemLambda(DayOfWeek dayOfWeek, boolean z) {
        this.dayOfWeek = dayOfWeek;
        this.enabled = z;
    }

    @Override // functions.DialogContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.d_2 item = (androidx.compose.foundation.lazy.d_2) obj;
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Example: flags 16 give 16 & 17 = 16, so z() is checked and, if it returns true, Q() runs
        // and nothing is drawn; flags 17 or 0 go straight to drawing.
        if ((intValue & 17) == 16) {
            androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
            if (composerImpl.z()) {
                composerImpl.Q();
                return Unit.INSTANCE;
            }
        }
        DayOfWeek dayOfWeek = this.dayOfWeek;
        String label = DateTimeUtilKt.formatDayOfWeek(dayOfWeek, "EEEEE");
        androidx.compose.ui.q_2 modifier = d0_2.q(androidx.compose.ui.Modifier.Companion, 3);
        androidx.compose.runtime.r_2 composerImpl2 = (androidx.compose.runtime.r_2) composer;
        // The color choice is enclosed between W(484581989) and p(false) on the same composer, so
        // both calls run on every drawing pass.
        composerImpl2.W(484581989);
        // Sunday and Saturday use fixed colors, other days the theme's color
        long color = dayOfWeek == DayOfWeek.SUNDAY ? ThemeTokens.sundayColor
                : dayOfWeek == DayOfWeek.SATURDAY ? ThemeTokens.saturdayColor : ((ColorSchemeValues) composerImpl2.j(ColorSchemeBridge.a)).s;
        composerImpl2.p(false);
        // Only the label, modifier, color, a text style read through the composer and enabled vary
        // here; the other arguments are fixed.
        AppText.StyledText(label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((L2_2) composerImpl2.j(N2.a)).n, this.enabled, composerImpl2, 48, 0, 65528);
        return Unit.INSTANCE;
    }
}
