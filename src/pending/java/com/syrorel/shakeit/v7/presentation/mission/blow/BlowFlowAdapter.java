/*
 * Collects the source through a wrapper collector that passes items on to the downstream
 * collector. Kind 0 uses SourceEventCollector and any other kind uses SourceValueCollector.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.K0;

/**
 * 한 종류의 이벤트를 받아 새로운 이벤트를 발행하는 flow 입니다.
 *
 */
public final class BlowFlowAdapter implements Flow {
  public final int kind;
  public final K0 source;

  public BlowFlowAdapter(K0 source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Object obj;
    Object object;
    switch (kind) {
      case 0:
        SourceEventCollector eventCollector = new SourceEventCollector(collector);
        obj = this.source.collect(eventCollector, continuation);
        // If the source collection suspended, the suspension marker is returned so the caller
        // suspends too. Otherwise the method returns Unit.
        object = obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        break;
      default:
        SourceValueCollector valueCollector = new SourceValueCollector(collector);
        obj = this.source.collect(valueCollector, continuation);
        object = obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        break;
    }
    return object;
  }
}
