package com.syrorel.shakeit.v7.presentation.bedtime;

import base.BaseViewModel;

import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase;
import com.syrorel.shakeit.v7.data.repository.BedtimeRepository;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.M_2;
import kotlinx.coroutines.flow.P0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;

import settings.SettingsRepository;

/**
 * Holds bedtime, reward and alarm state for the bedtime screen and reacts to repository and shared
 * result events for the life of its scope.
 */
public final class BedtimeViewModel extends BaseViewModel {
    public final BedtimeRepository repository;
    public final SettingsRepository settings;
    public final RewardRepositoryImpl rewardRepository;
    public final K0 rewardState;
    public final P0_2 bedtimeRequests;
    public final J0_2 bedtimeRequestsFlow;
    public final BedtimeEvents events;
    public final K0 alarmEnabled;
    public final K0 alarmState;

    public BedtimeViewModel(BedtimeRepository repository, AlarmUpdateUseCase alarmUpdateUseCase, SettingsRepository settings, RewardRepositoryImpl rewardRepository) {
        this.repository = repository;
        this.settings = settings;
        this.rewardRepository = rewardRepository;

        BedtimeViewModel$rewardFlow$1 rewardFlow = new BedtimeViewModel$rewardFlow$1(this, null);
        L0_2 rewardFlow2 = new L0_2(rewardFlow);
        // Reward state starts as null until the first value from the reward flow arrives.
        this.rewardState = k_2.A(rewardFlow2, viewModelScope(), R0_2.a(3), null);
        this.bedtimeRequests = k_2.b(0, 7, null);
        this.bedtimeRequestsFlow = new J0_2(bedtimeRequests);
        this.events = BedtimeEvents.instance;
        // Bedtime-mode flag reads as false until the repository flow emits.
        this.alarmEnabled = k_2.A(repository.getBedtimeModeFlow(), viewModelScope(), R0_2.a(3), Boolean.FALSE);
        kotlinx.coroutines.flow.i_2 alarmFlow2 = alarmUpdateUseCase.repository.getAlarmsFlow();
        // Alarm state starts as null until the alarm list is first delivered.
        this.alarmState = k_2.A(new TaggedFlow(1, alarmFlow2, this), viewModelScope(), R0_2.a(3), null);
        P0_2 repositoryEvents = repository.getBedtimeModeSuccessEvents();
        BedtimeViewModel$1 collector1 = new BedtimeViewModel$1(this, null);
        M_2 flow = new M_2(repositoryEvents, collector1, 1);
        // Collection runs in the view-model scope, so it stops when the view model is cleared.
        k_2.v(flow, viewModelScope());
        J0_2 resultEventsFlow = BedtimeEvents.resultEventsFlow;
        BedtimeViewModel$2 collector2 = new BedtimeViewModel$2(this, null);
        // Listens to the process-wide result stream, so results emitted by any screen reach this
        // view model while it is alive.
        k_2.v(new M_2(resultEventsFlow, collector2, 1), viewModelScope());
    }

    /**
     * Writes the flag synchronously so observers see the change at once, then launches the
     * remaining work asynchronously; that work may finish after this returns or be cancelled with
     * the scope.
     */
    public final void setBedtimeInProgress(boolean isBedtimeInProgress) {
        X0_2 state = (X0_2) this.repository.getBedtimeModeFlow();
        Boolean value = isBedtimeInProgress;
        state.getClass();
        state.k(null, value);
        G_2.B(viewModelScope(), null, null, new BedtimeViewModel$performSetBedtimeInProgress$1(isBedtimeInProgress, this, null), 3);
    }
}
