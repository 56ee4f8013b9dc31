/*
 * Flow adapter that collects a source flow through a wrapping collector chosen by kind: 0 uses
 * AdUnitIdFlow, and any other value uses SleepOnFilterFlow. SleepAdViewModel uses kind 0 over the
 * banner ad unit id stream.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * SleepAdViewModel에서 사용 중
 */

public final class SleepFlowMapper implements Flow
{
   public final int kind;
   public final Flow source;

   public SleepFlowMapper(final Flow flow, final int kind) {
      this.kind = kind;
      this.source = flow;
   }

   @Override
   public final Object collect(final FlowCollector collector, final Continuation $completion) {
      Object result;
      switch (kind)
      {
         case 0:
            result = this.source.collect(new AdUnitIdFlow(collector), $completion);

            break;
         default:
            result = this.source.collect(new SleepOnFilterFlow(collector), $completion);

            break;
      }


      // Returns the suspended marker unchanged so the caller suspends, and reports a finished
      // collection as Unit.
      return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
   }
}
