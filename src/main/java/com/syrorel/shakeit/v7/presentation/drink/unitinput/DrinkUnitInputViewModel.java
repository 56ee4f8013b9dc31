/*
 * Exposes the repository's drink goal as a StateFlow kept in the view model's scope.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput;

import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl;

import repositories.DrinkRepository;
import viewmodel.BaseViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class DrinkUnitInputViewModel extends BaseViewModel {
    public final DrinkRepository repository;
    public final StateFlow state;

    public DrinkUnitInputViewModel(DrinkRepository repository) {
        this.repository = repository;
        // The value is null until the goal flow first emits, and the repository must be a
        // DrinkRepositoryImpl or this cast throws; WhileSubscribed(0, Long.MAX_VALUE) stops
        // upstream collection as soon as the last collector leaves but keeps the last value.
        this.state = FlowKt.stateIn(((DrinkRepositoryImpl) repository).drinkGoalState, scope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
    }
}
