/*
 * Builds the loading screen's view model from saved state and keeps the ad repository and the date
 * it requires.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import kotlinx.datetime.LocalDate;

import repository.AdRepository;

public final class DreamLoadingViewModel extends BaseViewModel {
    public final AdRepository repository;
    public final LocalDate date;

    public DreamLoadingViewModel(SavedStateHandle savedState, AdRepository adRepository) {
        this.repository = adRepository;
        LocalDate date = (LocalDate) savedState.get("EXTRA_DATE");
        // If EXTRA_DATE is missing or null, construction fails with IllegalArgumentException; a
        // value of another type fails the cast instead.
        if (date == null) {
            throw new IllegalArgumentException();
        }
        this.date = date;
    }
}
