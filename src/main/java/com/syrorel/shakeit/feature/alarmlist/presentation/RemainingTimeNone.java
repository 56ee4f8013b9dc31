/*
 * Singleton RemainingTime meaning there is no remaining time to show.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

public final class RemainingTimeNone implements RemainingTime {
    public static final RemainingTimeNone INSTANCE = new RemainingTimeNone();

    @Override
    public final RemainingTimeResult asResult() {
        // RemainingTimeNone is not a RemainingTimeResult, so asResult gives null for it.
        if ((Object) this instanceof RemainingTimeResult) {
            return (RemainingTimeResult) (Object) this;
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality is decided by type alone, so every RemainingTimeNone instance is equal to every
        // other.
        if (!(o instanceof RemainingTimeNone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant because no state takes part in equals.
        return -1260685979;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
