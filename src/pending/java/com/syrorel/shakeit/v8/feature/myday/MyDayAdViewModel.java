package com.syrorel.shakeit.v8.feature.myday;

import repository.AdRepository;

import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;
import com.syrorel.shakeit.domain.reward.usecase.KindSwitchFlow;

import app.data.wrapper.ContentRepositoryHolder;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;

import viewmodel.BaseViewModel;

/**
 * Collects every ad-related state for the my day screen: link preview, banner, native preview and
 * rewarded ads.
 */
public final class MyDayAdViewModel extends BaseViewModel {
    public final X0_2 rewardAdUnitIdState;
    public final K0 rewardAdUnitId;
    public final K0 linkPreviewUiState;
    public final K0 adUiState;
    public final K0 previewAdUiState;
    public final K0 rewardedAdUiState;

    public MyDayAdViewModel(ContentRepositoryHolder contentRepositoryHolder, AdRepository adRepository) {
        MyDayAdViewModel$linkPreviewAdUiStateStream$1 linkPreviewStream = new MyDayAdViewModel$linkPreviewAdUiStateStream$1(contentRepositoryHolder, null);
        this.linkPreviewUiState = k_2.A(new L0_2(linkPreviewStream), scope(), R0_2.a, MyDayIdle.instance);

        // The cast ties this view model to AdRepositoryImpl, and any other AdRepository throws
        // here.
        AdRepositoryImpl adRepositoryImpl = (AdRepositoryImpl) adRepository;
        this.adUiState = k_2.A(new SourceFlow(adRepositoryImpl.getMyDayBannerAdUnitIdFlow(), 19), scope(), R0_2.a, AdMobConfig.instance);

        // flatMapLatest drops the previous inner flow each time the native ad unit id changes.
        this.previewAdUiState = k_2.A(
            k_2.B(adRepositoryImpl.getMyDayNativeAdUnitIdFlow(), new MyDayAdViewModel$special$$inlined$flatMapLatest$1(null, this)),
            scope(),
            R0_2.a,
            AdMobConfig.instance
        );

        MyDayAdViewModel$rewardedAdUnitIdStream$1 rewardedAdUnitIdStream = new MyDayAdViewModel$rewardedAdUnitIdStream$1(adRepository, null);
        this.rewardedAdUiState = k_2.A(new KindSwitchFlow(new L0_2(rewardedAdUnitIdStream), 3), scope(), R0_2.a, AdMobConfig.instance);
        // Starts as null until something sets a rewarded ad unit id; rewardAdUnitId only exposes
        // it read-only.
        this.rewardAdUnitIdState = k_2.c(null);
        this.rewardAdUnitId = new K0(this.rewardAdUnitIdState);
    }
}
