package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.foundation.layout.T_2;
import androidx.compose.foundation.layout.U_2;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.foundation.lazy.A_2;
import androidx.compose.foundation.lazy.p_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.platform.t0_2;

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

/**
 * Scaffold body that places the lazy alarm list inside the scaffold's inner padding.
 */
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

    @Override
    public final Object invoke(final Object paddingArg, final Object composerArg, final Object changedArg) {
        final T_2 innerPadding = (T_2) paddingArg;
        final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        final int changed = ((Number) changedArg).intValue();
        r_2 skipComposer;
        // If the caller has not yet recorded whether the padding changed (bits 6), the composer is
        // asked: 4 means changed, 2 means same. When the masked value is 18, nothing changed and
        // drawing is skipped.
        if ((((changed & 6) == 0 ? changed | (((r_2) composer).f(innerPadding) ? 4 : 2) : changed) & 0x13) == 18
                && (skipComposer = (r_2) composer).z()) {
            skipComposer.Q();
        } else {
            // The list state is remembered by the composer, so the scroll position survives
            // recomposition.
            final androidx.compose.foundation.lazy.x_2 listState = A_2.a(0, composer, 0, 3);
            final androidx.compose.ui.q_2 modifier = t0_2.p(AppText.withListState(d0_2.p(d0_2.d(androidx.compose.foundation.layout.k_2.m(androidx.compose.ui.m_2.a,
                    innerPadding), 1.0F), 3), listState), "main_screen_alarm");
            final androidx.compose.foundation.layout.h_2 verticalArrangement = androidx.compose.foundation.layout.j.g(12);
            final float h = 16;
            // Gives 16 of padding at the start, end and bottom, and 0 at the top.
            final U_2 contentPadding = androidx.compose.foundation.layout.k_2.c(h, 0.0F, h, h, 2);
            final r_2 cimpl = (r_2) composer;
            // This group caches the content lambda. The W call and the p(false) call below must
            // stay paired.
            cimpl.W(-1224400529);
            final boolean changedState = cimpl.f(adState) | cimpl.f(adropState) | cimpl.f(nextAlarmState) | cimpl.f(morningCallState) | cimpl.f(components) | cimpl.f(alarmsState) | cimpl.f(linkPreviewState) | cimpl.f(rewardState);
            Object value = cimpl.K();
            // The lambda is rebuilt only when one of the eight inputs changed or nothing is cached
            // yet. Otherwise the cached lambda is reused, which avoids needless recomposition of
            // the list.
            if (changedState || value == androidx.compose.runtime.k_2.a) {
                value = new AlarmListLazyContent(adState, adropState, components, alarmsState, linkPreviewState, morningCallState, nextAlarmState, rewardState);
                cimpl.g0(value);
            }
            final Function1 content = (Function1) value;
            cimpl.p(false);
            p_2.a(modifier, listState, contentPadding, verticalArrangement, null, null, false, null, content, cimpl, 24960, 488);
        }
        return Unit.INSTANCE;
    }
}
