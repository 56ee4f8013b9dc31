package com.syrorel.shakeit.v8.feature.sleeplist.main;

/**
 * Sleep list state type; asLoaded gives the loaded view, and SleepListStateNone returns null.
 */
public interface SleepListState {
    SleepListStateLoaded asLoaded();
}
