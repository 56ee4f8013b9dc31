/*
 * Derives the My Day screen states, each collected from construction on. The step state comes from
 * activity recognition permission and step counting activation. The step detail comes from the
 * drink repository for the current day, and the reward state comes from the rewarded ad unit id.
 * Each stage uses transformLatest, so a new upstream value cancels the work for the previous one.
 */
package com.syrorel.shakeit.v8.feature.myday;

import android.os.Build;

import repository.AdRepository;

import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory;
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCaseFactory;

import util.AttributeUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.syrorel.shakeit.data.step.repository.StepRepository;
import repositories.DrinkRepository;
import viewmodel.BaseViewModel;

public final class MyDayViewModel extends BaseViewModel {
    public final androidx.datastore.core.n_2 dataStore;
    public final MutableStateFlow today;
    public final StateFlow<StepState> stepUiState;
    public final StateFlow<MyDayMarker> stepDetailState;
    public final StateFlow<RewardState> rewardUiState;

    public MyDayViewModel(StepRepository stepRepository, DrinkRepository stepDetailRepository, PermissionRepositoryImpl permissionRepository, GetAlarmListRewardTakenStreamUseCaseFactory getAlarmListRewardTakenStreamUseCaseFactory, GetShopRewardTakenStreamUseCaseFactory getShopRewardTakenStreamUseCaseFactory, AdRepository adRepository, androidx.datastore.core.n_2 dataStore) {
        this.dataStore = dataStore;
        // Set once from AttributeUtils.today(); the detail state follows this flow, so writing a
        // new date restarts the detail query for that day.
        this.today = StateFlowKt.MutableStateFlow(AttributeUtils.today());
        // Activity recognition needs a runtime permission only from API 29 on.
        Flow permissionFlow = Build.VERSION.SDK_INT >= 29 ?
                new SourceFlow(permissionRepository.getPermissionStatusStream("android.permission.ACTIVITY_RECOGNITION"), 20) :
                FlowKt.flowOf(Boolean.TRUE);

        // combine waits until both flows have emitted once, then emits again whenever either
        // changes. stepCountingOn reduces the granted flag and the activation flag to one boolean.
        Flow combinedFlow = FlowKt.combine(permissionFlow, ((StepRepository) stepRepository).getActivationFlow(), (granted, on, continuation) -> MyDayViewModelStreamsKt.stepCountingOn((Boolean) granted, (Boolean) on));
        // The value is MyDayNone.instance until the combined flow first produces a state; each new
        // counting flag restarts stepUiStateFlatMapLatest with the step repository.
        this.stepUiState = FlowKt.stateIn(FlowKt.transformLatest(combinedFlow, (collector, countingOn, continuation) -> MyDayViewModelStreamsKt.stepUiStateFlatMapLatest(this, (kotlinx.coroutines.flow.FlowCollector) collector, (Boolean) countingOn, stepRepository, continuation)), this.scope(), SharingStarted.Companion.getEagerly(), MyDayNone.instance);

        this.stepDetailState = FlowKt.stateIn(FlowKt.transformLatest(this.today, (collector, day, continuation) -> MyDayViewModelStreamsKt.drinkUiStateFlatMapLatest((kotlinx.coroutines.flow.FlowCollector) collector, (kotlinx.datetime.LocalDate) day, stepDetailRepository, continuation)), this.scope(), SharingStarted.Companion.getEagerly(), StepDetailNone.instance);

        // Uses the same rewardedAdUnitIdStream helper as MyDayAdViewModel. Each id restarts the
        // reward stream built from both reward-taken use case factories, and the state starts at
        // NoRewardState.
        Flow rewardUiStream = MyDayAdViewModelRewardedAdUnitIdStreamKt.rewardedAdUnitIdStream(adRepository);
        this.rewardUiState = FlowKt.stateIn(
                FlowKt.transformLatest(rewardUiStream,
                        (collector, rewardedAdUnitId, continuation) -> MyDayViewModelStreamsKt.rewardUiStateFlatMapLatest(this, (kotlinx.coroutines.flow.FlowCollector) collector, (String) rewardedAdUnitId, getAlarmListRewardTakenStreamUseCaseFactory, getShopRewardTakenStreamUseCaseFactory, continuation)),
                this.scope(), SharingStarted.Companion.getEagerly(), NoRewardState.instance);
    }
}
