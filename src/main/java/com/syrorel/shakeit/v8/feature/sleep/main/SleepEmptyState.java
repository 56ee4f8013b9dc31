/*
 * Singleton HoursResultState that seeds the sleep duration stream before data arrives.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public final class SleepEmptyState
  implements HoursResultState
{
  public static final SleepEmptyState INSTANCE = new SleepEmptyState();
}
