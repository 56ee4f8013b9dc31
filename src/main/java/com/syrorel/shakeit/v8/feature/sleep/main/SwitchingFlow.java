/*
 * Flow adapter that collects its source through a wrapping collector chosen by kind: 0 uses
 * BooleanToSleepStateFlow, 1 uses CalendarStateMapFlow, and any other value uses
 * SuccessStateMapFlow. SleepViewModel builds kind 1 over its date flow and kind 2 over the monthly
 * TaggedFlow.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import com.syrorel.shakeit.core.consent.ump.TaggedFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * SleepViewModel에서 사용 중
 */

public final class SwitchingFlow implements Flow
{
   public final int kind;
   public final Flow source;

   public SwitchingFlow(final Flow flow, final int kind) {
      this.kind = kind;
      this.source = flow;
   }

   @Override
   public final Object collect(final FlowCollector collector, final Continuation $completion) {

      switch (kind)
      {
         case 0:
         {
            Object result = this.source.collect(new BooleanToSleepStateFlow(collector), $completion);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
         case 1:
         {
            // Kind 1 requires a MutableStateFlow source and kind 2 a TaggedFlow; any other source
            // fails the cast on collect.
            Object result = ((MutableStateFlow)this.source).collect(new CalendarStateMapFlow(collector), $completion);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
         default:
         {
            Object result = ((TaggedFlow)this.source).collect((FlowCollector) new SuccessStateMapFlow(collector), $completion);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
      }
   }
}
