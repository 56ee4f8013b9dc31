/*
 * Marker interface implemented by the SleepAdsUnit and SleepEmptyState singletons.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public interface HoursResultState
{
}
