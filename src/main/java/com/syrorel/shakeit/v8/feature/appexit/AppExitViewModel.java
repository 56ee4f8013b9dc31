/*
 * Exposes appExitState, a StateFlow fed by the repository's app-exit dialog banner ad unit id flow
 * through AppExitAdCollector. It is shared eagerly in the view model scope and holds
 * AdMobConfig.INSTANCE until the first emission.
 */
package com.syrorel.shakeit.v8.feature.appexit;

import base.BaseViewModel;

import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import repository.AdRepository;

public final class AppExitViewModel extends BaseViewModel {
    public final StateFlow appExitState;

    public AppExitViewModel(AdRepository repository) {
        // The repository must be an AdRepositoryImpl; any other AdRepository makes this cast throw
        // ClassCastException during construction.
        Flow adUnitIdFlow = ((AdRepositoryImpl) repository).getAppExitDialogBannerAdUnitIdFlow();
        // the int argument selects the transform applied by the wrapping flow class
        this.appExitState = FlowKt.stateIn((Flow) (collector, continuation) -> adUnitIdFlow.collect(new AppExitAdCollector(collector), continuation), getScope(), SharingStarted.Companion.getEagerly(),
                AdMobConfig.INSTANCE);
    }
}
