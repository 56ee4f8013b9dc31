package com.syrorel.shakeit.v7.presentation.drink.unitinput;

import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl;

import repository.DrinkRepository;
import viewmodel.BaseViewModel;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.k_2;

/**
 * Exposes the repository's drink goal as state tied to this view model's scope.
 */
public final class DrinkUnitInputViewModel extends BaseViewModel {
    public final DrinkRepository repository;
    public final K0 state;

    public DrinkUnitInputViewModel(DrinkRepository repository) {
        this.repository = repository;
        // The cast means the repository must be a DrinkRepositoryImpl, or construction throws
        // ClassCastException.
        this.state = k_2.A(((DrinkRepositoryImpl) repository).drinkGoalState, scope(), R0_2.a(3), null);
    }
}
