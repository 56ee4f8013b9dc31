/*
 * Marker interface implemented by the SleepTimeUnit and SleepDurationUnit singletons.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public interface SleepUnit
{
}
