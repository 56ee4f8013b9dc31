/*
 * Stateless singleton for the sleep list state with nothing to show, emitted before Android Q.
 * Every instance compares equal, hashes to one constant and prints as None.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

public final class SleepListStateNone implements SleepListState {

    public static final SleepListStateNone INSTANCE = new SleepListStateNone();

    @Override
    public final SleepListStateLoaded asLoaded() {
        // Safe cast; this state is never a loaded one.
        if ((Object) this instanceof SleepListStateLoaded) {
            return (SleepListStateLoaded) (Object) this;
        }
        // Callers of asLoaded must handle null for this state.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SleepListStateNone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1557250483;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
