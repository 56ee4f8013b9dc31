/*
 * Holds the notification settings screen state as three StateFlows, each built in the constructor
 * with stateIn on the view model's scope. Two of them mirror flows exposed by the repository,
 * which is cast to DrinkRepositoryImpl to reach them. The third emits a fixed list of five
 * interval values.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting;

import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.CollectionsKt;

import repositories.DrinkRepository;

import viewmodel.BaseViewModel;

public final class NotificationSettingViewModel extends BaseViewModel {
    public final StateFlow drinkReminderEnabled;
    public final StateFlow intervalOptions;
    public final DrinkRepository repository;
    public final StateFlow reminderTimeRange;

    public NotificationSettingViewModel(DrinkRepository drinkRepository) {
        this.repository = drinkRepository;
        // The cast throws ClassCastException if any other DrinkRepository implementation is
        // injected.
        DrinkRepositoryImpl drinkRepositoryImpl = (DrinkRepositoryImpl) drinkRepository;
        // WhileSubscribed(0, Long.MAX_VALUE) stops collecting upstream as soon as the last
        // subscriber leaves, and it never expires the cached value. Until the first emission the
        // value is false; reminderTimeRange below starts at null instead.
        this.drinkReminderEnabled = FlowKt.stateIn(drinkRepositoryImpl.oneCupSizeState, scope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), false);
        this.reminderTimeRange = FlowKt.stateIn(drinkRepositoryImpl.drinkUnitState, scope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        // selectable reminder intervals
        Integer interval15 = 15;
        Integer interval30 = 30;
        Integer interval60 = 60;
        Integer interval90 = 90;
        Integer interval120 = 120;
        List options = CollectionsKt.listOf(new Integer[]{interval15, interval30, interval60, interval90, interval120});
        // The initial value repeats the same five numbers, so collectors see [15, 30, 60, 90, 120]
        // even before flowOf emits.
        this.intervalOptions = FlowKt.stateIn(FlowKt.flowOf(options), scope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), CollectionsKt.listOf(new Integer[]{interval15, interval30, interval60, interval90, interval120}));
    }
}
