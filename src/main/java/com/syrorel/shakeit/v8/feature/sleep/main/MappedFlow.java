/*
 * Flow adapter that collects a shared flow and passes each value to a wrapping collector chosen by
 * kind: 0 uses BooleanWrapFlow, 1 uses HoursMinutesSuccessFlow, and any other value uses
 * HoursMinutesStateFlow. SleepViewModel builds it with all three kinds over its shared sleep
 * flows.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * SleepViewModel에서 사용 중
 */

public final class MappedFlow implements Flow
{
   public final int kind;
   public final SharedFlow source;

   public MappedFlow(final SharedFlow sharedFlow, final int kind) {
      this.kind = kind;
      this.source = sharedFlow;
   }

   @Override
   public final Object collect(final FlowCollector collector, final Continuation $completion) {
   Object result;
   switch (kind)
   {
      case 0:
      result = this.source.collect(new BooleanWrapFlow(collector), $completion);

      break;
      case 1:
      result = this.source.collect(new HoursMinutesSuccessFlow(collector), $completion);

      break;
      default:
      result = this.source.collect(new HoursMinutesStateFlow(collector), $completion);

      break;
   }
      // The suspended marker is passed back unchanged so the caller suspends; any other result
      // means collection finished and is reported as Unit.
      return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
   }
}
