/*
 * Collects the given flow through a wrapper that also holds the view model. Kind 0 uses
 * MappedStateCollector and any other kind uses MappedValueCollector.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

public final class BlowFlowMapper implements Flow {
  public final int kind;
  public final X0_2 flow;
  /**
   * Passed into every collector this class creates, so it must stay valid while collection runs.
   */
  public final BlowMissionViewModel viewModel;

  public BlowFlowMapper(X0_2 flow, BlowMissionViewModel viewModel, int kind) {
    this.kind = kind;
    this.flow = flow;
    this.viewModel = viewModel;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Object object;
    Object obj;
    switch (kind) {
      case 0:
        MappedStateCollector stateCollector = new MappedStateCollector(collector, this.viewModel);
        obj = this.flow.collect(stateCollector, continuation);
        // This returns the suspension marker when the inner collection suspended, and Unit
        // otherwise.
        object = obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        break;
      default:
        MappedValueCollector valueCollector = new MappedValueCollector(collector, this.viewModel);
        obj = this.flow.collect(valueCollector, continuation);
        object = obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        break;
    }
    return object;
  }
}
