/*
 * Singleton AdState for no ad; any two instances compare equal and print as None.
 */
package com.syrorel.shakeit.v8.feature.myday;

public final class AdStateNone implements AdState {
    public static final AdStateNone instance = new AdStateNone();

    @Override
    public final AdLoadedState asLoaded() {
        // This final class does not implement AdLoadedState, so the check fails and asLoaded
        // returns null.
        if ((Object) this instanceof AdLoadedState) {
            return (AdLoadedState) (Object) this;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdStateNone)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1415327149;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
