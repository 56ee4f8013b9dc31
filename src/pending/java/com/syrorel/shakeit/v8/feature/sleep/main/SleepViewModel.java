package com.syrorel.shakeit.v8.feature.sleep.main;

import android.os.Build;

import base.BaseViewModel;
import dream.DreamUseCase;
import duration.DurationFormatter;
import app.promotion.state.BooleanCallbackHolder;
import util.AttributeUtils;
import app.wrapper.TaggedWrapper;

import com.syrorel.shakeit.core.consent.SourceFlow;
import com.syrorel.shakeit.core.consent.ump.TaggedFlow;
import com.syrorel.shakeit.data.dream.repository.DreamRepositoryImpl;
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl;
import com.syrorel.shakeit.data.sleep.repository.SleepRepository;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepAnalysisUseCase;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepRecordUseCase;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepSessionUseCase;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;
import kotlinx.coroutines.flow.U0;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.y0_2;
import kotlinx.datetime.LocalDate;

/**
 * Each public stream starts from an explicit initial value, so the screen can render before any
 * repository emits.
 */
public final class SleepViewModel
extends BaseViewModel
{
   public final SleepRecordUseCase sleepUseCase;
   public final BooleanCallbackHolder permissionHandler;
   public final K0 sleepOnState;
   public final J0_2 sleepDurationFlow;
   public final K0 sleepOnFlow;
   public final K0 sleepOnUiStateStream;
   public final K0 sleepDurationUiStateStream;
   public final K0 sleepTimeUiStateStream;
   public final K0 monthlySleepUiStateStream;
   public final K0 dreamUiStateStream;
   public final X0_2 dateState;
   public final K0 dateStateHolder;
   public final X0_2 dateFlow;
   public y0_2 performJob;

   public SleepViewModel(TaggedWrapper permissionQuery, SleepSessionUseCase sleepSession, DurationFormatter monthlyQuery, DreamUseCase dreamMutation, SleepAnalysisUseCase dreamAnalysis, BooleanCallbackHolder permissionHandler, SleepRecordUseCase sleepUseCase)

   {
      super();
      this.permissionHandler = permissionHandler;
      this.sleepUseCase = sleepUseCase;
      Flow permissionFlow;
      // ACTIVITY_RECOGNITION is a runtime permission only from API 29, so older devices do not ask
      // the repository for it.
      if (Build.VERSION.SDK_INT < 29)
      {
         permissionFlow = new androidx.datastore.core.l_2(null, 6);
      }
      else
      {
         permissionFlow = ((PermissionRepositoryImpl)permissionQuery.target).observePermissionStatus("android.permission.ACTIVITY_RECOGNITION");
      }

      U0 started = R0_2.a;
      // Starts as null, so readers see null until the first permission status arrives.
      this.sleepOnState = kotlinx.coroutines.flow.k_2.A(permissionFlow, this.getScope(), started, null);
      this.sleepDurationFlow = kotlinx.coroutines.flow.k_2.y(kotlinx.coroutines.flow.k_2.B(this.sleepOnState, new SleepViewModel$special$$inlined$flatMapLatest$1(null, sleepSession)), this.getScope(), started);
      // The switch reads off until the first mapped value comes through.
      this.sleepOnFlow = kotlinx.coroutines.flow.k_2.A(new MappedFlow(this.sleepDurationFlow, 0), this.getScope(), R0_2.a(3), new BooleanSleepState(false));
      X0_2 stateFlow = kotlinx.coroutines.flow.k_2.c(AttributeUtils.today());
      this.dateFlow = stateFlow;
      // Seeded from the date held at construction, so the first calendar state does not wait for
      // collection.
      this.sleepOnUiStateStream = kotlinx.coroutines.flow.k_2.A(new SwitchingFlow(stateFlow, 1), this.getScope(), started, new CalendarUiState((LocalDate) stateFlow.getValue()));
      // dateState starts as null, and dateStateHolder wraps this same instance.
      stateFlow = kotlinx.coroutines.flow.k_2.c(null);
      this.dateState = stateFlow;
      this.dateStateHolder = new K0(stateFlow);
      // The duration and time streams below both read this one flow, and it follows dateFlow.
      J0_2 dailySleepFlow = kotlinx.coroutines.flow.k_2.y(kotlinx.coroutines.flow.k_2.B(this.dateFlow, new SleepViewModel$special$$inlined$flatMapLatest$2(null, this)), this.getScope(), started);
      this.sleepDurationUiStateStream = kotlinx.coroutines.flow.k_2.A(new kotlinx.coroutines.flow.H_2(new MappedFlow(dailySleepFlow, 1), new SleepViewModel$sleepDurationUiStateStream$2(null)), this.getScope(), started, SleepEmptyState.INSTANCE);
      this.sleepTimeUiStateStream = kotlinx.coroutines.flow.k_2.A(new kotlinx.coroutines.flow.H_2(new MappedFlow(dailySleepFlow, 2), new SleepViewModel$sleepTimeUiStateStream$2(null)), this.getScope(), started, SleepTimeUiUnit.INSTANCE);
      LocalDate date = AttributeUtils.today();
      // The month is fixed to today at construction, so changing dateFlow does not move the
      // monthly average.
      Flow monthlyDurationFlow = ((SleepRepository)monthlyQuery.sleepRepository).getMonthAverageSleepDurationFlow(date);
      TaggedFlow monthlyUseCaseFlow = new TaggedFlow(3, monthlyDurationFlow, monthlyQuery);
      Flow monthlySwitchingFlow = new SwitchingFlow(monthlyUseCaseFlow, 2);
      this.monthlySleepUiStateStream = kotlinx.coroutines.flow.k_2.A(new kotlinx.coroutines.flow.H_2(monthlySwitchingFlow, new SleepViewModel$monthlySleepUiStateStream$2(null)), this.getScope(), started, SleepTimeUnit.INSTANCE);
      J0_2 apiKeyFlow = ((DreamRepositoryImpl)dreamMutation.dreamRepository).apiKeyFlow;
      SourceFlow apiKeySourceFlow = new SourceFlow(apiKeyFlow, 3);
      kotlinx.coroutines.flow.internal.i_2 dreamFlow = kotlinx.coroutines.flow.k_2.B(apiKeySourceFlow, new SleepViewModel$special$$inlined$flatMapLatest$3(null, dreamAnalysis));
      // Until the first dream state arrives, readers see SleepOnState.INSTANCE.
      this.dreamUiStateStream = kotlinx.coroutines.flow.k_2.A(new kotlinx.coroutines.flow.H_2(dreamFlow, new SleepViewModel$dreamUiStateStream$2(null)), this.getScope(), started, SleepOnState.INSTANCE);
   }
}
