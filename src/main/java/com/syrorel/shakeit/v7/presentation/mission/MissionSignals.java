/*
 * Holds three app-wide signal flows, each with a read-only view. Only A and B have getters.
 */
package com.syrorel.shakeit.v7.presentation.mission;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class MissionSignals {

  public static final MissionSignals INSTANCE = new MissionSignals();

  /**
   * Has no replay and no extra buffer, with SUSPEND overflow. An emitter waits until every current
   * subscriber takes the value. A value emitted while no one subscribes is not kept.
   */
  public static final MutableSharedFlow signalA = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

  public static final SharedFlow signalAFlow = FlowKt.asSharedFlow(MissionSignals.signalA);

  public static final MutableSharedFlow signalB = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

  public static final SharedFlow signalBFlow = FlowKt.asSharedFlow(MissionSignals.signalB);

  public static final MutableSharedFlow signalC = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

  public static final SharedFlow signalCFlow = FlowKt.asSharedFlow(MissionSignals.signalC);

  public static SharedFlow getSignalBFlow() {
    return signalBFlow;
  }

  public static SharedFlow getSignalAFlow() {
    return signalAFlow;
  }
}
