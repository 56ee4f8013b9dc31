/*
 * Builds the after-alarm screen's state from navigation arguments and several data streams. The
 * constructor reads the morning-call flag, mission and reward ticket count from the
 * SavedStateHandle once, turning mission and tickets into a fixed MissionResultUiState. Five
 * StateFlows are then wired with stateIn in viewModelScope using WhileSubscribed(0,
 * Long.MAX_VALUE), so upstream work runs only while something collects and the last value is kept
 * for the next subscriber. A shared todayState drives the sleep, step, drink and dream streams
 * through transformLatest, and one shared activity-recognition permission stream feeds both the
 * sleep-on and step-on streams.
 */
package com.syrorel.shakeit.feature.afteralarm;

import android.os.Build;

import androidx.lifecycle.SavedStateHandle;

import util.AttributeUtils;

import base.BaseViewModel;

import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.data.dream.repository.DreamRepositoryImpl;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.data.sleep.repository.SleepRepository;
import com.syrorel.shakeit.domain.alarm.model.Mission;
import com.syrorel.shakeit.domain.alarm.usecase.AlarmObserveUseCase;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepSessionUseCase;
import com.torrovan.core.platform.datetime.DateTimeUtilKt;

import domain.DreamRepository;

import dreamusecase.GetDreamStreamUseCase;

import drinkusecase.GetDrinkAmountStreamUseCase;

import delegate.DelegatingProvider;

import mission.MissionCompanion;

import duration.DurationFormatter;
import sleepusecase.GetSleepSegmentStreamUseCase;

import stepusecase.GetStepDayCountStreamUseCase;
import stepusecase.GetStepOnStreamUseCase;

import calculator.AlarmTriggerCalculator;

import com.syrorel.shakeit.domain.permission.usecase.GetPermissionStatusStreamUseCase;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalDate;

public final class AfterAlarmScreenViewModel extends BaseViewModel {
    public final boolean morningCall;
    /**
     * Fixed at construction from the mission and ticket arguments; unlike the other states it
     * never changes.
     */
    public final MissionResultUiState rewardState;
    public final StateFlow<AfterAlarmSubcomponent> nextAlarmUiState;
    public final StateFlow<AfterAlarmState> sleepUiState;
    public final StateFlow<Copyable> stepUiState;
    public final StateFlow<Chainable> gardaVoState;
    public final StateFlow<StateHolder> dreamUiState;

