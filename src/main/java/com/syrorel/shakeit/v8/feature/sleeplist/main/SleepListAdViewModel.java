/*
 * Exposes the sleep list's ad configuration as hot state streams. The banner ad unit stream and
 * the rewarded ad unit stream are each wrapped, then shared eagerly in the view model scope, both
 * starting from AdMobConfig.INSTANCE. A mutable slot holds a rewarded ad request, which readers
 * see through a read-only view.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

import repository.AdRepository;
import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;
import com.syrorel.shakeit.domain.reward.usecase.KindSwitchFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import viewmodel.BaseViewModel;

public final class SleepListAdViewModel extends BaseViewModel {

    public final StateFlow adStatus;
    public final StateFlow rewardedAdUnitId;
    public final MutableStateFlow rewardedAdRequest;
    public final StateFlow rewardedAdRequestFlow;

    public SleepListAdViewModel(AdRepository repository) {
        // The repository is cast to AdRepositoryImpl to reach the banner stream, so any other
        // AdRepository implementation throws ClassCastException here.
        kotlinx.coroutines.flow.Flow bannerAdUnitIdFlow = ((AdRepositoryImpl) repository).getSleepListBannerAdUnitIdFlow();
        SourceFlow bannerAdSource = new SourceFlow(bannerAdUnitIdFlow, 21);
        kotlinx.coroutines.CoroutineScope scope = getViewModelScope();
        // Eager sharing starts collecting at once in the view model scope, so values are ready
        // before any UI subscribes.
        SharingStarted started = SharingStarted.Companion.getEagerly();
        AdMobConfig initialConfig = AdMobConfig.INSTANCE;
        adStatus = kotlinx.coroutines.flow.FlowKt.stateIn(bannerAdSource, scope, started, initialConfig);
        Flow rewardedAdUnitIdBlock =
                SleepListAdViewModelRewardedAdUnitIdStreamKt.rewardedAdUnitIdStream(repository);
        Flow rewardedAdUnitIdStream = rewardedAdUnitIdBlock;
        rewardedAdUnitId = kotlinx.coroutines.flow.FlowKt.stateIn(new KindSwitchFlow(rewardedAdUnitIdStream, 4),
                getViewModelScope(), started, initialConfig);
        // Starts as null; writers update rewardedAdRequest while collectors observe
        // rewardedAdRequestFlow.
        rewardedAdRequest = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        rewardedAdRequestFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(rewardedAdRequest);
    }
}
