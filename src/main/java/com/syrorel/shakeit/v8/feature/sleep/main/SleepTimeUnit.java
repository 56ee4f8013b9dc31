/*
 * Singleton SleepUnit used as the monthly sleep stream's initial value.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public final class SleepTimeUnit
  implements SleepUnit
{
  public static final SleepTimeUnit INSTANCE = new SleepTimeUnit();
}
