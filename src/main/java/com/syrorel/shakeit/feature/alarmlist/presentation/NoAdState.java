/*
 * Singleton AdState meaning no ad. It is also the initial value of AlarmListViewModel.adState.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public final class NoAdState implements AdState {
    public static final NoAdState INSTANCE = new NoAdState();

    @Override
    public final LoadedAdState asLoaded() {
        // NoAdState does not implement LoadedAdState, so this check fails and asLoaded returns
        // null.
        if ((Object) this instanceof LoadedAdState) {
            return (LoadedAdState) (Object) this;
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality depends on type alone, so any two NoAdState objects are equal.
        if (!(o instanceof NoAdState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash code stays consistent with the type-only equals.
        return 372411130;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
