/*
 * Wraps a source flow, such as the Room dream flow, and on each collect forwards its values
 * through one of three collector wrappers chosen by variant. Each wrapper transforms the values
 * before they reach the downstream collector. Nothing runs until collect is called, and each call
 * collects the source again.
 */
package com.syrorel.shakeit.data.dream.repository;

import com.syrorel.shakeit.data.drink.repository.DrinkAmountMapper;
import com.syrorel.shakeit.data.reward.repository.RewardHistoryCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class RoomFlowMapper implements Flow {
  // Selects which collector receives the values of the Room flow
  public final int variant;
  public final Flow $tmp0;

  public RoomFlowMapper(Flow source, int variant) {
    this.variant = variant;
    this.$tmp0 = source;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // Variant 0 uses DreamMappingCollector, 1 uses DrinkAmountMapper, and any other value uses
    // RewardHistoryCollector; each case returns Unit unless the source suspends.
    switch (this.variant) {
      case 0:
        Object objCollect = this.$tmp0.collect(new DreamMappingCollector(collector), continuation);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
      case 1:
        Object objCollect2 = this.$tmp0.collect(new DrinkAmountMapper(collector), continuation);
        return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
      default:
        Object objCollect3 = this.$tmp0.collect(new RewardHistoryCollector(collector), continuation);
        return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
    }
  }
}
