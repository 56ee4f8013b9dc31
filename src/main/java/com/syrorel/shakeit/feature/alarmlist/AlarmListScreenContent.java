/*
 * Calls AlarmListScreenKt.AlarmListContent with the screen state, ad states, alarm states,
 * components and snackbar host state captured when it was built. The fields keep the order of that
 * call's parameters, and nothing is computed here beyond the changed flags.
 */
package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syrorel.shakeit.core.admob.NativeAdOption;
import com.syrorel.shakeit.core.adrop.AdropOption;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdState;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatus;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiAction;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiModel;
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTime;
import com.syrorel.shakeit.feature.alarmlist.presentation.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlarmListScreenContent implements Function2 {
    public final ScreenState listState;
    public final NativeAdOption adState;
    public final AdropOption adropState;
    public final RemainingTime nextAlarmState;
    public final AlarmListUiAction morningCallState;
    public final AlarmListUiModel alarmsState;
    public final AdStatus linkPreviewState;
    public final AdState rewardState;
    public final AlarmListComponents components;
    /**
     * Despite its name, fabColors holds the SnackbarHostState that is passed on to
     * AlarmListContent.
     */
    public final SnackbarHostState fabColors;

    public AlarmListScreenContent(ScreenState listState, NativeAdOption adState, AdropOption adropState, RemainingTime nextAlarmState,
            AlarmListUiAction morningCallState, AlarmListUiModel alarmsState, AdStatus linkPreviewState, AdState rewardState,
            AlarmListComponents components, SnackbarHostState fabColors, int changed) {
        this.listState = listState;
        this.adState = adState;
        this.adropState = adropState;
        this.nextAlarmState = nextAlarmState;
        this.morningCallState = morningCallState;
        this.alarmsState = alarmsState;
        this.linkPreviewState = linkPreviewState;
        this.rewardState = rewardState;
        this.components = components;
        this.fabColors = fabColors;
    }

    /**
     * The changed flags handed to AlarmListContent come from one fixed constant through
     * updateChangedFlags, so they are the same on every invocation.
     */
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Each invocation composes AlarmListContent once with the captured values; no skip check
        // is made here.
        int changed = RecomposeScopeImplKt.updateChangedFlags(805306369);
        AlarmListScreenKt.AlarmListContent(listState, adState, adropState, nextAlarmState, morningCallState, alarmsState, linkPreviewState, rewardState, components, fabColors, composer, changed);
        return Unit.INSTANCE;
    }
}
