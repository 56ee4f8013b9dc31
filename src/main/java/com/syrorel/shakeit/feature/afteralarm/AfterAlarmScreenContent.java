/*
 * Captures the nine arguments of AfterAlarmScreenKt.AfterAlarmContent and, each time it is invoked
 * with a Composer and an Integer, calls that function again with the same captured values and the
 * given Composer. Field names do not follow the stored types: rewardState holds a
 * MissionResultUiState, alarmState an AfterAlarmSubcomponent, dreamState a Copyable and stepState
 * a Chainable, and AfterAlarmContent receives them in constructor order.
 */
package com.syrorel.shakeit.feature.afteralarm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AfterAlarmScreenContent implements Function2 {
    public final MissionResultUiState rewardState;
    public final AfterAlarmSubcomponent alarmState;
    public final StateHolder morningCallState;
    public final AfterAlarmState missionState;
    public final Copyable dreamState;
    public final Chainable stepState;
    public final com.syrorel.shakeit.core.admob.BannerAdOption adState;
    public final com.syrorel.shakeit.core.admob.NativeAdOption adTracker;
    public final AfterAlarmComponentImpl components;

    /**
     * The trailing changed argument is accepted but not stored; only the other nine are kept.
     */
    public AfterAlarmScreenContent(MissionResultUiState missionResultUiState, AfterAlarmSubcomponent afterAlarmSubcomponent, StateHolder stateHolder, AfterAlarmState afterAlarmState, Copyable copyable, Chainable chainable, com.syrorel.shakeit.core.admob.BannerAdOption bannerAdOption, com.syrorel.shakeit.core.admob.NativeAdOption nativeAdOption, AfterAlarmComponentImpl afterAlarmComponentImpl, int changed) {
        this.rewardState = missionResultUiState;
        this.alarmState = afterAlarmSubcomponent;
        this.morningCallState = stateHolder;
        this.missionState = afterAlarmState;
        this.dreamState = copyable;
        this.stepState = chainable;
        this.adState = bannerAdOption;
        this.adTracker = nativeAdOption;
        this.components = afterAlarmComponentImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are built from the constant 1 alone; the Integer argument is only
        // cast and null-checked, never read as flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AfterAlarmScreenKt.AfterAlarmContent(this.rewardState, this.alarmState, this.morningCallState, this.missionState, this.dreamState, this.stepState, this.adState, this.adTracker, this.components, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
