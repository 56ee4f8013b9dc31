package com.syrorel.shakeit.v7.presentation.drink;

import repository.AdRepository;

import drinks.DrinkRepository;

import volume.LoadingState;

import util.AttributeUtils;

import viewmodel.BaseViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;
import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl;

import nativead.NativeAdHolder;

import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.U0;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.coroutines.internal.d_2;

import kotlinx.datetime.LocalDate;

/**
 * View model of the drink screen. It holds the selected date, derived totals, the native ad state,
 * and the repository-backed goal and cup size.
 */
public final class DrinkViewModel extends BaseViewModel {
    public final DrinkRepository drinkRepository;
    public final X0_2 selectedDate;
    public final K0 dailyTotal;
    public final K0 dailyProgress;
    public final J0_2 nativeAdFlow;
    public final X0_2 adState;
    public final K0 adStateReadOnly;
    public final K0 todayDrinks;
    public final K0 unitFlow;

    public DrinkViewModel(DrinkRepository drinkRepository, AdRepository adRepository) {
        this.drinkRepository = drinkRepository;
        LocalDate.Companion dateCompanion = LocalDate.Companion;
        this.selectedDate = k_2.c(AttributeUtils.currentDate());
        LoadingState loadingState = new LoadingState(0.0f);
        // The total starts as LoadingState(0.0f) and is re-derived from selectedDate.
        this.dailyTotal = k_2.A(k_2.B(this.selectedDate, new DrinkViewModel$special$$inlined$flatMapLatest$1(null, this)), scope(), R0_2.a(3), loadingState);
        float f3 = 0.0f;
        // Progress starts at 0.0f before any value arrives.
        this.dailyProgress = k_2.A(k_2.B(this.selectedDate, new DrinkViewModel$special$$inlined$flatMapLatest$2(null, this)), scope(), R0_2.a(3), Float.valueOf(f3));
        // Only AdRepositoryImpl is accepted; any other AdRepository throws ClassCastException.
        i_2 adUnitIdFlow = ((AdRepositoryImpl) adRepository).getDrinkNativeAdUnitIdFlow();
        d_2 viewModelScope = scope();
        U0 u0 = R0_2.a;
        this.nativeAdFlow = k_2.y(adUnitIdFlow, viewModelScope, u0);
        this.adState = k_2.c(null);
        // adState must be assigned first, or this read-only view would wrap null.
        this.adStateReadOnly = new K0(this.adState);
        // Only DrinkRepositoryImpl is accepted; any other implementation throws
        // ClassCastException.
        DrinkRepositoryImpl repository = (DrinkRepositoryImpl) drinkRepository;
        this.todayDrinks = k_2.A(repository.getCurrentDrinkGoalFlow(), scope(), R0_2.a(3), null);
        this.unitFlow = k_2.A(repository.getOneCupSizeFlow(), scope(), u0, null);
    }

    @Override
    public final void onCleared() {
        // Clearing with null destroys the ad still held when the view model ends.
        replaceAd(null);
    }

    // Swaps in the new ad holder, destroying the ad held before.
    public final void replaceAd(NativeAdHolder nativeAdHolder) {
        X0_2 x0_2;
        Object value;
        do {
            x0_2 = this.adState;
            value = x0_2.getValue();
            NativeAdHolder nativeAdHolder2 = (NativeAdHolder) value;
            NativeAd nativeAd = nativeAdHolder2 == null ? null : nativeAdHolder2.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } while (!x0_2.i(value, nativeAdHolder));
    }
}
