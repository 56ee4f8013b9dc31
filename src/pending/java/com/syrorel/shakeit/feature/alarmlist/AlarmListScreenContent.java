package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.material3.Y1_2;
import androidx.compose.runtime.y_2;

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

/**
 * Composable body for the alarm list screen; it only forwards its stored state to
 * AlarmListContent.
 */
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
    public final Y1_2 fabColors;

    /**
     * The changed argument is accepted but never stored, so invoke does not use the caller's
     * value.
     */
    public AlarmListScreenContent(ScreenState listState, NativeAdOption adState, AdropOption adropState, RemainingTime nextAlarmState,
            AlarmListUiAction morningCallState, AlarmListUiModel alarmsState, AdStatus linkPreviewState, AdState rewardState,
            AlarmListComponents components, Y1_2 fabColors, int changed) {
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

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        // The changed flags are always computed from this fixed constant, not from changedArg, so
        // recomposition skipping does not depend on what the caller passed.
        int changed = y_2.K(805306369);
        AlarmListScreenKt.AlarmListContent(listState, adState, adropState, nextAlarmState, morningCallState, alarmsState, linkPreviewState, rewardState, components, fabColors, composer, changed);
        return Unit.INSTANCE;
    }
}
