/*
 * Stateless singleton for the no-reward case of a reward status; every instance compares equal,
 * hashes to one fixed constant and prints as None.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

public final class RewardNone implements RewardStatus {
    public static final RewardNone INSTANCE = new RewardNone();

    @Override
    public final RewardGranted asRewardGranted() {
        // Safe cast; this state is never a granted reward.
        if ((Object) this instanceof RewardGranted) {
            return (RewardGranted) (Object) this;
        }
        // Callers always get null here, so they must check before treating the result as a granted
        // reward.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RewardNone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1892833579;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
