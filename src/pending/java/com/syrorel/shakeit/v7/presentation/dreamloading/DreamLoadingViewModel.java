package com.syrorel.shakeit.v7.presentation.dreamloading;

import base.BaseViewModel;

import androidx.lifecycle.c0_2;

import kotlinx.datetime.LocalDate;

import ads.AdRepository;

public final class DreamLoadingViewModel extends BaseViewModel {
    public final AdRepository repository;
    public final LocalDate date;

    public DreamLoadingViewModel(c0_2 savedState, AdRepository adRepository) {
        this.repository = adRepository;
        // EXTRA_DATE must be in the saved state. A missing date fails construction with
        // IllegalArgumentException.
        LocalDate date = (LocalDate) savedState.a("EXTRA_DATE");
        if (date == null) {
            throw new IllegalArgumentException();
        }
        this.date = date;
    }
}
