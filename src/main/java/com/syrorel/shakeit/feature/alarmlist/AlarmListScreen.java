/*
 * Draws the body of the alarm list screen inside the padding handed in by its caller: a LazyColumn
 * with a remembered scroll state, a gradient background modifier that also reads that scroll
 * state, and a test tag. The column's content is an AlarmListLazyContent that is kept in the
 * composition and rebuilt only when one of the eight captured states changes. When the padding is
 * unchanged and the composer is skipping, the whole body is skipped.
 */
package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.DpPaddingValues;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.lazy.LazyListCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;

import com.syrorel.shakeit.core.admob.NativeAdOption;
import com.syrorel.shakeit.core.adrop.AdropOption;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdState;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatus;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiAction;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiModel;
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTime;
import com.torrovan.core.ui.AppText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AlarmListScreen implements Function3 {
    public final NativeAdOption adState;
    public final AdropOption adropState;
    public final AlarmListComponents components;
    public final AlarmListUiModel alarmsState;
    public final AdStatus linkPreviewState;
    public final AlarmListUiAction morningCallState;
    public final RemainingTime nextAlarmState;
    public final AdState rewardState;

    public AlarmListScreen(final NativeAdOption adState, final AdropOption adropState, final AlarmListComponents components, final AlarmListUiModel alarmsState, final AdStatus linkPreviewState, final AlarmListUiAction morningCallState, final RemainingTime nextAlarmState, final AdState rewardState) {
        this.adState = adState;
        this.adropState = adropState;
        this.components = components;
        this.alarmsState = alarmsState;
        this.linkPreviewState = linkPreviewState;
        this.morningCallState = morningCallState;
        this.nextAlarmState = nextAlarmState;
        this.rewardState = rewardState;
    }

    /**
     * Compose calls this with the inner padding, the composer and the changed flags.
     */
    @Override
    public final Object invoke(final Object paddingArg, final Object composerArg, final Object changedArg) {
        final PaddingValues innerPadding = (PaddingValues) paddingArg;
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        Composer skipComposer;
        // When the caller leaves the padding's state unknown (changed & 6 is 0), it is checked
        // here and marked 4 if different or 2 if the same. Example: changed 0x10 with unchanged
        // padding becomes 0x12, and 0x12 & 0x13 is 18, so drawing is skipped while the composer is
        // skipping; with changed padding it becomes 0x14, masks to 0x10 and the list is redrawn.
        if ((((changed & 6) == 0 ? changed | (composer.changed(innerPadding) ? 4 : 2) : changed) & 0x13) == 18
                && (skipComposer = composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // The list state is remembered, so the scroll position survives recomposition.
            final androidx.compose.foundation.lazy.LazyListState listState = androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            // The test tag lets UI tests find the list as main_screen_alarm.
            final androidx.compose.ui.Modifier modifier = TestTagKt.testTag(AppText.withGradientBackground(d0_2.p(d0_2.d(androidx.compose.foundation.layout.k_2.m(androidx.compose.ui.Modifier.Companion,
                    innerPadding), 1.0F), 3), listState), "main_screen_alarm");
            final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = androidx.compose.foundation.layout.j.g(12);
            final float h = 16;
            final DpPaddingValues contentPadding = androidx.compose.foundation.layout.k_2.c(h, 0.0F, h, h, 2);
            final Composer cimpl = composer;
            // This group caches the content lambda. The startReplaceGroup call and the endReplaceGroup call below must
            // stay paired.
            cimpl.startReplaceGroup(-1224400529);
            // The bitwise | instead of || makes every changed call run; each one reads a
            // remembered slot, so a short-circuit would leave later reads out of step.
            final boolean changedState = cimpl.changed(adState) | cimpl.changed(adropState) | cimpl.changed(nextAlarmState) | cimpl.changed(morningCallState) | cimpl.changed(components) | cimpl.changed(alarmsState) | cimpl.changed(linkPreviewState) | cimpl.changed(rewardState);
            Object value = cimpl.rememberedValue();
            // Empty marks the first composition, when nothing is remembered yet; later passes
            // reuse the same AlarmListLazyContent until an input changes, so the LazyColumn does
            // not get a new content lambda on every pass.
            if (changedState || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                value = new AlarmListLazyContent(adState, adropState, components, alarmsState, linkPreviewState, morningCallState, nextAlarmState, rewardState);
                cimpl.updateRememberedValue(value);
            }
            final Function1 content = (Function1) value;
            cimpl.endReplaceGroup();
            LazyListCalls.LazyColumn(modifier, listState, contentPadding, verticalArrangement, null, null, false, null, content, cimpl, 24960, 488);
        }
        return Unit.INSTANCE;
    }
}
