/*
 * One shared instance serves as the no-dream state; getSource returns null, so it never yields a
 * Success.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

/**
 * The sleep list's dream state before the dream of the day is read, or while dreams can't be
 * interpreted (no API key): there is no dream to show.
 */
public final class DebugFlags implements SleepListStateProvider {
    public static final DebugFlags INSTANCE = new DebugFlags();

    @Override
    public final Success getSource() {
        return null;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
