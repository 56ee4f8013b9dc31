/*
 * Marker interface for sleep UI states such as SleepTimeUiUnit and SleepPrimaryUnit.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public interface SleepUiState
{
}
