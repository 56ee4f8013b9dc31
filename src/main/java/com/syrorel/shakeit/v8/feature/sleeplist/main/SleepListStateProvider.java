package com.syrorel.shakeit.v8.feature.sleeplist.main;

/**
 * Supplies the current source object through getSource, typed as Success.
 */
public interface SleepListStateProvider {
    Success getSource();
}
