/*
 * Singleton SleepUiState used as the sleep time stream's initial value.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public final class SleepTimeUiUnit
  implements SleepUiState
{
  public static final SleepTimeUiUnit INSTANCE = new SleepTimeUiUnit();
}
