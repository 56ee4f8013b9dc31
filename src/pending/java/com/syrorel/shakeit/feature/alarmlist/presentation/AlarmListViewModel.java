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
import datetime.LocalDateCompanion;
import dateutil.AttributeUtils;
import viewmodel.BaseViewModel;

import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.U0;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.datetime.LocalDate;

/**
 * Alarm list state: screen, alarm update, observe, save and ad streams, all rebuilt from a shared
 * refresh trigger.
 */
public final class AlarmListViewModel extends BaseViewModel {
    public final DeleteAlarmUseCase alarmUseCase;
    public final UpdateAlarmOnUseCase alarmSettingUseCase;
    public final androidx.datastore.core.n_2 dataStore;
    public final X0_2 currentDateTime;
    public final K0 state;
    public final K0 alarmUpdateState;
    public final K0 alarmObserveState;
    public final K0 alarmSaveState;
    public final K0 adState;
    public final X0_2 _refreshMutable;
    public final K0 refresh;

    public AlarmListViewModel(GetShopRewardTakenStreamUseCase getAlarmListRewardUseCase,
            InventoryStatusUseCase getInventoryUseCase, AlarmObserveUseCase alarmObserveUseCase,
            AlarmUpdateUseCase alarmUpdateUseCase, AlarmSaveUseCase alarmSaveUseCase,
            DeleteAlarmUseCase alarmUseCase, UpdateAlarmOnUseCase alarmSettingUseCase,
            GetAlarmListRewardTakenStreamUseCaseFactory rewardTakenStreamFactory, GetAlarmListRewardTakenStreamUseCase rewardTakenStreamUseCase,
            androidx.datastore.core.n_2 dataStore) {
        this.alarmUseCase = alarmUseCase;
        this.alarmSettingUseCase = alarmSettingUseCase;
        this.dataStore = dataStore;
        AlarmListViewModel$refreshTriggerStream$1 refreshBlock = new AlarmListViewModel$refreshTriggerStream$1(null);
        L0_2 refreshSource = new L0_2(refreshBlock);
        kotlinx.coroutines.internal.d_2 refreshScope = viewModelScope();
        U0 started = R0_2.a;
        // Shared so that state, observe and save all restart together from one refresh source.
        J0_2 refreshTriggerStream = kotlinx.coroutines.flow.k_2.y(refreshSource, refreshScope, started);
        LocalDateCompanion dateCompanion = LocalDate.Companion;
        // Captured once at construction; the ad stream refreshes only when this value is replaced.
        currentDateTime = kotlinx.coroutines.flow.k_2.c(AttributeUtils.now());
        // Shows LoadingState until the reward and inventory streams first emit.
        state = kotlinx.coroutines.flow.k_2.A(kotlinx.coroutines.flow.k_2.B(refreshTriggerStream,
                new AlarmListViewModel$special$$inlined$flatMapLatest$1(null, getAlarmListRewardUseCase, getInventoryUseCase)), viewModelScope(), started, LoadingState.INSTANCE);
        kotlinx.coroutines.flow.i_2 updateStream = alarmUpdateUseCase.repository.stream();
        alarmUpdateState = kotlinx.coroutines.flow.k_2.A(new SourceFlow(updateStream, 13), viewModelScope(), started, AlarmUpdateInitialState.INSTANCE);
        kotlinx.coroutines.flow.internal.i_2 observedAlarms = kotlinx.coroutines.flow.k_2.B(refreshTriggerStream,
                new AlarmListViewModel$special$$inlined$flatMapLatest$2(null, alarmObserveUseCase));
        // Variant 0 selects the observe collector in SwitchableFlow.
        alarmObserveState = kotlinx.coroutines.flow.k_2.A(new SwitchableFlow(observedAlarms, 0), viewModelScope(), started, AlarmObserveInitialState.INSTANCE);
        kotlinx.coroutines.flow.internal.i_2 savedAlarms = kotlinx.coroutines.flow.k_2.B(refreshTriggerStream,
                new AlarmListViewModel$special$$inlined$flatMapLatest$3(null, alarmSaveUseCase));
        // Variant 1 selects the save collector in SwitchableFlow.
        alarmSaveState = kotlinx.coroutines.flow.k_2.A(new SwitchableFlow(savedAlarms, 1), viewModelScope(), started, AlarmSaveInitialState.INSTANCE);
        // Two chained flatMapLatest steps: a new date cancels the old reward-taken lookups before
        // starting new ones.
        adState = kotlinx.coroutines.flow.k_2.A(kotlinx.coroutines.flow.k_2.B(kotlinx.coroutines.flow.k_2.B(currentDateTime,
                new AlarmListViewModel$special$$inlined$flatMapLatest$4(null, rewardTakenStreamFactory)),
                new AlarmListViewModel$special$$inlined$flatMapLatest$5(null, rewardTakenStreamUseCase)), viewModelScope(), started, NoAdState.INSTANCE);
        // Starts null, meaning no refresh requested; the read-only view follows.
        _refreshMutable = kotlinx.coroutines.flow.k_2.c(null);
        refresh = new K0(_refreshMutable);
    }

    public final void performDelete(int alarmId) {
        // Launched in viewModelScope, so the delete is cancelled when the view model is cleared.
        kotlinx.coroutines.G_2.B(viewModelScope(), null, null, new AlarmListViewModel$performDelete$1(this, alarmId, null), 3);
    }

    /**
     * Fire-and-forget; this call returns before the reward is taken.
     */
    public final void performTakeReward(AlarmListAction action) {
        kotlinx.coroutines.G_2.B(viewModelScope(), null, null, new AlarmListViewModel$performTakeReward$1(this, action, null), 3);
    }

    /**
     * Launched asynchronously; rapid toggles may run concurrently with no ordering guarantee.
     */
    public final void performUpdateOn(int alarmId, boolean on) {
        kotlinx.coroutines.G_2.B(viewModelScope(), null, null, new AlarmListViewModel$performUpdateOn$1(this, alarmId, on, null), 3);
    }
}
