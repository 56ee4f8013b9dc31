package com.syrorel.shakeit.feature.afteralarm;

import android.os.Build;

import androidx.lifecycle.SavedStateHandle;

import attributes.AttributeUtils;

import base.BaseViewModel;

import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.dream.repository.DreamRepositoryImpl;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.data.sleep.repository.SleepRepositoryImpl;
import com.syrorel.shakeit.domain.alarm.model.Mission;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepSessionUseCase;
import com.torrovan.core.platform.datetime.DateTimeUtilKt;

import dreams.DreamRepository;

import dreamusecases.GetDreamStreamUseCase;

import drinks.GetDrinkAmountStreamUseCase;

import holders.DependencyHolder;

import missions.MissionCompanion;

import duration.DurationFormatter;
import sleep.GetSleepSegmentStreamUseCase;

import steps.GetStepDayCountStreamUseCase;
import steps.GetStepOnStreamUseCase;

import triggers.AlarmTriggerCalculator;

import app.wrapper.TaggedWrapper;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.C0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.L0_2;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.V0_2;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.datetime.LocalDate;

/**
 * Builds the after-alarm screen state from navigation arguments and several data streams scoped to
 * this view model.
 */
public final class AfterAlarmScreenViewModel extends BaseViewModel {
    public final boolean morningCall;
    public final MissionResultUiState rewardState;
    public final K0 nextAlarmUiState;
    public final K0 sleepUiState;
    public final K0 stepUiState;
    public final K0 gardaVoState;
    public final K0 dreamUiState;

