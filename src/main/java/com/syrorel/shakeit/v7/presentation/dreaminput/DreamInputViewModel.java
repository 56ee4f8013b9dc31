/*
 * Holds the dream input screen's two repositories and the current input text as a flow that starts
 * as the empty string. inputState is the writable flow, and inputFlow publishes the same value
 * read-only.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput;

import base.BaseViewModel;

import com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl;

import domain.DreamRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DreamInputViewModel extends BaseViewModel {
    public final DreamRepository settings;
    public final CostRepositoryImpl repository;
    public final MutableStateFlow inputState;
    public final StateFlow inputFlow;

    public DreamInputViewModel(CostRepositoryImpl costRepositoryImpl, DreamRepository dreamRepository) {
        this.repository = costRepositoryImpl;
        this.settings = dreamRepository;
        MutableStateFlow state = StateFlowKt.MutableStateFlow("");
        this.inputState = state;
        // asStateFlow wraps the same state, so a write to inputState shows up in inputFlow, but
        // inputFlow itself accepts no writes.
        this.inputFlow = FlowKt.asStateFlow(state);
    }
}