    public AfterAlarmScreenViewModel(SavedStateHandle savedStateHandle, AlarmObserveUseCase alarmObserveUseCase, AlarmTriggerCalculator alarmTriggerCalculator, DurationFormatter durationFormatter, GetSleepSegmentStreamUseCase getSleepSegmentStreamUseCase, SleepSessionUseCase sleepSessionUseCase, GetPermissionStatusStreamUseCase taggedWrapper, GetStepOnStreamUseCase getStepOnStreamUseCase, GetStepDayCountStreamUseCase getStepDayCountStreamUseCase, GetDrinkAmountStreamUseCase getDrinkAmountStreamUseCase, DelegatingProvider dependencyHolder, GetDreamStreamUseCase getDreamStreamUseCase) {
        // A missing morning_call argument counts as false, not as an error.
        Boolean morningCallArg = (Boolean) savedStateHandle.get("morning_call");
        int sleepSupported = 0;
        this.morningCall = morningCallArg != null ? morningCallArg.booleanValue() : false;
        MissionCompanion missionCompanion = Mission.Companion;
        Integer missionArg = (Integer) savedStateHandle.get("mission");
        // Unlike morning_call, mission is required: without it construction fails with an
        // IllegalArgumentException carrying no message.
        if (missionArg == null) {
            throw new IllegalArgumentException();
        }
        int missionValue = missionArg;
        missionCompanion.getClass();
        // Linear search for the first Mission whose getValue() equals the argument; if the entries
        // run out, candidate is null. For example, an argument equal to Touch's value stops the
        // loop at Touch and yields TouchMissionType below.
        Iterator iterator = Mission.getEntries().iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((Mission) candidate).getValue() != missionValue);
        Mission mission = (Mission) candidate;
        // A value matching no Mission fails with a message naming that value.
        if (mission == null) {
            String message = "Unknown mission value: " + missionValue;
            throw new IllegalArgumentException(message);
        }
        Integer ticketArg = (Integer) savedStateHandle.get("reward_ticket_quantity");
        // A missing reward_ticket_quantity means zero tickets; any present value, negative
        // included, is passed on unchanged.
        int rewardTicketQuantity = ticketArg != null ? ticketArg.intValue() : 0;
        AlarmMarker missionType;
        // Each of the five listed Mission constants maps to its mission type singleton; any other
        // constant throws NoWhenBranchMatchedException.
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
        kotlin.jvm.functions.Function2 nextAlarmBlock = (collector, continuation) -> AfterAlarmViewModelStreamsKt.nextAlarmUiState((FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
        // The values emitted by the outer flow are ignored and act only as triggers: each emission
        // makes transformLatest cancel the running next-alarm trigger collection and start a new
        // one, and the state shows NextAlarmUiStateInitial until the first result.
        this.nextAlarmUiState = FlowKt.stateIn(FlowKt.transformLatest(FlowKt.flow(nextAlarmBlock),
                (collector, tick, continuation) -> FlowKt.emitAll((FlowCollector) collector, AfterAlarmViewModelStreamsKt.nextAlarmTriggerFlow(alarmObserveUseCase, alarmTriggerCalculator), continuation)), viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), NextAlarmUiStateInitial.INSTANCE);
        Flow timeTickFlow = DateTimeUtilKt.timeTickStream();
        // Time ticks are mapped here before becoming todayState; the downstream lambdas cast its
        // values to LocalDate.
        com.aallam.openai.client.internal.http.MappedFlow dateFlow = new com.aallam.openai.client.internal.http.MappedFlow(timeTickFlow, 8);
        CoroutineScope scope = viewModelScope();
        SharingStarted whileSubscribed = SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
        LocalDate.Companion localDateCompanion = LocalDate.Companion;
        // A StateFlow skips a value equal to its current one, so the day-scoped streams below
        // restart only when the date value changes, not on every tick; it starts from
        // AttributeUtils.today().
        StateFlow todayState = FlowKt.stateIn(dateFlow, scope, whileSubscribed, AttributeUtils.today());
        ((SleepRepository) durationFormatter.sleepRepository).getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        // Sleep data is only shown on API 29 and above.
        if (sdkInt >= 29) {
            // Used as a flag: 1 gives sleepUiState live data and AfterAlarmSleepStateEmpty as its
            // initial value.
            sleepSupported = 1;
        }
        Flow activityRecognitionFlow;
        if (sdkInt >= 29) {
            // The wrapper's target must be a PermissionRepositoryImpl or this cast throws; it is
            // only reached on API 29 and above.
            Flow permissionStatusFlow = ((PermissionRepositoryImpl) taggedWrapper.target)
                    .getPermissionStatusStream("android.permission.ACTIVITY_RECOGNITION");
            activityRecognitionFlow = new com.aallam.openai.client.internal.http.MappedFlow(permissionStatusFlow, 9);
        } else {
            // ACTIVITY_RECOGNITION became a runtime permission in API 29, so older devices are
            // treated as always granted.
            Boolean granted = Boolean.TRUE;
            activityRecognitionFlow = FlowKt.flowOf(granted);
        }
        // Shared so the sleep-on and step-on streams use one permission subscription while either
        // is collected; with replay 0, a subscriber receives only values emitted after it
        // subscribes.
        SharedFlow activityRecognitionGranted = FlowKt.shareIn(activityRecognitionFlow, viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
        Object noneState = NoneState.INSTANCE;
        Flow sleepFlow;
        if (sleepSupported != 0) {
            // When the date changes, the previous day's sleep-record collection is cancelled and
            // the new day's begins.
            Flow sleepSegmentFlow = FlowKt.transformLatest(todayState,
                    (collector, date, continuation) -> FlowKt.emitAll((FlowCollector) collector, AfterAlarmViewModelStreamsKt.sleepRecordFlow(getSleepSegmentStreamUseCase, (LocalDate) date), continuation));
            // Only Boolean.TRUE counts as granted; null or any other value is passed on as not
            // granted.
            Flow sleepSessionFlow = FlowKt.transformLatest(activityRecognitionGranted,
                    (collector, granted, continuation) -> FlowKt.emitAll((FlowCollector) collector, AfterAlarmViewModelStreamsKt.sleepOnFlow(sleepSessionUseCase, Boolean.TRUE.equals(granted)), continuation));
            // combine emits only after both the record and the on flag have emitted at least once;
            // until then sleepUiState keeps its initial value.
            sleepFlow = FlowKt.combine(sleepSegmentFlow, sleepSessionFlow, (record, isOn, continuation) -> AfterAlarmViewModelStreamsKt.sleepUiState((sleep.SleepRecord) record, (Boolean) isOn));
        } else {
            sleepFlow = FlowKt.flowOf(noneState);
        }
        this.sleepUiState = FlowKt.stateIn(sleepFlow, viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), sleepSupported != 0 ? AfterAlarmSleepStateEmpty.INSTANCE : noneState);
        // Starts at false, and a StateFlow hands its current value to each new collector, so the
        // step combine below never waits on this side.
        StateFlow stepOnState = FlowKt.stateIn(FlowKt.transformLatest(activityRecognitionGranted,
                (collector, granted, continuation) -> FlowKt.emitAll((FlowCollector) collector, AfterAlarmViewModelStreamsKt.stepOnFlow(getStepOnStreamUseCase, Boolean.TRUE.equals(granted)), continuation)), viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Boolean.FALSE);
        Flow stepCountFlow = FlowKt.transformLatest(todayState,
                (collector, date, continuation) -> FlowKt.emitAll((FlowCollector) collector, AfterAlarmViewModelStreamsKt.stepDayCountFlow(getStepDayCountStreamUseCase, (LocalDate) date), continuation));
        // Emits on each new step count or on flag; when the date changes, stepCountFlow switches
        // to the new day's count and combine pairs it with the current flag. Before the first
        // count the state is AfterAlarmStepStateEmpty.
        this.stepUiState = FlowKt.stateIn(FlowKt.combine(stepCountFlow, stepOnState, (count, isOn, continuation) -> AfterAlarmViewModelStreamsKt.stepUiState((Integer) count, (Boolean) isOn)), viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), AfterAlarmStepStateEmpty.INSTANCE);
        Flow drinkAmountFlow = FlowKt.transformLatest(todayState,
                (collector, date, continuation) -> FlowKt.emitAll((FlowCollector) collector, AfterAlarmViewModelStreamsKt.drinkAmountFlow(getDrinkAmountStreamUseCase, (LocalDate) date), continuation));
        // The day's drink amounts pass through AfterAlarmKindSwitchFlow kind 1, which wraps the
        // collector in AdSizeStateFlow; AfterAlarmDrinkStateIdle holds until the first mapped
        // value.
        this.gardaVoState = FlowKt.stateIn(new AfterAlarmKindSwitchFlow(drinkAmountFlow, 1), viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), AfterAlarmDrinkStateIdle.INSTANCE);
        // The holder's repository must be a DreamRepositoryImpl, since its apiKeyFlow is read
        // directly; another implementation fails the cast.
        SharedFlow apiKeyFlow = ((DreamRepositoryImpl) (DreamRepository) dependencyHolder.repository).apiKeyFlow;
        SourceFlow dreamSourceFlow = new SourceFlow(apiKeyFlow, 3);
        Flow dreamFlow = FlowKt.transformLatest(todayState,
                (collector, date, continuation) -> FlowKt.emitAll((FlowCollector) collector, AfterAlarmViewModelStreamsKt.dreamFlow(getDreamStreamUseCase, (LocalDate) date), continuation));
        // The combine lambda treats the SourceFlow side as the on flag and the day's dream stream
        // as the dream; AfterAlarmNoticeStateIdle stays until both have emitted.
        this.dreamUiState = FlowKt.stateIn(FlowKt.combine(dreamSourceFlow, dreamFlow, (isOn, dream, continuation) -> AfterAlarmViewModelStreamsKt.toSuccessState((dream.model.Dream) dream, (Boolean) isOn)), viewModelScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), AfterAlarmNoticeStateIdle.INSTANCE);
    }
}
