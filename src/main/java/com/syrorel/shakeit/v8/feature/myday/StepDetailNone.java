/*
 * One shared instance marks the day's drink amount as not yet read; its toString gives None, the
 * same text as MyDayNone.
 */
package com.syrorel.shakeit.v8.feature.myday;

/**
 * Singleton drink state of the my day screen before the day's amount is read.
 */
public final class StepDetailNone implements MyDayMarker {
    public static final StepDetailNone instance = new StepDetailNone();

    @Override
    public final String toString() {
        return "None";
    }
}
