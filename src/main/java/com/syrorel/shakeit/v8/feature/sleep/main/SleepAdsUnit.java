/*
 * Stateless singleton HoursResultState, compared by identity with INSTANCE.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public final class SleepAdsUnit
  implements HoursResultState
{
  public static final SleepAdsUnit INSTANCE = new SleepAdsUnit();
}
