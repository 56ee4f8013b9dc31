/*
 * Builds the state streams the sleep screen reads, all collected in the view model scope. A
 * permission status stream decides when the sleep session flow reopens and feeds the switch state.
 * A selected date, starting at today, drives one shared daily sleep flow that is split into
 * duration and time states. A month average stream and a dream analysis stream run independently
 * of the date. Every stream except sleepOnFlow starts eagerly, and each StateFlow has an initial
 * value it shows before its source emits.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import android.os.Build;

import base.BaseViewModel;
import delegate.DelegatingProvider;
import duration.DurationFormatter;
import app.promotion.state.BooleanCallbackHolder;
import util.AttributeUtils;
import com.syrorel.shakeit.domain.permission.usecase.GetPermissionStatusStreamUseCase;

import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.data.dream.repository.DreamRepositoryImpl;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.data.sleep.repository.SleepRepository;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepAnalysisUseCase;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepRecordUseCase;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepSessionUseCase;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import kotlinx.datetime.LocalDate;

public final class SleepViewModel
extends BaseViewModel
{
   public final SleepRecordUseCase sleepUseCase;
   public final BooleanCallbackHolder permissionHandler;
   public final StateFlow sleepOnState;
   public final SharedFlow sleepDurationFlow;
   public final StateFlow sleepOnFlow;
   public final StateFlow sleepOnUiStateStream;
   public final StateFlow sleepDurationUiStateStream;
   public final StateFlow sleepTimeUiStateStream;
   public final StateFlow monthlySleepUiStateStream;
   public final StateFlow dreamUiStateStream;
   public final MutableStateFlow dateState;
   public final StateFlow dateStateHolder;
   public final MutableStateFlow dateFlow;
   /**
    * The current set-sleep-on coroutine. SleepSwitchHandler cancels and replaces it, and it stays
    * null until the first switch change.
    */
   public Job performJob;

   public SleepViewModel(GetPermissionStatusStreamUseCase permissionQuery, SleepSessionUseCase sleepSession, DurationFormatter monthlyQuery, DelegatingProvider dreamMutation, SleepAnalysisUseCase dreamAnalysis, BooleanCallbackHolder permissionHandler, SleepRecordUseCase sleepUseCase)

   {
      super();
      this.permissionHandler = permissionHandler;
      this.sleepUseCase = sleepUseCase;
      Flow permissionFlow;
      // ACTIVITY_RECOGNITION became a runtime permission in API 29, so older devices get one null
      // status instead of a stream.
      if (Build.VERSION.SDK_INT < 29)
      {
         permissionFlow = FlowKt.flowOf((Object) null);
      }
      else
      {
         permissionFlow = ((PermissionRepositoryImpl)permissionQuery.target).getPermissionStatusStream("android.permission.ACTIVITY_RECOGNITION");
      }

      SharingStarted started = SharingStarted.Companion.getEagerly();
      this.sleepOnState = FlowKt.stateIn(permissionFlow, this.getScope(), started, null);
      // Re-opened only when the branch changes (blocked or following the store): a DataStore
      // collector opened while the switch's write is in flight can miss that write.
      this.sleepDurationFlow = FlowKt.shareIn(FlowKt.transformLatest(FlowKt.distinctUntilChangedBy(this.sleepOnState, status -> status != null && !((app.permission.PermissionStatus) status).getGranted()), new SleepViewModel$special$$inlined$flatMapLatest$1(null, sleepSession)), this.getScope(), started, 1);
      // Stops collecting as soon as the last subscriber leaves, but the Long.MAX_VALUE expiry
      // keeps the last value. The switch reads off until a value arrives.
      this.sleepOnFlow = FlowKt.stateIn(new MappedFlow(this.sleepDurationFlow, 0), this.getScope(), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), new BooleanSleepState(false));
      MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(AttributeUtils.today());
      this.dateFlow = stateFlow;
      // Seeded with a CalendarUiState for the same starting date, so the first read agrees with
      // dateFlow.
      this.sleepOnUiStateStream = FlowKt.stateIn(new SwitchingFlow(stateFlow, 1), this.getScope(), started, new CalendarUiState((LocalDate) stateFlow.getValue()));
      // dateState starts as null, and dateStateHolder wraps this same instance: the pending
      // permission request (PermissionTrigger) the sleep switch raises and the screen handles.
      stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
      this.dateState = stateFlow;
      this.dateStateHolder = FlowKt.asStateFlow(stateFlow);
      // When the date moves, transformLatest cancels the previous day's inner flow. Replay 1 lets
      // the duration and time streams share one upstream collection.
      SharedFlow dailySleepFlow = FlowKt.shareIn(FlowKt.transformLatest(this.dateFlow, new SleepViewModel$special$$inlined$flatMapLatest$2(null, this)), this.getScope(), started, 1);
      this.sleepDurationUiStateStream = FlowKt.stateIn(SleepDurationUiStateStreamCatchKt.catchSleepDurationUiState(new MappedFlow(dailySleepFlow, 1)), this.getScope(), started, SleepEmptyState.INSTANCE);
      this.sleepTimeUiStateStream = FlowKt.stateIn(SleepTimeUiStateStreamCatchKt.catchSleepTimeUiState(new MappedFlow(dailySleepFlow, 2)), this.getScope(), started, SleepTimeUiUnit.INSTANCE);
      // The month is fixed to today's date at construction and does not follow dateFlow.
      LocalDate date = AttributeUtils.today();
      Flow monthlyDurationFlow = ((SleepRepository)monthlyQuery.sleepRepository).getMonthAverageSleepDurationFlow(date);
      TaggedFlow monthlyUseCaseFlow = new TaggedFlow(3, monthlyDurationFlow, monthlyQuery);
      Flow monthlySwitchingFlow = new SwitchingFlow(monthlyUseCaseFlow, 2);
      this.monthlySleepUiStateStream = FlowKt.stateIn(MonthlySleepUiStateStreamCatchKt.catchMonthlySleepUiState(monthlySwitchingFlow), this.getScope(), started, SleepTimeUnit.INSTANCE);
      SharedFlow apiKeyFlow = ((DreamRepositoryImpl)dreamMutation.repository).apiKeyFlow;
      SourceFlow apiKeySourceFlow = new SourceFlow(apiKeyFlow, 3);
      // Each new API key emission cancels the running dream analysis flow and starts one from the
      // latest value.
      kotlinx.coroutines.flow.Flow dreamFlow = FlowKt.transformLatest(apiKeySourceFlow, new SleepViewModel$special$$inlined$flatMapLatest$3(null, dreamAnalysis));
      this.dreamUiStateStream = FlowKt.stateIn(DreamUiStateStreamCatchKt.catchDreamUiState(dreamFlow), this.getScope(), started, SleepOnState.INSTANCE);
   }
}
