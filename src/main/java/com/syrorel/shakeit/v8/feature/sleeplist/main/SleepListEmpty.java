/*
 * A shared empty state that counts as loaded: asLoaded returns the instance itself, so code asking
 * for a loaded state gets this one rather than null.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

/**
 * Sleep list state before last night's record is read: the line stays blank.
 */
public final class SleepListEmpty implements SleepListStateLoaded {
    public static final SleepListEmpty INSTANCE = new SleepListEmpty();

    @Override
    public final SleepListStateLoaded asLoaded() {
        return this;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
