package com.syrorel.shakeit.v7.presentation.mission;

import kotlinx.coroutines.flow.J0_2;
import kotlinx.coroutines.flow.P0_2;

/**
 * Holds process-wide event streams shared by mission screens.
 */
public final class MissionSignals {

  public static final MissionSignals INSTANCE = new MissionSignals();

  /**
   * Each signal is a shared flow with no replay; events emitted with no collector are not kept for
   * later collectors.
   */
  public static final P0_2 signalA = kotlinx.coroutines.flow.k_2.b(0, 7, null);

  /**
   * Read-only view handed out so only this class can emit.
   */
  public static final J0_2 signalAFlow = new J0_2(MissionSignals.signalA);

  public static final P0_2 signalB = kotlinx.coroutines.flow.k_2.b(0, 7, null);

  public static final J0_2 signalBFlow = new J0_2(MissionSignals.signalB);

  public static final P0_2 signalC = kotlinx.coroutines.flow.k_2.b(0, 7, null);

  public static final J0_2 signalCFlow = new J0_2(MissionSignals.signalC);

  public static J0_2 getSignalBFlow() {
    return signalBFlow;
  }

  public static J0_2 getSignalAFlow() {
    return signalAFlow;
  }
}
