package com.syrorel.shakeit.v8.feature.enterchat.main;

import repository.AdRepository;

import com.syrorel.shakeit.core.admob.AdMobConfig;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.k_2;

import viewmodel.BaseViewModel;

/**
 * Exposes the ad unit id for the enter chat screen as state held in this view model's scope.
 */
public final class EnterChatAdViewModel extends BaseViewModel {
    public final K0 adUnitIdState;

    public EnterChatAdViewModel(AdRepository adRepository) {
        EnterChatAdViewModel$adUnitIdStream$1 adUnitIdStream = new EnterChatAdViewModel$adUnitIdStream$1(adRepository, null);
        // Mode 0 matches the L0_2 upstream built here; AdMobConfig.instance is the value seen
        // before the stream emits.
        this.adUnitIdState = k_2.A(new MappedFlow(new L0_2(adUnitIdStream), 0), scope(), R0_2.a, AdMobConfig.instance);
    }
}
