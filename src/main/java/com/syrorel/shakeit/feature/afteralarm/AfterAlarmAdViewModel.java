package com.syrorel.shakeit.feature.afteralarm;

import repository.AdRepository;

import base.BaseViewModel;

import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;

/**
 * Ad state for the after-alarm screen; both states start collecting immediately.
 */
public final class AfterAlarmAdViewModel extends BaseViewModel {
    public final AdRepository adRepository;
    public final StateFlow<com.syrorel.shakeit.core.admob.AdLoadState> mediumRectAdState;
    public final StateFlow<com.syrorel.shakeit.core.admob.AdLoadState> rewardedAdState;

    public AfterAlarmAdViewModel(AdRepository adRepository) {
        this.adRepository = adRepository;
        Flow bannerAdUnitIdFlow = ((AdRepositoryImpl) adRepository).getAfterAlarmBannerAdUnitIdFlow();
        CoroutineScope scope = viewModelScope();
        SharingStarted eagerly = SharingStarted.Companion.getEagerly();
        // Shared eagerly so the medium-rectangle and rewarded ad streams reuse one ad-unit
        // subscription; the latest id is replayed, since a warm store can emit it before the two
        // states below subscribe.
        SharedFlow sharedAdUnitId = FlowKt.shareIn(bannerAdUnitIdFlow, scope, eagerly, 1);
        Flow adStateFlow = FlowKt.transformLatest(sharedAdUnitId,
                (collector, value, continuation) -> AfterAlarmAdViewModelSpecialFlatMapLatestKt.flatMapLatestAdUnitId(this, collector, (String) value, continuation));
        // Kind 0 maps the ad state through the ad-unit-id wrapper.
        AfterAlarmKindSwitchFlow mediumRectFlow = new AfterAlarmKindSwitchFlow(adStateFlow, 0);
        CoroutineScope mediumRectScope = viewModelScope();
        AdMobConfig initialAdState = AdMobConfig.INSTANCE;
        // Both states start with the same config instance until the first emission.
        this.mediumRectAdState = FlowKt.stateIn(mediumRectFlow, mediumRectScope, eagerly, initialAdState);
        this.rewardedAdState = FlowKt.stateIn((Flow) (collector, continuation) -> sharedAdUnitId.collect(new AdUnitIdMapFlow(collector), continuation), viewModelScope(), eagerly, initialAdState);
    }

    /** A click on the after-alarm banner: its time is saved (the banner's cool-down counts from it). */
    public final void saveMediumRectAdClick() {
        new SaveMediumRectAdClickAction(this).invoke();
    }
}
