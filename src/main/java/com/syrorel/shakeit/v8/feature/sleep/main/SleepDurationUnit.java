/*
 * Stateless singleton marker implementing SleepUnit, shared through INSTANCE.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public final class SleepDurationUnit
  implements SleepUnit
{
    public static final SleepDurationUnit INSTANCE = new SleepDurationUnit();
}
