/*
 * A stateless singleton for the tracking-off state. Its asLoaded returns itself, and
 * SleepListNightCard matches it to show the tracking-off label.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

/**
 * Sleep list state while sleep tracking is off (no activity recognition permission, or the switch is off): the line shows the prompt instead of a length.
 */
public final class SleepListLoading implements SleepListStateLoaded {
    public static final SleepListLoading INSTANCE = new SleepListLoading();

    @Override
    public final SleepListStateLoaded asLoaded() {
        return this;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
