package com.syrorel.shakeit.v8.feature.myday;

import android.os.Build;

import repository.AdRepository;

import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory;
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCaseFactory;

import util.AttributeUtils;

import kotlinx.coroutines.flow.C0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.k_2;

import com.syrorel.shakeit.data.step.repository.StepRepository;
import stepdetail.StepDetailRepository;
import viewmodel.BaseViewModel;

/**
 * Builds the step, step detail and reward states for the my day screen.
 */
public final class MyDayViewModel extends BaseViewModel {
    public final androidx.datastore.core.n_2 dataStore;
    public final X0_2 today;
    public final K0 stepUiState;
    public final K0 stepDetailState;
    public final K0 rewardUiState;

    public MyDayViewModel(StepRepository stepRepository, StepDetailRepository stepDetailRepository, PermissionRepositoryImpl permissionRepository, GetAlarmListRewardTakenStreamUseCaseFactory getAlarmListRewardTakenStreamUseCaseFactory, GetShopRewardTakenStreamUseCaseFactory getShopRewardTakenStreamUseCaseFactory, AdRepository adRepository, androidx.datastore.core.n_2 dataStore) {
        this.dataStore = dataStore;
        // today is set once, at construction; step details follow this value and do not roll over
        // to a new day by themselves.
        this.today = k_2.c(AttributeUtils.today());
        // Activity recognition needs a runtime permission only from API 29 on.
        Flow permissionFlow = Build.VERSION.SDK_INT >= 29 ?
                new SourceFlow(permissionRepository.observePermissionStatus("android.permission.ACTIVITY_RECOGNITION"), 20) :
                new androidx.datastore.core.l_2(Boolean.TRUE, 6);

        // Emits again when either the permission or the step count changes.
        Flow combinedFlow = new C0(permissionFlow, ((StepRepository) stepRepository).getStepCountStream(), new MyDayViewModel$stepUiStateStream$2(null));
        // stepRepository must be a StepRepositoryImpl for the cast above; flatMapLatest cancels
        // the previous inner flow on every new combined value.
        this.stepUiState = k_2.A(k_2.B(combinedFlow, new MyDayViewModel$special$$inlined$flatMapLatest$1(null, this, stepRepository)), this.scope(), R0_2.a, MyDayNone.instance);

        this.stepDetailState = k_2.A(k_2.B(this.today, new MyDayViewModel$special$$inlined$flatMapLatest$2(null, stepDetailRepository)), this.scope(), R0_2.a, StepDetailNone.instance);

        MyDayViewModel$rewardUiStateStream$1 rewardUiStream = new MyDayViewModel$rewardUiStateStream$1(adRepository, null);
        // Each new value from the reward stream restarts the alarm-list and shop reward streams.
        this.rewardUiState = k_2.A(
                k_2.B(new L0_2(rewardUiStream),
                        new MyDayViewModel$special$$inlined$flatMapLatest$3(null, getAlarmListRewardTakenStreamUseCaseFactory, this, getShopRewardTakenStreamUseCaseFactory)),
                this.scope(), R0_2.a, NoRewardState.instance);
    }
}
