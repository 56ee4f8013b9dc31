/*
 * Wraps a source flow and, each time it is collected, collects the source through a collector
 * chosen by variant, so values are transformed or filtered before they reach the downstream
 * collector. It does no work until collect is called, and a second collect starts the source
 * again.
 */
package com.syrorel.shakeit.data.dream.repository;

import com.syrorel.shakeit.v7.presentation.shop.NonNullStringCollector;
import com.syrorel.shakeit.v7.presentation.shop.ShopStateCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowMapper implements Flow {
  // Selects which collector receives the values of the source flow
  public final int variant;
  public final Flow $this_unsafeTransform;

  public StateFlowMapper(Flow source, int variant) {
    this.variant = variant;
    this.$this_unsafeTransform = source;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // Variant 0 maps chat delta content, variant 1 drops null strings, and any other
    // value uses the shop state collector.
    switch (this.variant) {
      case 0:
        // The wrapper holds the downstream collector; the source's suspension marker is returned
        // as it is so the coroutine can resume, and otherwise Unit marks completion.
        Object objCollect = this.$this_unsafeTransform.collect(new ChatDeltaContentMapper(collector), continuation);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
      case 1:
        Object objCollect2 = this.$this_unsafeTransform.collect(new NonNullStringCollector(collector), continuation);
        return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
      default:
        Object objCollect3 = this.$this_unsafeTransform.collect(new ShopStateCollector(collector), continuation);
        return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
    }
  }
}
