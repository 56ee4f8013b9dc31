package com.syrorel.shakeit.v7.presentation.dreaminput;

import base.BaseViewModel;

import com.syrorel.shakeit.v7.data.repository.CostRepositoryImpl;

import dream.DreamRepository;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;

public final class DreamInputViewModel extends BaseViewModel {
    public final DreamRepository settings;
    public final CostRepositoryImpl repository;
    public final X0_2 inputState;
    public final K0 inputFlow;

    /**
     * Both repositories are stored as given, with no null checks.
     */
    public DreamInputViewModel(CostRepositoryImpl costRepositoryImpl, DreamRepository dreamRepository) {
        this.repository = costRepositoryImpl;
        this.settings = dreamRepository;
        // Input starts as an empty string, and inputFlow is built over this same state instance.
        X0_2 state = k_2.c("");
        this.inputState = state;
        this.inputFlow = new K0(state);
    }
}
