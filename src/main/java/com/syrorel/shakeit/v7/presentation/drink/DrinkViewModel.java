/*
 * Exposes the drink screen's state as Kotlin flows built over the drink and ad repositories. The
 * total and progress for the selected date are re-queried whenever that date changes. The ad unit
 * id and the cup size are shared eagerly, while the other flows run only while collected. The
 * currently shown native ad sits in a mutable flow, and the old ad is destroyed whenever it is
 * swapped out or the view model is cleared.
 */
package com.syrorel.shakeit.v7.presentation.drink;

import repository.AdRepository;

import repositories.DrinkRepository;

import model.LoadingState;

import util.AttributeUtils;

import viewmodel.BaseViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;
import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl;

import com.syrorel.shakeit.v7.presentation.main.NativeAdState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.datetime.LocalDate;

public final class DrinkViewModel extends BaseViewModel {
    public final DrinkRepository drinkRepository;
    public final MutableStateFlow selectedDate;
    public final StateFlow dailyTotal;
    public final StateFlow dailyProgress;
    public final SharedFlow<String> nativeAdFlow;
    public final MutableStateFlow adState;
    public final StateFlow adStateReadOnly;
    public final StateFlow todayDrinks;
    public final StateFlow unitFlow;

    public DrinkViewModel(DrinkRepository drinkRepository, AdRepository adRepository) {
        this.drinkRepository = drinkRepository;
        LocalDate.Companion dateCompanion = LocalDate.Companion;
        // The selected date starts at the current date, and both per-day flows below follow its
        // changes.
        this.selectedDate = StateFlowKt.MutableStateFlow(AttributeUtils.currentDate());
        LoadingState loadingState = new LoadingState(0.0f);
        // transformLatest cancels the repository flow for the previous date when a new date
        // arrives. WhileSubscribed with a zero stop timeout halts the upstream as soon as the last
        // collector leaves, and LoadingState of 0 is the value seen before the first emission.
        this.dailyTotal = FlowKt.stateIn(FlowKt.transformLatest(this.selectedDate, (collector, date, continuation) -> FlowKt.emitAll(collector, this.drinkRepository.getDrinkAmountFlow((LocalDate) date), continuation)), scope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), loadingState);
        float f3 = 0.0f;
        // Progress follows the same date-switching scheme and starts at 0 until the repository
        // emits.
        this.dailyProgress = FlowKt.stateIn(FlowKt.transformLatest(this.selectedDate, (collector, date, continuation) -> FlowKt.emitAll(collector, this.drinkRepository.getDrinkProgressFlow((LocalDate) date), continuation)), scope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Float.valueOf(f3));
        Flow adUnitIdFlow = ((AdRepositoryImpl) adRepository).getDrinkNativeAdUnitIdFlow();
        CoroutineScope viewModelScope = scope();
        SharingStarted u0 = SharingStarted.Companion.getEagerly();
        // Sharing starts eagerly with a replay of 1, so a late collector still receives the latest
        // ad unit id.
        this.nativeAdFlow = FlowKt.shareIn(adUnitIdFlow, viewModelScope, u0, 1);
        // No ad is held at first; the read-only view below lets collectors observe ads without
        // replacing them.
        this.adState = StateFlowKt.MutableStateFlow(null);
        this.adStateReadOnly = FlowKt.asStateFlow(this.adState);
        DrinkRepositoryImpl repository = (DrinkRepositoryImpl) drinkRepository;
        // This value stays null until a collector subscribes and the repository emits, which is
        // why DrinkClickAction kind 5 checks for null.
        this.todayDrinks = FlowKt.stateIn(repository.getCurrentDrinkGoalFlow(), scope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        // The cup size is collected eagerly for the whole life of the view-model scope but still
        // starts as null.
        this.unitFlow = FlowKt.stateIn(repository.getOneCupSizeFlow(), scope(), u0, null);
    }

    @Override
    public final void onCleared() {
        // Passing null destroys the held ad and leaves the slot empty, so no ad outlives the view
        // model.
        replaceAd(null);
    }

    // Swaps in the new ad holder, destroying the ad held before.
    public final void replaceAd(NativeAdState nativeAdHolder) {
        MutableStateFlow x0_2;
        Object value;
        // Compare-and-set loop: if another thread changed the slot between the read and the swap,
        // the loop reads again and retries until the new holder is stored.
        do {
            x0_2 = this.adState;
            value = x0_2.getValue();
            NativeAdState nativeAdHolder2 = (NativeAdState) value;
            NativeAd nativeAd = nativeAdHolder2 == null ? null : nativeAdHolder2.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } while (!x0_2.compareAndSet(value, nativeAdHolder));
    }
}
