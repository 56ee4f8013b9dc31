package com.syrorel.shakeit.v7.presentation.notificationsetting;

import androidx.datastore.core.l_2;

import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl;

import java.util.List;

import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.k_2;

import collections.CollectionUtils;

import drink.DrinkRepository;

import viewmodel.BaseViewModel;

public final class NotificationSettingViewModel extends BaseViewModel {
    public final K0 drinkReminderEnabled;
    public final K0 intervalOptions;
    public final DrinkRepository repository;
    public final K0 reminderTimeRange;

    public NotificationSettingViewModel(DrinkRepository drinkRepository) {
        this.repository = drinkRepository;
        // The constructor throws ClassCastException unless the repository is a
        // DrinkRepositoryImpl, because its flows are read directly.
        DrinkRepositoryImpl drinkRepositoryImpl = (DrinkRepositoryImpl) drinkRepository;
        this.drinkReminderEnabled = k_2.A(drinkRepositoryImpl.showReminderFlow, scope(), R0_2.a(3), false);
        // Starts as null, which the time picker actions turn into 0:00.
        this.reminderTimeRange = k_2.A(drinkRepositoryImpl.reminderTimeFlow, scope(), R0_2.a(3), null);
        // selectable reminder intervals
        Integer interval15 = 15;
        Integer interval30 = 30;
        Integer interval60 = 60;
        Integer interval90 = 90;
        Integer interval120 = 120;
        List options = CollectionUtils.listOf(new Integer[]{interval15, interval30, interval60, interval90, interval120});
        // The same five values, 15 to 120, are passed again as the starting list, so both lists
        // must be changed together.
        this.intervalOptions = k_2.A(new l_2(options, 6), scope(), R0_2.a(3), CollectionUtils.listOf(new Integer[]{interval15, interval30, interval60, interval90, interval120}));
    }
}
