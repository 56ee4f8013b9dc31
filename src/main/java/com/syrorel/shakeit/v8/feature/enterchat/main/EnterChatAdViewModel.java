/*
 * Exposes the rewarded ad unit id that emitAlarmTalkRewardedAdUnitId reads from AdRepository as a
 * state flow, which is collected from construction on. Each emitted id passes through MappedFlow
 * mode 0. AdMobConfig.INSTANCE is the state's value until the first mapped item arrives.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main;

import repository.AdRepository;

import com.syrorel.shakeit.core.admob.AdMobConfig;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import viewmodel.BaseViewModel;

public final class EnterChatAdViewModel extends BaseViewModel {
    public final StateFlow<com.syrorel.shakeit.core.admob.AdLoadState> adUnitIdState;

    public EnterChatAdViewModel(AdRepository adRepository) {
        Flow adUnitIdStream = (collector, continuation) -> AdUnitIdStreamKt.emitAlarmTalkRewardedAdUnitId(collector, adRepository, continuation);
        this.adUnitIdState = FlowKt.stateIn(new MappedFlow(adUnitIdStream, 0), scope(), SharingStarted.Companion.getEagerly(), AdMobConfig.INSTANCE);
    }
}
