/*
 * Stateless singleton marker implementing SleepUiState, shared through its INSTANCE field.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public final class SleepPrimaryUnit
  implements SleepUiState
{
  public static final SleepPrimaryUnit INSTANCE = new SleepPrimaryUnit();
}
