package com.syrorel.shakeit.feature.afteralarm;

import repository.AdRepository;

import base.BaseViewModel;

import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.U0;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Ad state for the after-alarm screen; both states start collecting immediately.
 */
public final class AfterAlarmAdViewModel extends BaseViewModel {
    public final AdRepository adRepository;
    public final K0 mediumRectAdState;
    public final K0 rewardedAdState;

    public AfterAlarmAdViewModel(AdRepository adRepository) {
        this.adRepository = adRepository;
        Flow bannerAdUnitIdFlow = ((AdRepositoryImpl) adRepository).getAfterAlarmBannerAdUnitIdFlow();
        ContextScope scope = viewModelScope();
        U0 eagerly = R0_2.a;
        // Shared eagerly so the medium-rectangle and rewarded ad streams reuse one ad-unit
        // subscription.
        J0_2 sharedAdUnitId = FlowKt.shareIn(bannerAdUnitIdFlow, scope, eagerly);
        ChannelFlowTransformLatest adStateFlow = FlowKt.transformLatest(sharedAdUnitId,
                new AfterAlarmAdViewModel$special$$inlined$flatMapLatest$1(null, this));
        // Kind 0 maps the ad state through the ad-unit-id wrapper.
        AfterAlarmKindSwitchFlow mediumRectFlow = new AfterAlarmKindSwitchFlow(adStateFlow, 0);
        ContextScope mediumRectScope = viewModelScope();
        AdMobConfig initialAdState = AdMobConfig.INSTANCE;
        // Both states start with the same config instance until the first emission.
        this.mediumRectAdState = FlowKt.stateIn(mediumRectFlow, mediumRectScope, eagerly, initialAdState);
        this.rewardedAdState = FlowKt.stateIn(new androidx.work.impl.workers.b_2(sharedAdUnitId, 3), viewModelScope(), eagerly, initialAdState);
    }
}