    public AfterAlarmScreenViewModel(SavedStateHandle savedStateHandle, AlarmObserveUseCase alarmObserveUseCase, AlarmTriggerCalculator alarmTriggerCalculator, DurationFormatter durationFormatter, GetSleepSegmentStreamUseCase getSleepSegmentStreamUseCase, SleepSessionUseCase sleepSessionUseCase, TaggedWrapper taggedWrapper, GetStepOnStreamUseCase getStepOnStreamUseCase, GetStepDayCountStreamUseCase getStepDayCountStreamUseCase, GetDrinkAmountStreamUseCase getDrinkAmountStreamUseCase, DependencyHolder dependencyHolder, GetDreamStreamUseCase getDreamStreamUseCase) {
        // A missing morning_call argument defaults to false.
        Boolean morningCallArg = (Boolean) savedStateHandle.get("morning_call");
        int sleepSupported = 0;
        this.morningCall = morningCallArg != null ? morningCallArg.booleanValue() : false;
        MissionCompanion missionCompanion = Mission.Companion;
        // mission is required; a missing value throws before any stream is built.
        Integer missionArg = (Integer) savedStateHandle.get("mission");
        if (missionArg == null) {
            throw new IllegalArgumentException();
        }
        int missionValue = missionArg;
        missionCompanion.getClass();
        Iterator iterator = Mission.getEntries().iterator();
        Object candidate;
        // Linear search for the first Mission whose value matches; a miss leaves candidate null.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((Mission) candidate).getValue() != missionValue);
        Mission mission = (Mission) candidate;
        // An unmatched value fails fast with the offending number in the message.
        if (mission == null) {
            String message = "Unknown mission value: " + missionValue;
            throw new IllegalArgumentException(message);
        }
        Integer ticketArg = (Integer) savedStateHandle.get("reward_ticket_quantity");
        // A missing ticket quantity defaults to 0.
        int rewardTicketQuantity = ticketArg != null ? ticketArg.intValue() : 0;
        MissionType missionType;
        // Every Mission must map to a type; a new constant without a case throws here.
        switch (mission) {
            case Shake:
                missionType = ShakeMissionType.INSTANCE;
                break;
            case Blow:
                missionType = BlowMissionType.INSTANCE;
                break;
            case Touch:
                missionType = TouchMissionType.INSTANCE;
                break;
            case OneTouch:
                missionType = OneTouchMissionType.INSTANCE;
                break;
            case Random:
                missionType = RandomMissionType.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.rewardState = new MissionResultUiState(missionType, rewardTicketQuantity);
        AfterAlarmViewModel$nextAlarmUiStateStream$1 nextAlarmBlock = new AfterAlarmViewModel$nextAlarmUiStateStream$1(null);
        // Starts from the initial placeholder until the first alarm computation arrives.
        this.nextAlarmUiState = FlowKt.stateIn(FlowKt.transformLatest(new L0_2(nextAlarmBlock),
                new AfterAlarmViewModel$special$$inlined$flatMapLatest$1(null, alarmObserveUseCase, alarmTriggerCalculator)), viewModelScope(), R0_2.a(3), NextAlarmUiStateInitial.INSTANCE);
        Flow timeTickFlow = DateTimeUtilKt.timeTickStream();
        com.aallam.openai.client.internal.http.b_2 dateFlow = new com.aallam.openai.client.internal.http.b_2(timeTickFlow, 8);
        ContextScope scope = viewModelScope();
        V0_2 whileSubscribed = R0_2.a(3);
        LocalDate.Companion localDateCompanion = LocalDate.Companion;
        // The date state starts at an empty value and updates on each time tick, re-triggering
        // every per-day stream below.
        K0 todayState = FlowKt.stateIn(dateFlow, scope, whileSubscribed, AttributeUtils.getEmptyValue());
        ((SleepRepositoryImpl) durationFormatter.sleepRepository).getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        // Sleep data is only shown on API 29 and above.
        if (sdkInt >= 29) {
            sleepSupported = 1;
        }
        Flow activityRecognitionFlow;
        // Below API 29 the permission is treated as granted, since a constant true is emitted.
        if (sdkInt >= 29) {
            Flow permissionStatusFlow = ((PermissionRepositoryImpl) taggedWrapper.target)
                    .observePermissionStatus("android.permission.ACTIVITY_RECOGNITION");
            activityRecognitionFlow = new com.aallam.openai.client.internal.http.b_2(permissionStatusFlow, 9);
        } else {
            Boolean granted = Boolean.TRUE;
            activityRecognitionFlow = new androidx.datastore.core.l_2(granted, 6);
        }
        // Shared so the sleep and step streams observe one permission subscription.
        J0_2 activityRecognitionGranted = FlowKt.shareIn(activityRecognitionFlow, viewModelScope(), R0_2.a(3));
        Object noneState = NoneState.INSTANCE;
        Flow sleepFlow;
        // Unsupported devices get a constant NoneState, which the screen treats as nothing to
        // show.
        if (sleepSupported != 0) {
            ChannelFlowTransformLatest sleepSegmentFlow = FlowKt.transformLatest(todayState,
                    new AfterAlarmViewModel$special$$inlined$flatMapLatest$2(null, getSleepSegmentStreamUseCase));
            ChannelFlowTransformLatest sleepSessionFlow = FlowKt.transformLatest(activityRecognitionGranted,
                    new AfterAlarmViewModel$special$$inlined$flatMapLatest$3(null, sleepSessionUseCase));
            AfterAlarmViewModel$sleepUiStateStream$1 sleepCombine = new AfterAlarmViewModel$sleepUiStateStream$1(null);
            sleepFlow = new C0(sleepSegmentFlow, sleepSessionFlow, sleepCombine);
        } else {
            sleepFlow = new androidx.datastore.core.l_2(noneState, 6);
        }
        // The initial value matches support: empty sleep state when supported, otherwise
        // NoneState.
        this.sleepUiState = FlowKt.stateIn(sleepFlow, viewModelScope(), R0_2.a(3), sleepSupported != 0 ? AfterAlarmSleepStateEmpty.INSTANCE : noneState);
        // Step tracking reads as off until the permission stream produces a value.
        K0 stepOnState = FlowKt.stateIn(FlowKt.transformLatest(activityRecognitionGranted,
                new AfterAlarmViewModel$special$$inlined$flatMapLatest$4(null, getStepOnStreamUseCase)), viewModelScope(), R0_2.a(3), Boolean.FALSE);
        ChannelFlowTransformLatest stepCountFlow = FlowKt.transformLatest(todayState,
                new AfterAlarmViewModel$special$$inlined$flatMapLatest$5(null, getStepDayCountStreamUseCase));
        AfterAlarmViewModel$stepUiStateStream$2 stepCombine = new AfterAlarmViewModel$stepUiStateStream$2(null);
        this.stepUiState = FlowKt.stateIn(new C0(stepCountFlow, stepOnState, stepCombine), viewModelScope(), R0_2.a(3), AfterAlarmStepStateEmpty.INSTANCE);
        ChannelFlowTransformLatest drinkAmountFlow = FlowKt.transformLatest(todayState,
                new AfterAlarmViewModel$special$$inlined$flatMapLatest$6(null, getDrinkAmountStreamUseCase));
        // Kind 1 maps drink amounts to their UI state; it starts idle.
        this.gardaVoState = FlowKt.stateIn(new AfterAlarmKindSwitchFlow(drinkAmountFlow, 1), viewModelScope(), R0_2.a(3), AfterAlarmDrinkStateIdle.INSTANCE);
        J0_2 apiKeyFlow = ((DreamRepositoryImpl) (DreamRepository) dependencyHolder.dependency).apiKeyFlow;
        SourceFlow dreamSourceFlow = new SourceFlow(apiKeyFlow, 3);
        ChannelFlowTransformLatest dreamFlow = FlowKt.transformLatest(todayState,
                new AfterAlarmViewModel$special$$inlined$flatMapLatest$7(null, getDreamStreamUseCase));
        AfterAlarmViewModel$dreamUiStateStream$2 dreamCombine = new AfterAlarmViewModel$dreamUiStateStream$2(null);
        // Dream state combines the API key source with today's dreams, so it re-emits when either
        // changes.
        this.dreamUiState = FlowKt.stateIn(new C0(dreamSourceFlow, dreamFlow, dreamCombine), viewModelScope(), R0_2.a(3), AfterAlarmNoticeStateIdle.INSTANCE);
    }
}
