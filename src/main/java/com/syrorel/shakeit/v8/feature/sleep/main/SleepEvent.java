/*
 * Empty marker interface for sleep screen event types.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

public interface SleepEvent
{
}
