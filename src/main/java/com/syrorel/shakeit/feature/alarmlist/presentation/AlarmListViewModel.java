/*
 * Presents the alarm list screen as a set of StateFlows, all started eagerly in the view model
 * scope. One shared refresh trigger stream restarts the screen state, the next-alarm stream and
 * the all-alarms stream through transformLatest. A date held in currentDateTime drives a two-stage
 * chain from the reward-taken flag to the ad state. The perform methods launch fire-and-forget
 * coroutines in the same scope, and the delete-confirmation slot is exposed read-only through
 * refresh.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

import com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmSaveUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.DeleteAlarmUseCase;
import com.syrorel.shakeit.domain.alarm.usecase.UpdateAlarmOnUseCase;
import com.syrorel.shakeit.domain.inventory.usecase.InventoryStatusUseCase;
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCase;
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory;
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCase;
import com.syrorel.shakeit.core.consent.SourceFlow;
import util.AttributeUtils;
import viewmodel.BaseViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.datetime.LocalDate;

public final class AlarmListViewModel extends BaseViewModel {
    public final DeleteAlarmUseCase alarmUseCase;
    public final UpdateAlarmOnUseCase alarmSettingUseCase;
    public final androidx.datastore.core.n_2 dataStore;
    /**
     * Date that keys the reward-taken lookup; writing a new date cancels and restarts the whole
     * adState chain.
     */
    public final MutableStateFlow currentDateTime;
    /**
     * Ad-free screen state, which holds LoadingState until the first emission after a refresh
     * trigger.
     */
    public final StateFlow<ScreenState> state;
    /**
     * Holds the latest sleep schedule, starting at AlarmUpdateInitialState.
     */
    public final StateFlow<AlarmListUiAction> alarmUpdateState;
    /**
     * Time left until the next alarm, derived through SwitchableFlow variant 0.
     */
    public final StateFlow<RemainingTime> alarmObserveState;
    /**
     * All saved alarms, derived through SwitchableFlow variant 1.
     */
    public final StateFlow<AlarmListUiModel> alarmSaveState;
    public final StateFlow<AdState> adState;
    public final MutableStateFlow<navigation.DeleteAlarmConfirmDialogTrigger> _refreshMutable;
    public final StateFlow<navigation.DeleteAlarmConfirmDialogTrigger> refresh;

    public AlarmListViewModel(GetShopRewardTakenStreamUseCase getAlarmListRewardUseCase,
            InventoryStatusUseCase getInventoryUseCase, AlarmObserveUseCase alarmObserveUseCase,
            AlarmUpdateUseCase alarmUpdateUseCase, AlarmSaveUseCase alarmSaveUseCase,
            DeleteAlarmUseCase alarmUseCase, UpdateAlarmOnUseCase alarmSettingUseCase,
            GetAlarmListRewardTakenStreamUseCase rewardTakenStreamFactory, GetAlarmListRewardTakenStreamUseCaseFactory rewardTakenStreamUseCase,
            androidx.datastore.core.n_2 dataStore) {
        this.alarmUseCase = alarmUseCase;
        this.alarmSettingUseCase = alarmSettingUseCase;
        this.dataStore = dataStore;
        kotlin.jvm.functions.Function2 refreshBlock = (collector, continuation) -> RefreshTriggerStreamKt.refreshTriggerStream((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
        Flow refreshSource = kotlinx.coroutines.flow.FlowKt.flow(refreshBlock);
        kotlinx.coroutines.CoroutineScope refreshScope = viewModelScope();
        SharingStarted started = SharingStarted.Companion.getEagerly();
        // Replay 1 lets each of the three transformLatest chains, which subscribe one after
        // another, still receive the latest trigger, while the upstream block runs only once.
        SharedFlow refreshTriggerStream = kotlinx.coroutines.flow.FlowKt.shareIn(refreshSource, refreshScope, started, 1);
        LocalDate.Companion dateCompanion = LocalDate.Companion;
        // The initial date is read once during construction.
        currentDateTime = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(AttributeUtils.currentDate());
        // Each trigger cancels the running shopAdFreeFlow and starts a new one with the reward and
        // inventory use cases.
        state = kotlinx.coroutines.flow.FlowKt.stateIn(kotlinx.coroutines.flow.FlowKt.transformLatest(refreshTriggerStream,
                (collector, trigger, continuation) -> FlatMapLatest1Kt.shopAdFreeFlow((kotlinx.coroutines.flow.FlowCollector) collector, getAlarmListRewardUseCase, getInventoryUseCase, continuation)), viewModelScope(), started, LoadingState.INSTANCE);
        kotlinx.coroutines.flow.Flow updateStream = alarmUpdateUseCase.repository.getSleepSchedule();
        // Reads the sleep schedule once, with no link to the refresh trigger.
        alarmUpdateState = kotlinx.coroutines.flow.FlowKt.stateIn(new SourceFlow(updateStream, 13), viewModelScope(), started, AlarmUpdateInitialState.INSTANCE);
        kotlinx.coroutines.flow.Flow observedAlarms = kotlinx.coroutines.flow.FlowKt.transformLatest(refreshTriggerStream,
                (collector, trigger, continuation) -> FlatMapLatest3Kt.nextAlarmFlow((kotlinx.coroutines.flow.FlowCollector) collector, alarmObserveUseCase, continuation));
        // Variant 0 makes SwitchableFlow wrap collection in NextAlarmTimeCollector.
        alarmObserveState = kotlinx.coroutines.flow.FlowKt.stateIn(new SwitchableFlow(observedAlarms, 0), viewModelScope(), started, AlarmObserveInitialState.INSTANCE);
        kotlinx.coroutines.flow.Flow savedAlarms = kotlinx.coroutines.flow.FlowKt.transformLatest(refreshTriggerStream,
                (collector, trigger, continuation) -> FlatMapLatest2Kt.allAlarmsFlow((kotlinx.coroutines.flow.FlowCollector) collector, alarmSaveUseCase, continuation));
        // Variant 1 selects AlarmListSortCollector, because any variant other than 0 does.
        alarmSaveState = kotlinx.coroutines.flow.FlowKt.stateIn(new SwitchableFlow(savedAlarms, 1), viewModelScope(), started, AlarmSaveInitialState.INSTANCE);
        // The first stage turns each date into its reward-taken Boolean stream. The second stage
        // turns each Boolean into rewarded ad states, and a newer value at either stage cancels
        // the work still running downstream of it.
        adState = kotlinx.coroutines.flow.FlowKt.stateIn(kotlinx.coroutines.flow.FlowKt.transformLatest(kotlinx.coroutines.flow.FlowKt.transformLatest(currentDateTime,
                (collector, date, continuation) -> FlatMapLatest4Kt.alarmListRewardTakenFlow((kotlinx.coroutines.flow.FlowCollector) collector, rewardTakenStreamFactory, (LocalDate) date, continuation)),
                (collector, taken, continuation) -> FlatMapLatest5Kt.rewardedAdStateFlow((kotlinx.coroutines.flow.FlowCollector) collector, rewardTakenStreamUseCase, (Boolean) taken, continuation)), viewModelScope(), started, NoAdState.INSTANCE);
        // Starts null, meaning no alarm waits for the delete confirmation; the read-only view follows.
        _refreshMutable = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        refresh = kotlinx.coroutines.flow.FlowKt.asStateFlow(_refreshMutable);
    }

    /**
     * Returns at once and runs the delete in viewModelScope, so the work is cancelled if the view
     * model is cleared before it finishes.
     */
    public final void performDelete(int alarmId) {
        kotlinx.coroutines.BuildersKt.launch(viewModelScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PerformDeleteKt.performDelete(this, alarmId, continuation));
    }

    public final void performTakeReward(AlarmListAction action) {
        // Uses the same fire-and-forget launch as performDelete and hands the action to
        // performTakeReward.
        kotlinx.coroutines.BuildersKt.launch(viewModelScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PerformTakeRewardKt.performTakeReward(this, action, continuation));
    }

    public final void performUpdateOn(int alarmId, boolean on) {
        // Launches the on/off update for the given alarm id without waiting for it to finish.
        kotlinx.coroutines.BuildersKt.launch(viewModelScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PerformUpdateOnKt.performUpdateOn(this, alarmId, on, continuation));
    }
}
