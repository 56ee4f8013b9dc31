/*
 * Backs the bedtime screen by turning the repository, sleep-schedule and reward sources into state
 * flows that live in the view model scope and run only while they are observed. The constructor
 * wires everything at once: the reward, bedtime-mode and schedule streams become state, and
 * collectors are launched for the repository's success events and the shared result events.
 * setBedtimeInProgress writes the new flag straight into the repository's mode flow, so
 * alarmEnabled follows it, and then starts a coroutine with the requested value.
 */
package com.syrorel.shakeit.v7.presentation.bedtime;

import base.BaseViewModel;

import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.data.reward.repository.RewardRepositoryImpl;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase;
import com.syrorel.shakeit.v7.data.repository.BedtimeRepository;

import resource.ResourceHolder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class BedtimeViewModel extends BaseViewModel {
    public final BedtimeRepository repository;
    public final ResourceHolder settings;
    public final RewardRepositoryImpl rewardRepository;
    public final StateFlow<model.Reward> rewardState;
    public final MutableSharedFlow bedtimeRequests;
    public final SharedFlow bedtimeRequestsFlow;
    public final BedtimeEvents events;
    public final StateFlow<Boolean> alarmEnabled;
    public final StateFlow alarmState;

    public BedtimeViewModel(BedtimeRepository repository, AlarmUpdateUseCase alarmUpdateUseCase, ResourceHolder settings, RewardRepositoryImpl rewardRepository) {
        this.repository = repository;
        this.settings = settings;
        this.rewardRepository = rewardRepository;

        BedtimeViewModel$rewardFlow$1 rewardFlow = new BedtimeViewModel$rewardFlow$1(this, null);
        Flow rewardFlow2 = FlowKt.flow(rewardFlow);
        // WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last subscriber
        // leaves but never expires the cached value, so a returning observer sees the last reward;
        // null is the value only before the first emission.
        this.rewardState = FlowKt.stateIn(rewardFlow2, viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        // A local request stream with no replay or buffer: emits suspend until collectors take
        // them, and they are lost when nobody is collecting.
        this.bedtimeRequests = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.bedtimeRequestsFlow = FlowKt.asSharedFlow(bedtimeRequests);
        this.events = BedtimeEvents.instance;
        // Starts as false until the repository's bedtime mode flow emits; setBedtimeInProgress
        // writes into that same flow.
        this.alarmEnabled = FlowKt.stateIn(repository.getBedtimeModeFlow(), viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Boolean.FALSE);
        Flow alarmFlow2 = alarmUpdateUseCase.repository.getSleepSchedule();
        // The schedule is wrapped in a TaggedFlow with tag 1 and this view model before being held
        // as state; it stays null until the wrapped flow first emits.
        this.alarmState = FlowKt.stateIn(new TaggedFlow(1, alarmFlow2, this), viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);
        SharedFlow repositoryEvents = repository.getBedtimeModeSuccessEvents();
        BedtimeViewModel$1 collector1 = new BedtimeViewModel$1(this, null);
        Flow flow = FlowKt.onEach(repositoryEvents, collector1);
        // launchIn starts collecting at once in the view model scope, so success events are
        // handled for the whole life of the view model, whether or not the UI is subscribed.
        FlowKt.launchIn(flow, viewModelScope());
        SharedFlow resultEventsFlow = BedtimeEvents.resultEventsFlow;
        BedtimeViewModel$2 collector2 = new BedtimeViewModel$2(this, null);
        // Result events come from the BedtimeEvents singleton streams, so an event emitted
        // anywhere in the process reaches this collector while the view model scope is alive.
        FlowKt.launchIn(FlowKt.onEach(resultEventsFlow, collector2), viewModelScope());
    }

    public final void setBedtimeInProgress(boolean isBedtimeInProgress) {
        // The cast requires the repository to return a MutableStateFlow; any other flow type
        // throws ClassCastException here.
        MutableStateFlow state = (MutableStateFlow) this.repository.getBedtimeModeFlow();
        Boolean value = isBedtimeInProgress;
        // getClass acts as a null check and throws NullPointerException if the repository returned
        // null.
        state.getClass();
        // The flag is written before the coroutine is launched, so alarmEnabled, which reads this
        // same flow, changes without waiting for the coroutine.
        state.setValue(value);
        // Launched in the view model scope with the requested flag and this view model, so it is
        // cancelled when the view model is cleared.
        BuildersKt.launch(viewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BedtimeViewModel$performSetBedtimeInProgress$1(isBedtimeInProgress, this, null));
    }
}
