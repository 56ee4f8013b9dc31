/*
 * Builds the My Day screen's ad states, each collected from construction on. The link preview
 * state comes from ContentRepositoryHolder and starts at MyDayIdle. The banner, native preview and
 * rewarded ad states start at AdMobConfig.INSTANCE. A separate writable slot for a
 * RewardedAdTrigger starts empty and is exposed read-only.
 */
package com.syrorel.shakeit.v8.feature.myday;

import repository.AdRepository;

import com.syrorel.shakeit.core.admob.AdLoadState;
import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;
import com.syrorel.shakeit.domain.reward.usecase.KindSwitchFlow;

import app.data.wrapper.ContentRepositoryHolder;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import viewmodel.BaseViewModel;

public final class MyDayAdViewModel extends BaseViewModel {
    public final MutableStateFlow<RewardedAdTrigger> rewardAdUnitIdState;
    public final StateFlow<RewardedAdTrigger> rewardAdUnitId;
    public final StateFlow<AdState> linkPreviewUiState;
    public final StateFlow<AdLoadState> adUiState;
    public final StateFlow<AdLoadState> previewAdUiState;
    public final StateFlow<AdLoadState> rewardedAdUiState;

    public MyDayAdViewModel(ContentRepositoryHolder contentRepositoryHolder, AdRepository adRepository) {
        Flow linkPreviewStream = MyDayAdViewModelLinkPreviewAdUiStateStreamKt.linkPreviewAdUiStateStream(contentRepositoryHolder);
        this.linkPreviewUiState = FlowKt.stateIn(linkPreviewStream, scope(), SharingStarted.Companion.getEagerly(), MyDayIdle.instance);

        // The banner and native flows are read from AdRepositoryImpl, so the repository passed in
        // must be that class or the cast throws ClassCastException.
        AdRepositoryImpl adRepositoryImpl = (AdRepositoryImpl) adRepository;
        this.adUiState = FlowKt.stateIn(new SourceFlow(adRepositoryImpl.getMyDayBannerAdUnitIdFlow(), 19), scope(), SharingStarted.Companion.getEagerly(), AdMobConfig.INSTANCE);

        // transformLatest cancels the preview work for the previous native ad unit id as soon as a
        // new one arrives, so only the latest id produces states.
        this.previewAdUiState = FlowKt.stateIn(
            FlowKt.transformLatest(adRepositoryImpl.getMyDayNativeAdUnitIdFlow(), (collector, value, continuation) -> MyDayAdViewModelPreviewAdFlatMapLatestKt.previewAdFlatMapLatest(this, (kotlinx.coroutines.flow.FlowCollector) collector, (String) value, continuation)),
            scope(),
            SharingStarted.Companion.getEagerly(),
            AdMobConfig.INSTANCE
        );

        // The rewarded id stream is read through the AdRepository interface, with no cast.
        Flow rewardedAdUnitIdStream = MyDayAdViewModelRewardedAdUnitIdStreamKt.rewardedAdUnitIdStream(adRepository);
        this.rewardedAdUiState = FlowKt.stateIn(new KindSwitchFlow(rewardedAdUnitIdStream, 3), scope(), SharingStarted.Companion.getEagerly(), AdMobConfig.INSTANCE);
        // null means there is no pending trigger.
        this.rewardAdUnitIdState = StateFlowKt.MutableStateFlow(null);
        this.rewardAdUnitId = FlowKt.asStateFlow(this.rewardAdUnitIdState);
    }
}
