package com.syrorel.shakeit.v8.feature.sleeplist.main;

import repository.AdRepository;
import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;
import com.syrorel.shakeit.domain.reward.usecase.KindSwitchFlow;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.U0;
import kotlinx.coroutines.flow.X0_2;
import viewmodel.BaseViewModel;

/**
 * Exposes the banner ad state, the rewarded ad unit id and a pending rewarded ad request for the
 * sleep list screen.
 */
public final class SleepListAdViewModel extends BaseViewModel {

    public final K0 adStatus;
    public final K0 rewardedAdUnitId;
    public final X0_2 rewardedAdRequest;
    public final K0 rewardedAdRequestFlow;

    public SleepListAdViewModel(AdRepository repository) {
        // The cast means the repository passed in must be an AdRepositoryImpl, or construction
        // fails.
        kotlinx.coroutines.flow.i_2 bannerAdUnitIdFlow = ((AdRepositoryImpl) repository).getSleepListBannerAdUnitIdFlow();
        SourceFlow bannerAdSource = new SourceFlow(bannerAdUnitIdFlow, 21);
        kotlinx.coroutines.internal.d_2 scope = getViewModelScope();
        U0 started = R0_2.a;
        AdMobConfig initialConfig = AdMobConfig.INSTANCE;
        // Both ad flows stay collected in the view model scope and begin with the
        // AdMobConfig.INSTANCE value until real data arrives.
        adStatus = kotlinx.coroutines.flow.k_2.A(bannerAdSource, scope, started, initialConfig);
        SleepListAdViewModel$rewardedAdUnitIdStream$1 rewardedAdUnitIdBlock =
                new SleepListAdViewModel$rewardedAdUnitIdStream$1(repository, null);
        L0_2 rewardedAdUnitIdStream = new L0_2(rewardedAdUnitIdBlock);
        rewardedAdUnitId = kotlinx.coroutines.flow.k_2.A(new KindSwitchFlow(rewardedAdUnitIdStream, 4),
                getViewModelScope(), started, initialConfig);
        // Starts as null, meaning no rewarded ad request is pending; rewardedAdRequestFlow is the
        // read-only view of it.
        rewardedAdRequest = kotlinx.coroutines.flow.k_2.c(null);
        rewardedAdRequestFlow = new K0(rewardedAdRequest);
    }
}
