/*
 * Adds one more collector wrapper between a downstream collector and a BlowFlowAdapter. Kind 0
 * uses ForwardedEventCollector and any other kind uses ForwardedValueCollector.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * 한 종류의 이벤트를 받아 새로운 이벤트를 발행하는 flow 입니다.
 *
 */
public final class BlowFlowForwarder implements Flow {
  public final int kind;
  /**
   * Declared as Flow, but collect casts it to BlowFlowAdapter. Any other Flow here throws
   * ClassCastException when collected.
   */
  public final Flow source;

  public BlowFlowForwarder(Flow source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Object obj;
    Object source;
    ForwardedEventCollector eventCollector;
    ForwardedValueCollector valueCollector;
    switch (kind) {
      case 0:
        eventCollector = new ForwardedEventCollector(collector);
        obj = ((BlowFlowAdapter) this.source).collect(eventCollector, continuation);
        // This returns the suspension marker when the inner collection suspended, and Unit
        // otherwise.
        source = obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        break;
      default:
        valueCollector = new ForwardedValueCollector(collector);
        obj = ((BlowFlowAdapter) this.source).collect(valueCollector, continuation);
        source = obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        break;
    }
    return source;
  }
}
