/*
 * Singleton RewardState meaning no reward; all instances compare equal and print as None.
 */
package com.syrorel.shakeit.v8.feature.myday;

public final class NoRewardState implements RewardState {
    public static final NoRewardState instance = new NoRewardState();

    @Override
    public final RewardSuccessState asSuccess() {
        // As a final class that does not implement RewardSuccessState, it fails this check, so
        // asSuccess returns null.
        if ((Object) this instanceof RewardSuccessState) {
            return (RewardSuccessState) (Object) this;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoRewardState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1739362561;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
