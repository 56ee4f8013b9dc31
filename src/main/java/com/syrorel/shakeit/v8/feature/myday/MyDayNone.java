/*
 * One shared instance stands for a step count that is not yet known, so a state can be checked by
 * identity or type.
 */
package com.syrorel.shakeit.v8.feature.myday;

/**
 * Singleton step state before any step count is known.
 */
public final class MyDayNone implements StepState {
    public static final MyDayNone instance = new MyDayNone();

    @Override
    public final String toString() {
        return "None";
    }
}
