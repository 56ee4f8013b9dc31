package com.syrorel.shakeit.v8.feature.sleeplist.main;

import android.os.Build;

import repository.AdRepository;
import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.dream.repository.DreamRepositoryImpl;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.data.sleep.repository.SleepRepository;
import com.syrorel.shakeit.domain.reward.usecase.GetAlarmListRewardTakenStreamUseCaseFactory;
import com.syrorel.shakeit.domain.reward.usecase.GetShopRewardTakenStreamUseCaseFactory;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepRecordUseCase;
import datetime.DateTimeUtils;
import dream.DreamRepository;
import kotlinx.coroutines.flow.C0;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.X0_2;
import sleep.SleepLogRepository;
import viewmodel.BaseViewModel;

/**
 * Holds the sleep, dream and reward UI states for the sleep list, all collected in the view model
 * scope.
 */
public final class SleepListViewModel extends BaseViewModel {

    public final androidx.datastore.core.n_2 preferences;

    public final X0_2 sleepDate = kotlinx.coroutines.flow.k_2.c(DateTimeUtils.currentDate());
    public final K0 sleepUiState;

    public final K0 dreamUiState;

    public final K0 rewardUiState;

    public SleepListViewModel(
        SleepLogRepository sleepLogRepository,
        DreamRepository dreamRepository,
        PermissionRepositoryImpl permissionRepository,
        SleepRecordUseCase sleepRecordUseCase,
        GetAlarmListRewardTakenStreamUseCaseFactory alarmListRewardTakenStreamUseCaseFactory,
        GetShopRewardTakenStreamUseCaseFactory shopRewardTakenStreamUseCaseFactory,
        AdRepository repository,
        androidx.datastore.core.n_2 preferences
    ) {

        this.preferences = preferences;

        // The cast means the sleep log repository must be a SleepRepository.
        final SleepRepository sleepRepository = (SleepRepository) sleepLogRepository;
        final kotlinx.coroutines.flow.i_2 sleepState;
        // Sleep tracking needs the activity recognition permission, available from Android Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            final kotlinx.coroutines.flow.i_2 activityRecognitionPermission;
            // Always true inside the outer branch, so the constant TRUE flow is never used here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activityRecognitionPermission = new SourceFlow(permissionRepository.observePermissionStatus(
                    "android.permission.ACTIVITY_RECOGNITION"), 22);
            } else {
                activityRecognitionPermission = new androidx.datastore.core.l_2(Boolean.TRUE, 6);
            }
            // Each change of permission or activation switches to a new record stream, and the
            // previous one is cancelled.
            sleepState = kotlinx.coroutines.flow.k_2.B(
                new C0(
                    activityRecognitionPermission,
                    sleepRepository.getActivationFlow(),
                    new SleepListViewModel$sleepUiStateStream$2(null)
                ),
                new SleepListViewModel$special$$inlined$flatMapLatest$1(null, this, sleepRecordUseCase));
        } else {
            // Below Q the state stays None permanently.
            sleepState = new androidx.datastore.core.l_2(SleepListStateNone.INSTANCE, 6);
        }
        // Begins as Blank on Q and later, and None before it, matching what the source flow will
        // emit.
        sleepUiState = kotlinx.coroutines.flow.k_2.A(
            sleepState,
            getViewModelScope(),
            R0_2.a(3),
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? SleepListBlank.INSTANCE : SleepListStateNone.INSTANCE
        );

        // A new API key restarts the dream state stream, and the previous one is dropped.
        final kotlinx.coroutines.flow.internal.i_2 apiKeyFlow = kotlinx.coroutines.flow.k_2.B(
            new SourceFlow(((DreamRepositoryImpl) dreamRepository).apiKeyFlow, 3),
            new SleepListViewModel$special$$inlined$flatMapLatest$2(null, this, dreamRepository)
        );
        dreamUiState = kotlinx.coroutines.flow.k_2.A(
            apiKeyFlow,
            getViewModelScope(),
            R0_2.a,
            DebugFlags.INSTANCE
        );

        // Each new value from the ad repository switches to fresh reward-taken streams built from
        // both factories.
        final kotlinx.coroutines.flow.internal.i_2 rewardStream = kotlinx.coroutines.flow.k_2.B(
            new L0_2(new SleepListViewModel$rewardUiStateStream$1(repository, null)),
            new SleepListViewModel$special$$inlined$flatMapLatest$3(null, alarmListRewardTakenStreamUseCaseFactory,
                this, shopRewardTakenStreamUseCaseFactory)
        );
        // No reward is shown until the stream emits.
        this.rewardUiState = kotlinx.coroutines.flow.k_2.A(
            rewardStream,
            getViewModelScope(),
            R0_2.a,
            RewardNone.INSTANCE
        );
    }
}
