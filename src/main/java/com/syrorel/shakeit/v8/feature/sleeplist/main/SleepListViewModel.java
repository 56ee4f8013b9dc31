/*
 * Builds three state streams for the sleep list screen from the injected repositories and use
 * cases. Sleep state combines the activity recognition permission with the repository's activation
 * flag into a tracking flag and switches to the latest stream for that flag; before Android Q it
 * is a fixed None state. Dream state follows whether an API key is present, and reward state
 * follows the rewarded ad unit id, each restarting its inner stream when the input changes. Sleep
 * state is shared only while subscribed, dream and reward states eagerly.
 */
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
import util.AttributeUtils;
import domain.DreamRepository;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import sleep.SleepLogRepository;
import viewmodel.BaseViewModel;

public final class SleepListViewModel extends BaseViewModel {

    public final androidx.datastore.core.n_2 preferences;

    /**
     * Mutable selected date, seeded with the current date when the field initializers run, before
     * the constructor body.
     */
    public final MutableStateFlow sleepDate = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(AttributeUtils.currentDate());
    public final StateFlow sleepUiState;

    public final StateFlow dreamUiState;

    public final StateFlow rewardUiState;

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

        // Cast to the concrete SleepRepository to reach getActivationFlow; any other
        // SleepLogRepository implementation throws ClassCastException.
        final SleepRepository sleepRepository = (SleepRepository) sleepLogRepository;
        final kotlinx.coroutines.flow.Flow sleepState;
        // Sleep tracking needs the activity recognition permission, available from Android Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            final kotlinx.coroutines.flow.Flow activityRecognitionPermission;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activityRecognitionPermission = new SourceFlow(permissionRepository.getPermissionStatusStream(
                    "android.permission.ACTIVITY_RECOGNITION"), 22);
            } else {
                activityRecognitionPermission = FlowKt.flowOf(Boolean.TRUE);
            }
            // combine emits once both inputs have a value and again on each later change.
            // transformLatest then cancels the work started for the previous tracking flag before
            // handling the new one, so only the stream for the newest flag emits.
            sleepState = FlowKt.transformLatest(
                FlowKt.combine(
                    activityRecognitionPermission,
                    sleepRepository.getActivationFlow(),
                    (granted, active, continuation) -> SleepListViewModelStreamsKt.sleepTrackingOn((Boolean) granted, (Boolean) active)
                ),
                (collector, trackingOn, continuation) -> SleepListViewModelStreamsKt.sleepUiStateFlatMapLatest(this, (kotlinx.coroutines.flow.FlowCollector) collector, (Boolean) trackingOn, sleepRecordUseCase, continuation));
        } else {
            sleepState = FlowKt.flowOf(SleepListStateNone.INSTANCE);
        }
        // WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last subscriber
        // leaves and never expires the cached value, so a returning subscriber sees the last state
        // until new values arrive.
        sleepUiState = FlowKt.stateIn(
            sleepState,
            getViewModelScope(),
            SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? SleepListEmpty.INSTANCE : SleepListStateNone.INSTANCE
        );

        // Each Boolean from the dream repository's API key stream restarts the dream sub-stream,
        // dropping the one built for the previous value.
        final kotlinx.coroutines.flow.Flow apiKeyFlow = FlowKt.transformLatest(
            new SourceFlow(((DreamRepositoryImpl) dreamRepository).apiKeyFlow, 3),
            (collector, hasApiKey, continuation) -> SleepListViewModelStreamsKt.dreamUiStateFlatMapLatest(this, (kotlinx.coroutines.flow.FlowCollector) collector, (Boolean) hasApiKey, dreamRepository, continuation)
        );
        // Eager sharing keeps this collected for the view model's lifetime; DebugFlags.INSTANCE is
        // the value before the first emission.
        dreamUiState = FlowKt.stateIn(
            apiKeyFlow,
            getViewModelScope(),
            SharingStarted.Companion.getEagerly(),
            DebugFlags.INSTANCE
        );

        // Uses the same rewarded ad unit stream as the ad view model. Each new unit id string
        // restarts the reward sub-stream built with the alarm list and shop reward factories.
        final kotlinx.coroutines.flow.Flow rewardStream = FlowKt.transformLatest(
            SleepListAdViewModelRewardedAdUnitIdStreamKt.rewardedAdUnitIdStream(repository),
            (collector, rewardedAdUnitId, continuation) -> SleepListViewModelStreamsKt.rewardUiStateFlatMapLatest(this, (kotlinx.coroutines.flow.FlowCollector) collector, (String) rewardedAdUnitId, alarmListRewardTakenStreamUseCaseFactory,
                shopRewardTakenStreamUseCaseFactory, continuation)
        );
        // Starts as RewardNone, so readers see no granted reward until the stream emits.
        this.rewardUiState = FlowKt.stateIn(
            rewardStream,
            getViewModelScope(),
            SharingStarted.Companion.getEagerly(),
            RewardNone.INSTANCE
        );
    }
}
