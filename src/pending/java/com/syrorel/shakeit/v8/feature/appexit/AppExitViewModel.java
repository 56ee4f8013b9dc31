package com.syrorel.shakeit.v8.feature.appexit;

import base.BaseViewModel;

import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.k_2;

import ad.AdRepository;

public final class AppExitViewModel extends BaseViewModel {
    public final K0 appExitState;

    public AppExitViewModel(AdRepository repository) {
        // The cast means this view model only works with the AdRepositoryImpl implementation; any
        // other AdRepository throws ClassCastException.
        i_2 adUnitIdFlow = ((AdRepositoryImpl) repository).getAppExitDialogBannerAdUnitIdFlow();
        // the int argument selects the transform applied by the wrapping flow class
        this.appExitState = k_2.A(new com.aallam.openai.client.internal.http.b_2(adUnitIdFlow, 19), getScope(), R0_2.a,
                AdMobConfig.DEFAULT);
    }
}
